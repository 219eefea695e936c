package com.misadex.cheerdai.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.ScreenUtils;

/**
 * 类描述：用户协议，可滚动的协议正文与一个关闭按钮
 */
public class ProtocolDialog extends DialogFragment {

    private static final String PROTOCOL = "一、服务内容\n"
            + "本应用根据您输入的车牌号等信息，为您查询车辆信息、违章、抵押、事故、估值、保养维修等记录，并生成查车报告。\n\n"
            + "二、费用\n"
            + "各项查询按页面标示的价格从账户余额中扣费，会员享受相应折扣；查询结果已返回的，费用不予退还。\n\n"
            + "三、结果说明\n"
            + "报告数据来自第三方机构，仅供参考，不作为车辆状况的最终依据，请您以实地看车和专业检测为准。\n\n"
            + "四、隐私\n"
            + "我们仅为提供查询服务使用您的手机号与查询记录，不会向无关第三方提供。\n\n"
            + "使用本服务即表示您已阅读并同意以上条款。";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.message_dialog, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText("用户协议");
        ((TextView) v.findViewById(R.id.tv_message)).setText(PROTOCOL);
        v.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }
}
