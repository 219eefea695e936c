/*
 * Builds the account page: balance, phone, rank, unread and update markers, plus rows that open
 * other screens or dial a number. Every onResume reads the token and starts two requests, one for
 * account data and one for the latest app version. Their callbacks fill the views and set update
 * and updatePath, which later clicks pass on as extras. A stored isClickReport flag, written in
 * onDestroy and read in initData, decides whether the report marker starts hidden. Dialing goes
 * through EasyPermissions with request code 2, which ties together callPhone, the forwarding of
 * the permission result and the denial toast.
 */
package com.misadex.cheerdai.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.activity.AboutActivity;
import com.misadex.cheerdai.activity.AccountActivity;
import com.misadex.cheerdai.activity.MembershipDiscountActivity;
import com.misadex.cheerdai.activity.MessageCenterActivity;
import com.misadex.cheerdai.activity.ReportThingActivity;
import com.misadex.cheerdai.activity.SettingActivity;
import com.misadex.cheerdai.entity.AppUpdateEntity;
import com.misadex.cheerdai.entity.MineFragmentEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.AppUpdateNet;
import com.misadex.cheerdai.net.MineFragmentNet;
import com.misadex.cheerdai.util.DeviceUtils;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MineFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.rl_yuE)
    RelativeLayout rlYuE;
    @InjectView(R.id.rl_huiYuan)
    RelativeLayout rlHuiYuan;
    @InjectView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @InjectView(R.id.red_circle)
    ImageView redCircle;
    @InjectView(R.id.rl_message)
    RelativeLayout rlMessage;
    @InjectView(R.id.rl_report)
    RelativeLayout rlReport;
    @InjectView(R.id.rl_about)
    RelativeLayout rlAbout;
    @InjectView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @InjectView(R.id.tv_kfPhone)
    TextView tvKfPhone;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.ll_money)
    LinearLayout llMoney;
    @InjectView(R.id.report_red_circle)
    ImageView reportRedCircle;
    @InjectView(R.id.setting_red_circle)
    ImageView settingRedCircle;
    private boolean isLoadOneTime=true;
    /**
     * Becomes true only when the version check finds a newer version code, and it is never set
     * back to false in this instance. It is sent to the settings screen.
     */
    private boolean update;
    /**
     * Keeps its initial value until a version check finds a newer version.
     */
    private String updatePath="";

    /**
     * Refreshed from UserInfo on every onResume and passed to the account screen.
     */
    private String token;

    @Override
    protected void initViews() {
        view=inflater.inflate(R.layout.fragment_mine,null);
    }

    @Override
    protected void initData() {
        // The flag is only ever written as true, in onDestroy, so once one instance has been
        // destroyed, later instances start with the report marker hidden.
        boolean isClickReport= (boolean) SPUtils.get(context,"isClickReport",false);
        if (isClickReport){
            reportRedCircle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.rl_yuE, R.id.rl_huiYuan, R.id.rl_setting,R.id.rl_message,R.id.rl_report,R.id.rl_about,R.id.rl_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yuE:
                Intent accountIntent=new Intent(context, AccountActivity.class);
                // token is whatever the most recent onResume fetched.
                accountIntent.putExtra("token",token);
                accountIntent.putExtra("money",tvMoney.getText());
                startActivity(accountIntent);
                break;
            case R.id.rl_huiYuan:
                Intent membershipIntent=new Intent(context, MembershipDiscountActivity.class);
                startActivity(membershipIntent);
                break;
            case R.id.rl_setting:
                Intent settingIntent=new Intent(context, SettingActivity.class);
                // update and updatePath reflect the latest successful version check. Until one
                // arrives they keep their initial values.
                settingIntent.putExtra("update",update);
                settingIntent.putExtra("updatePath",updatePath);
                settingIntent.putExtra("phone", tvPhone.getText());
                startActivity(settingIntent);
                break;
            case R.id.rl_message:
                Intent messageIntent=new Intent(context, MessageCenterActivity.class);
                startActivity(messageIntent);
                break;
            case R.id.rl_report:
                Intent reportIntent=new Intent(context, ReportThingActivity.class);
                startActivity(reportIntent);
                // Hides the marker at once in this instance. The stored flag that keeps it hidden
                // is only written in onDestroy.
                reportRedCircle.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_about:
                Intent aboutIntent=new Intent(context, AboutActivity.class);
                startActivity(aboutIntent);
                break;
            case R.id.rl_kefu:
                callPhone();
                break;
            default:
                break;
        }
    }

    /**
     * EasyPermissions calls this method again once request code 2 is granted, so the call is
     * retried without another tap. The code must match the one passed to requestPermissions and
     * the one checked in onPermissionsDenied.
     */
    @AfterPermissionGranted(2)
    private void callPhone() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(context, perms)) {
            // ACTION_CALL dials at once, which is why CALL_PHONE is checked first. The number is
            // the current text of tvKfPhone appended to tel:.
            Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvKfPhone.getText()));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "访问电话需要以下权限：\n\n", 2, perms);
        }
    }

    private void getMessage() {
        // Read again on every call, so a changed login is picked up before the requests go out.
        token = UserInfo.getInstance(context).getUser_Token();

        // Both requests start one after the other, and neither waits for the other's result.
        MineFragmentNet.getRequest(context, token, new CallBack<MineFragmentEntity>() {
            @Override
            public void onSuccess(MineFragmentEntity data) {
                // A zero balance hides ll_money and puts back the layout's "0", which the account
                // screen then receives.
                if (data.getAccount()!=0){
                    llMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(data.getAccount()+"");
                }else {
                    llMoney.setVisibility(View.GONE);
                    tvMoney.setText("0");
                }
                // Saved as the string form of the balance for every value, zero included.
                SPUtils.put(context,"account",data.getAccount()+"");
                tvPhone.setText(data.getPhone());

                // Any positive count shows the marker, and zero or a negative count hides it.
                if (data.getMessage()>0){
                    redCircle.setVisibility(View.VISIBLE);
                }else {
                    redCircle.setVisibility(View.INVISIBLE);
                }
                tvType.setText(data.getRank());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(context, msg);
            }
        });
        AppUpdateNet.getUpdateRequest(context, new CallBack<AppUpdateEntity>() {
            @Override
            public void onSuccess(AppUpdateEntity data) {
                int mVersionCode = data.getmVersion_code();
                int versionCode = DeviceUtils.getVersionCode(context);
                // Only a strictly higher server version counts. With 12 on the server and 11
                // installed, the flag is set. With 12 against 12, nothing changes.
                if (mVersionCode > versionCode){
                    update=true;
                    settingRedCircle.setVisibility(View.VISIBLE);
                    updatePath=data.getmVersion_path();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("主界面-我的");
        // Runs on every resume, so the account data and the version check are refreshed each time
        // the fragment resumes.
        getMessage();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("主界面-我的");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied
        // and rerun the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only request code 2, the phone permission, produces a toast.
        if (requestCode == 2) {
            ToastUtils.showShortToast(context, "您拒绝了访问电话所需要的相关权限!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Written on every destroy, whether or not the report row was tapped, and read by initData
        // the next time the fragment is created.
        SPUtils.put(context,"isClickReport",true);
    }
}
