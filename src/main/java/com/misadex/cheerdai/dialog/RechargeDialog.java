/*
 * Offers a payment choice in a dialog anchored to the bottom of the screen. It shows the amount
 * from setMoney, preselects rb_weixin, and when rl_money is tapped tells RechargeListener whether
 * rb_weixin is checked. Width is set to the full display in onStart, while the window animation
 * style and bottom gravity are applied in onResume.
 */
package com.misadex.cheerdai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misadex.cheerdai.R;

public class RechargeDialog extends DialogFragment implements View.OnClickListener {
    protected View v;
    protected Context context;
    protected LayoutInflater inflater;
    private String money;
    private RechargeListener listener;
    private RadioButton rbYinlian;
    RadioButton rbWeixin;
    RadioButton rbZhifu;
    RelativeLayout rlMoney;
    TextView tvMoney;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setListener(RechargeListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.inflater = inflater;
        this.context = getActivity();
        initViews();
        return v;
    }

    private void initViews() {
        v = inflater.inflate(R.layout.recharge_dialog, null);
        rbWeixin = (RadioButton) v.findViewById(R.id.rb_weixin);
        // Checked by default, so a tap on rl_money without any change reports weixin as true.
        rbWeixin.setChecked(true);
        rbZhifu = (RadioButton) v.findViewById(R.id.rb_zhifu);
        rlMoney = (RelativeLayout) v.findViewById(R.id.rl_money);
        tvMoney = (TextView) v.findViewById(R.id.tv_money);
        // money is read here only once, so setMoney must come before the dialog is shown. An unset
        // value prints as null inside the text.
        tvMoney.setText("支付" + money + "元");
        rlMoney.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setWindowAnimations(R.style.dialogStyle);         //添加动画
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // widthPixels is the whole display width, so unlike the centered dialogs there is no side
        // margin. Height keeps the window's current value.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // Only rl_money is wired to this handler, so the view id is not checked. With no listener
        // set, the tap does nothing.
        if (listener != null) {
            if (rbWeixin.isChecked()) {
                listener.click(true);
            } else
                listener.click(false);
            dismiss();
        }
    }

    public interface RechargeListener {
        void click(boolean weixin);
    }
}
