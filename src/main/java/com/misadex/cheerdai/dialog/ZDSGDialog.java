/*
 * Dialog fragment that shows one title and one message with a single close button. Subclasses and
 * callers fill the two fields through the setters, and onCreateView copies them into the inflated
 * layout once. onResume then sizes the window each time the dialog resumes.
 */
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
 * 类描述：温馨提示，显示标题与内容，只有一个关闭按钮（setTitle / setMessage 在 show 之前调用）
 */
public class ZDSGDialog extends DialogFragment {

    /**
     * Read only in onCreateView; changes made after the view exists are not shown.
     */
    private String title;
    private String message;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.message_dialog, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        ((TextView) v.findViewById(R.id.tv_message)).setText(message);
        // The close button only dismisses; nothing is reported back to the caller.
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
        // Same sizing as the confirm dialog: screen width minus 20dp, e.g. 720px at 2x density
        // becomes 680px, with the height unchanged.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }
}
