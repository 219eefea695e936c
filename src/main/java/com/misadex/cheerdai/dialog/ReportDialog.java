/*
 * Shows a no-title dialog whose title comes from setMessage and offers two choices, each routed to
 * its own listener. btn_new calls GetNewReportListener with 1, and btn_old calls
 * GetOldReportListener with no argument. The message is copied into tv_title once, when the view
 * is built, so setMessage must run before the dialog is shown.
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
 * 类描述：生成报告  更新报告
 */
public class ReportDialog extends DialogFragment implements View.OnClickListener {

    private GetNewReportListener newListener;
    private GetOldReportListener oldListener;
    private String message;

    public void setNewListener(GetNewReportListener newListener) {
        this.newListener = newListener;
    }

    public void setOldListener(GetOldReportListener oldListener) {
        this.oldListener = oldListener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.report_dialog_layout, null);
        init(v);
        return v;

    }

    private void init(View v) {
        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText(message);
        Button btn_new = (Button) v.findViewById(R.id.btn_new);
        Button btn_old = (Button) v.findViewById(R.id.btn_old);
        btn_new.setOnClickListener(this);
        btn_old.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Sized to the screen width minus dp2px(20) with the window's current height, matching the
        // other confirm dialogs.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_new:
                // Each button dismisses only when its own listener is set. If a listener is
                // missing, that button leaves the dialog open.
                if (newListener != null) {
                    newListener.click(1);
                    dismiss();
                }
                break;
            case R.id.btn_old:
                if (oldListener != null) {
                    oldListener.click();
                    dismiss();
                }
            // The btn_old case has no break and continues into default, which only breaks, so the
            // outcome is the same as breaking directly.
            default:
                break;
        }
    }

    public interface GetNewReportListener {
        void click(int type);
    }

    public interface GetOldReportListener {
        void click();
    }
}
