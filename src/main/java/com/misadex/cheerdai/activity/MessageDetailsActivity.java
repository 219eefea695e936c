/*
 * Shows one message fetched by id and reports back whether it was loaded. initView reads the id
 * extra and starts getMessageDetails, and a successful response fills the title, body and time and
 * sets status to 1. Pressing the back button returns that status to MessageCenterActivity as
 * RESULT_OK. The close button calls ActivityManager's exit instead and sets no result.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.MessageDetailsEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.MessageCenterNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_MessageTitle)
    TextView tvMessageTitle;
    @InjectView(R.id.tv_message)
    TextView tvMessage;
    @InjectView(R.id.ll_biglayout)
    LinearLayout llBiglayout;
    /**
     * Stays 0 until the details arrive, and the list only marks its row when it receives 1.
     */
    private int status=0;
    private int id;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_message_details);
        StatusBarColorUtils.setColor(MessageDetailsActivity.this,getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvTitle.setText("系统通知");
        rlClose.setVisibility(View.VISIBLE);
        // -999 is used when no id extra was passed, and it is sent to the request unchanged.
        id=getIntent().getIntExtra("id",-999);
        getMessageDetails(id);
    }
    @OnClick({R.id.rl_back, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                Intent intent=new Intent(context,MessageCenterActivity.class);
                intent.putExtra("status",status);
                // The result is set before finish so the list's onActivityResult receives it with
                // the current status.
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
        }
    }

    private void getMessageDetails(int id){
        MessageCenterNet.getMessageDetails(context, id, new CallBack<MessageDetailsEntity>() {
            @Override
            public void onSuccess(MessageDetailsEntity data) {
                // The content layout is made visible only on success. An error shows just a toast
                // and leaves status at 0.
                llBiglayout.setVisibility(View.VISIBLE);
                tvMessageTitle.setText(data.getName());
                tvMessage.setText(data.getContent());
                status=1;
                // The time value is turned into a string with +"" because TimeUtils.getTime is
                // called with a String here.
                tvTime.setText(TimeUtils.getTime(data.getTime()+""));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(context,msg);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("消息详情界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息详情界面");
        MobclickAgent.onPause(this);
    }
}
