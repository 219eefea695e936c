/*
 * Asks the user for a mileage in an EditText. On the sure button it checks the value and hands the
 * parsed float to onCancelListener before dismissing; the cancel button only dismisses. Input is
 * read from et_length at tap time, and validation stops at the first failing check: emptiness
 * through Testing, then number parsing, then an upper bound. showKeyboard only acts after
 * onCreateView, once et_length exists.
 */
package com.misadex.cheerdai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.ScreenUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

public class ImportDialog extends DialogFragment implements View.OnClickListener {
    private Context context;
    private EditText et_length;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Despite its name, this listener receives the accepted distance from the sure button; cancel
     * never calls it.
     */
    private onCancelListener onCancelListener;

    public void setOnCancelListener(onCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imort_dialog, null);
        findView(view);
        return view;
    }

    private void findView(View view) {
        et_length = (EditText) view.findViewById(R.id.et_length);
        RelativeLayout rl_sure = (RelativeLayout) view.findViewById(R.id.rl_sure);
        RelativeLayout rl_cancel = (RelativeLayout) view.findViewById(R.id.rl_cancel);
        rl_cancel.setOnClickListener(this);
        rl_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        String length = et_length.getText().toString();
        switch (view.getId()) {
            case R.id.rl_sure:
                float distance=0;
                if (length!=null){
                    // Testing.isStringEmpty gets the context and an empty-mileage message. When it
                    // returns false, the tap ends with no value passed on. context comes from
                    // setContext, so that must be called before the user taps.
                    if (!Testing.isStringEmpty(context,length,"公里数不能为空"))
                        return;
                    // Text that is not a number (such as a lone ".") only shows a toast.
                    try {
                        distance= Float.parseFloat(length);//转换成float
                    } catch (NumberFormatException e) {
                        ToastUtils.showShortToast(context,"请输入正确的公里数");
                        return;
                    }
                    // Per the toast text, values are in units of ten thousand kilometres. 99 or
                    // 99.01 pass, while 99.5 is rejected with a toast and the dialog stays open.
                    if (distance>99.01){
                        ToastUtils.showShortToast(context,"不能超过99万公里");
                        return;
                    }
                }
                if (onCancelListener != null) {
                    onCancelListener.click(distance);
                    dismiss();
                }
                break;
            case R.id.rl_cancel:
                dismiss();
                break;
        }
    }

    public void showKeyboard() {
        // Guarded because et_length is null until onCreateView has run. The field is made
        // focusable and focused before showSoftInput, so the keyboard opens for this field.
        if (et_length != null) {
            et_length.setFocusable(true);
            et_length.setFocusableInTouchMode(true);
            et_length.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_length.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_length, 0);
        }
    }

    @Override
    public void onResume() {
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 50), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    public interface onCancelListener {
        void click(float distance);
    }
}
