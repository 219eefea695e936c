/*
 * Sends free-text feedback for the current user. The activity watches its own text field and
 * enables the send button only while the field has text. On send it opens a progress dialog and
 * hands it to uploadFeedback, which posts the message with the user's token and dismisses the
 * dialog in both callbacks. Success thanks the user and closes the page. An error shows the server
 * message and leaves the text in place for another try.
 */
package com.misadex.cheerdai.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.FeedbackNet;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.et_message)
    EditText etMessage;
    @InjectView(R.id.btn_send)
    Button btnSend;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_feedback);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The activity registers itself as the watcher; only afterTextChanged does any work.
        etMessage.addTextChangedListener(this);
    }

    @OnClick({R.id.rl_back, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_send:
                String message = etMessage.getText().toString();
                // Empty text stops here with a toast and no request, whatever state the button is
                // in.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showShortToast(context, "建议或意见不能为空哦~");
                } else {
                    // The dialog is created here but is owned by uploadFeedback from then on,
                    // which must dismiss it on every outcome.
                    CommitDialog dialog = DialogUtils.uploadDialog(this, "提交中...");
                    uploadFeedback(message, dialog);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Any nonzero length counts, so a single space enables sending and also passes the isEmpty
        // check in onClick.
        if (editable.length() != 0) {
            btnSend.setEnabled(true);
            btnSend.setBackgroundResource(R.drawable.icon_button);
        } else {
            btnSend.setEnabled(false);
            btnSend.setBackgroundResource(R.drawable.icon_gray_button);
        }
    }

    private void uploadFeedback(String message, final CommitDialog dialog) {
        // The token is read from the UserInfo singleton at send time and is not kept on the
        // activity.
        String user_token = UserInfo.getInstance(context).getUser_Token();
        FeedbackNet.feedbackRequest(context, user_token, message, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                ToastUtils.showLongToast(context, "感谢您提交的反馈，我们会做得更好！");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
                ToastUtils.showShortToast(context, msg);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        //统计
        MobclickAgent.onPageStart("意见反馈页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page started in initData, using the same name string.
        MobclickAgent.onPageEnd("意见反馈页面");
        MobclickAgent.onPause(this);
    }
}
