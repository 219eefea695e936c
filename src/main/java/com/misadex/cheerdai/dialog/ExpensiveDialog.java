/*
 * Presents a no-title dialog showing a car type and a price. Its next button reports to
 * OnClickListener, and its close button only dismisses. carType and money are copied into the
 * views once, in findView, so setCarType and setMoney have to run before the dialog is shown.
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

public class ExpensiveDialog extends DialogFragment implements View.OnClickListener {
    private String carType;
    private String money;
    private OnClickListener listener;

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.expensive_dialog, null);
        findView(view);
        return view;
    }

    private void findView(View view) {
        Button btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        Button btn_close = (Button) view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);
        TextView tv_carType = (TextView) view.findViewById(R.id.tv_carType);
        tv_carType.setText(carType);
        TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
        // Appends the yuan sign to the raw string, so money is expected to be already formatted.
        // An unset money shows as null元.
        tv_money.setText(money+"元");

    }

    @Override
    public void onResume() {
        // Same sizing as the other confirm dialogs: screen width minus dp2px(20), with the current
        // height kept.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Always passes type 1, the only value this dialog sends. Without a listener, the
                // tap leaves the dialog open.
                if (listener != null) {
                    listener.click(1);
                    dismiss();
                }
                break;
            case R.id.btn_close:
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void click(int type);
    }
}
