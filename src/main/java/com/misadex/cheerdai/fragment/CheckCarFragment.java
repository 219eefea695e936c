package com.misadex.cheerdai.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.activity.CarTypeDataActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.MessageCenterActivity;
import com.misadex.cheerdai.activity.OneKeyCheckCarActivity;
import com.misadex.cheerdai.entity.MineFragmentEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.MineFragmentNet;

public class CheckCarFragment extends BaseFragment implements View.OnTouchListener {

    @InjectView(R.id.red_circle)
    ImageView redCircle;
    @InjectView(R.id.rl_message)
    RelativeLayout rlMessage;
    @InjectView(R.id.rl_input)
    RelativeLayout rlInput;
    @InjectView(R.id.rl_clxx)
    RelativeLayout rlClxx;
    @InjectView(R.id.rl_cxsj)
    RelativeLayout rlCxsj;
    @InjectView(R.id.rl_wzcx)
    RelativeLayout rlWzcx;
    @InjectView(R.id.rl_dyzt)
    RelativeLayout rlDyzt;
    @InjectView(R.id.rl_zdsg)
    RelativeLayout rlZdsg;
    @InjectView(R.id.rl_clgz)
    RelativeLayout rlClgz;
    @InjectView(R.id.rl_bxwx)
    RelativeLayout rlBxwx;
    @InjectView(R.id.rl_cdfa)
    RelativeLayout rlCdfa;
    @InjectView(R.id.rl_bxlp)
    RelativeLayout rlBxlp;

    @InjectView(R.id.ll_biglayout)
    LinearLayout llBiglayout;
    @InjectView(R.id.tv_clxx)
    TextView tvClxx;
    @InjectView(R.id.tv_cxsj)
    TextView tvCxsj;
    @InjectView(R.id.tv_wzcx)
    TextView tvWzcx;
    @InjectView(R.id.tv_dyzt)
    TextView tvDyzt;
    @InjectView(R.id.tv_zdsg)
    TextView tvZdsg;
    @InjectView(R.id.tv_clgz)
    TextView tvClgz;
    @InjectView(R.id.tv_bxwx)
    TextView tvBxwx;

    private MainActivity activity;

    @Override
    protected void initViews() {
        view=inflater.inflate(R.layout.fragment_check_car,null);
        activity = (MainActivity) getActivity();

    }

    @Override
    protected void initData() {
        rlClxx.setOnTouchListener(this);
        rlCxsj.setOnTouchListener(this);
        rlWzcx.setOnTouchListener(this);
        rlDyzt.setOnTouchListener(this);
        rlZdsg.setOnTouchListener(this);
        rlClgz.setOnTouchListener(this);
        rlBxwx.setOnTouchListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * 发送网络请求，获取未读消息个数
     */
    private void getMessageNet() {
        String token = UserInfo.getInstance(context).getUser_Token();
        MineFragmentNet.getRequest(context, token, new CallBack<MineFragmentEntity>() {
            @Override
            public void onSuccess(MineFragmentEntity data) {
                if (data.getMessage() > 0) {
                    redCircle.setVisibility(View.VISIBLE);
                } else {
                    redCircle.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @OnClick({R.id.rl_message, R.id.rl_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_message:
                startActivity(new Intent(context, MessageCenterActivity.class));
                break;
            case R.id.rl_input:
                startActivity(new Intent(context, OneKeyCheckCarActivity.class));
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.rl_cxsj:
                touchEvent(event, R.id.rl_cxsj);
                break;
            case R.id.rl_clxx:
                touchEvent(event, R.id.rl_clxx);
                break;
            case R.id.rl_wzcx:
                touchEvent(event, R.id.rl_wzcx);
                break;
            case R.id.rl_dyzt:
                touchEvent(event, R.id.rl_dyzt);
                break;
            case R.id.rl_zdsg:
                touchEvent(event, R.id.rl_zdsg);
                break;
            case R.id.rl_clgz:
                touchEvent(event, R.id.rl_clgz);
                break;
            case R.id.rl_bxwx:
                touchEvent(event, R.id.rl_bxwx);
                break;
        }
        return false;
    }

    /**
     * 接收点击触发
     *
     * @param event
     */
    private void touchEvent(MotionEvent event, final int id) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                llBiglayout.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
                Intent intent = new Intent(context, CarTypeDataActivity.class);
                String token = UserInfo.getInstance(context).getUser_Token();
                int type = 0;
                switch (id) {
                    case R.id.rl_clxx:
                        intent.putExtra("title", tvClxx.getText());
                        type = 2;
                        break;
                    case R.id.rl_cxsj:
                        intent.putExtra("title", tvCxsj.getText());
                        type = 1;
                        break;
                    case R.id.rl_wzcx:
                        intent.putExtra("title", tvWzcx.getText());
                        type = 3;
                        break;
                    case R.id.rl_dyzt:
                        intent.putExtra("title", tvDyzt.getText());
                        type = 4;
                        break;
                    case R.id.rl_zdsg:
                        intent.putExtra("title", tvZdsg.getText());
                        type = 5;
                        break;
                    case R.id.rl_clgz:
                        intent.putExtra("title", tvClgz.getText());
                        type = 6;
                        break;
                    case R.id.rl_bxwx:
                        intent.putExtra("title", tvBxwx.getText());
                        type = 7;
                        break;
                    default:
                        break;
                }
                intent.putExtra("token", token);
                intent.putExtra("type", type);
                llBiglayout.setPressed(false);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("主界面-查车界面");
        getMessageNet();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("主界面-查车界面");
    }

}
