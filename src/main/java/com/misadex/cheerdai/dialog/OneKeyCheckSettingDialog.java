/*
 * Shows a no-title two-button prompt. The recharge button passes a fixed string to
 * OneKeyCheckListenter and dismisses, and the later button just dismisses. The listener can be
 * assigned through setListenter or directly, since the field is public.
 */
package com.misadex.cheerdai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.ScreenUtils;

public class OneKeyCheckSettingDialog extends DialogFragment implements View.OnClickListener {

    public OneKeyCheckListenter listenter;
    private boolean isFirstClick;
    private Context context;
    private Button btn_recharge;
    private Button btn_later;

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.one_key_check_setting_dialog, null);
        init(v);
        return v;

    }

    @Override
    public void onResume() {
        // Sized like the other confirm dialogs, screen width minus dp2px(20) with the current
        // height, before super.onResume.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    /**
     * Both buttons share this dialog as their click handler; onClick tells them apart by view id.
     */
    private void init(View view) {
        btn_recharge = (Button) view.findViewById(R.id.btn_recharge);
        btn_later = (Button) view.findViewById(R.id.btn_later);
        btn_recharge.setOnClickListener(this);
        btn_later.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                // The result passed is always the same literal, so the receiver learns only that
                // this button was pressed. With no listener set, the tap does nothing and the
                // dialog stays open.
                if (listenter != null) {
                    listenter.click("就不充值~");
                    dismiss();
                }
                break;
            case R.id.btn_later:
                dismiss();
                break;
        }
    }

    public void setListenter(OneKeyCheckListenter listenter) {
        this.listenter = listenter;
    }

    public interface OneKeyCheckListenter {
        void click(String result);
    }
}
