/*
 * Shows the details of one invoice request: recipient, phone, address, invoice header, content,
 * amount, time and mailing status. initView sets the title, reads the id and token extras that the
 * history list supplies, and asks ReceiptNet for that record. On success the loading view is
 * hidden, setValue fills the fields and the main layout is shown. On failure only a toast with the
 * returned message appears.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.OpenPaperHistoryDetailsEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.ReceiptNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

public class OpenPaperHistoryDetailsActivity extends BaseActivity {
    @InjectView(R.id.rl_back) RelativeLayout rlBack;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.rl_close) RelativeLayout rlClose;
    @InjectView(R.id.rl_layout) RelativeLayout rlLayout;
    @InjectView(R.id.tv_name) TextView tvName;
    @InjectView(R.id.tv_phone) TextView tvPhone;
    @InjectView(R.id.tv_address) TextView tvAddress;
    @InjectView(R.id.tv_companyName) TextView tvCompanyName;
    @InjectView(R.id.tv_content) TextView tvContent;
    @InjectView(R.id.tv_money) TextView tvMoney;
    @InjectView(R.id.tv_time) TextView tvTime;
    @InjectView(R.id.tv_status) TextView tvStatus;
    @InjectView(R.id.rl_loading) RelativeLayout rl_loading;
    @InjectView(R.id.ll_biglayout) LinearLayout llBiglayout;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_open_paper_history_details);
        StatusBarColorUtils.setColor(OpenPaperHistoryDetailsActivity.this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        rlClose.setVisibility(View.VISIBLE);
        tvTitle.setText("开票历史");
        getMessage();
    }

    private void getMessage() {
        // Both extras arrive as strings; the list screen sends the record id converted to text.
        String id = getIntent().getStringExtra("id");
        String token = getIntent().getStringExtra("token");
        getDetailsNet(token, id);
    }


    private void getDetailsNet(String token, String id) {
        ReceiptNet.getReceiptHistoryDetails(context, token, id, new CallBack<OpenPaperHistoryDetailsEntity>() {
            @Override
            public void onSuccess(OpenPaperHistoryDetailsEntity data) {
                // The loading view is hidden before the values are filled, and the content layout
                // is shown only after setValue returns.
                rl_loading.setVisibility(View.GONE);
                setValue(data);
                llBiglayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                // The loading view is not hidden here, and the content layout is not shown.
                ToastUtils.showShortToast(context, msg);
            }
        });

    }

    private void setValue(OpenPaperHistoryDetailsEntity data) {
        tvTime.setText(TimeUtils.dateFromat(data.getApplyTime() + ""));
        tvContent.setText(data.getContent());
        tvCompanyName.setText(data.getCompanyHeader());
        tvPhone.setText(data.getPhone());
        tvName.setText(data.getAddressee());
        // Only a send value of 1 counts as sent; every other value, 0 included, shows not sent.
        if (data.getSend() == 1) {
            tvStatus.setText("已寄出");
        } else {
            tvStatus.setText("未寄出");
        }
        // Location is comma separated: province, city, district
        String[] strings = data.getLocation().split(",");
        // The three parts are joined without separators and the street address is appended, so
        // "A,B,C" with "D" shows "ABCD".
        tvAddress.setText(strings[0] + strings[1] + strings[2] + data.getAddress());
        tvMoney.setText(data.getNumber() + "");
    }

    @OnClick({R.id.rl_back, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            default:
                break;
        }
    }
    @Override
    protected void initData() {
        super.initData();
        // 友盟统计
        MobclickAgent.onPageStart("开票历史详情界面"); // 统计页面
        MobclickAgent.onResume(this);           // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("开票历史详情界面");
        MobclickAgent.onPause(this);
    }


}
