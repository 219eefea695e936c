/*
 * Confirmation dialog fragment that takes its text and its callback through setters before it is
 * shown. onCreateView reads the stored message into the layout and routes both buttons to onClick,
 * and onResume sets the window size each time the dialog comes to the front.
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
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.ScreenUtils;

/**
 * 类描述：确认提示（如删除报告）。确定先回调 onCancelListener.click() 再关闭，取消只关闭
 */
public class HintMessageDialog extends DialogFragment implements View.OnClickListener {

    private String message;
    private onCancelListener listener;

    /** 在 show 之前设置 */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnCancelListener(onCancelListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's own layout parameters are not applied; the
        // window width set in onResume governs instead.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.hint_message_dialog, null);
        TextView tv_message = (TextView) v.findViewById(R.id.tv_message);
        // The message is read once here, so setMessage after the view exists does not change the
        // shown text; a null message shows empty.
        tv_message.setText(message);
        Button btn_sure = (Button) v.findViewById(R.id.btn_sure);
        Button btn_close = (Button) v.findViewById(R.id.btn_close);
        btn_sure.setOnClickListener(this);
        btn_close.setOnClickListener(this);
        return v;
    }

    @Override
    public void onResume() {
        // Width is the screen width minus 20dp: e.g. 1080px at 3x density gives 1080 - 60 =
        // 1020px. The height keeps whatever the window attributes already hold.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        // A transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // A null listener is allowed; confirm then only dismisses.
                if (listener != null) {
                    listener.click();
                }
                dismiss();
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    /**
     * Invoked only from the confirm button, before dismissal.
     */
    public interface onCancelListener {
        void click();
    }
}
