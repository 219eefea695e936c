/*
 * Shows a no-title confirmation dialog with a confirm button and a close button, sized in onResume
 * to nearly the screen width. The confirm button reports through RechargeListener, which the
 * caller must set with setListener before the user taps.
 */
package com.misadex.cheerdai.dialog;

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

public class BalanceDialog extends DialogFragment implements View.OnClickListener {

    private RechargeListener listener;

    public void setListener(RechargeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.balance_dialog_kayout, null);
        init(v);
        return v;

    }

    private void init(View v) {
        Button btn_sure = (Button) v.findViewById(R.id.btn_sure);
        Button btn_close = (Button) v.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The window exists by now, so its width is set to the screen width minus dp2px(20). If
        // those give 1080 and 60, the width is 1020, while the height keeps the window's current
        // value. The transparent background lets the layout's own shape show.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // With no listener set, confirm neither notifies nor dismisses, so the dialog
                // stays open; only close always dismisses.
                if (listener != null) {
                    listener.click();
                    dismiss();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public interface RechargeListener {
        void click();
    }
}
