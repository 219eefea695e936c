/*
 * Shows the one-key car check screen: a plate input, a grid of the check items the user has
 * chosen, and buttons to edit the choice, start a query or close. initView installs an adapter
 * over the shared types list, then loads the saved choice as JSON from UserInfo and rebuilds types
 * through sort. The settings screen is opened from a grid cell or from ll_choose, and returns a
 * new JSON choice that onActivityResult passes through the same sort. onResume staggers slide-in
 * animations of the title and footer children. A plate that passes validation starts an account
 * request, and its success opens the loading screen with the plate and the returned data.
 */
package com.misadex.cheerdai.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.entity.CarDataEntity;
import com.misadex.cheerdai.entity.OneKeyCheckEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.OneKeyCheckLoadingNet;
import com.misadex.cheerdai.util.AllCapTransformationMethod;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.KickBackAnimator;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneKeyCheckCarActivity extends BaseActivity {

    @InjectView(R.id.gridView) GridView gridView;
    @InjectView(R.id.ll_choose) LinearLayout llChoose;//自定义项
    @InjectView(R.id.btn_check) Button btnCheck;//开始查询
    @InjectView(R.id.fab_close) FloatingActionButton fabClose;//关闭界面
    @InjectView(R.id.rl_footer) RelativeLayout rlFooter;//页面底部
    @InjectView(R.id.rl_title) RelativeLayout rlTitle;//页面title部分
    @InjectView(R.id.et_carCard) EditText etCarCard ;//车牌输入框

    /**
     * Runs the delayed animation steps that showAnimation posts.
     */
    private Handler mHandler = new Handler();
    CommonAdapter<String> adapter;
    /**
     * Backing list of the grid adapter. sort rewrites it in place, so the adapter created in
     * setAdapter sees each change.
     */
    private List<String> types = new ArrayList<>();
    private int sums = 0;
    private Map<Integer, Integer> typeMap = new HashMap<>();
    private OneKeyCheckEntity rank;
    private String oneKeyCheck;
    /**
     * Request code for the settings screen, checked in onActivityResult. Both the grid item click
     * and ll_choose use it.
     */
    private static final int ONE_KEY_CHECK = 2222;
    private CommitDialog commitDialog;//提交对话框

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_one_key_check_car);

        //设置透明状态栏
        StatusBarColorUtils.setTranslucent(this);
    }

    @Override
    protected void initView() {
        //车牌输入框大写的设置
        etCarCard.setTransformationMethod(new AllCapTransformationMethod());
        // A transparent selector hides the default highlight when a cell is pressed.
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // setAdapter must run before getMessage, because sort ends with
        // adapter.notifyDataSetChanged and needs the adapter to exist.
        setAdapter();
        getMessage();
        /**
         * GridView子Item的单击事件
         */
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, OneKeyCheckSettingActivity.class);
                startActivityForResult(intent, ONE_KEY_CHECK);
            }
        });
    }

    /**
     * 加载用户保存的勾选内容
     */
    private void getMessage() {
        // The saved value is a JSON string mapped onto OneKeyCheckEntity. sort then reads each
        // flag of rank directly.
        oneKeyCheck = UserInfo.getInstance(context).getSetvalue();
        rank = JSON.parseObject(oneKeyCheck, OneKeyCheckEntity.class);
        sort(rank);
    }

    /**
     * 根据勾选项生成显示列表，并用空项补齐
     */
    private void sort(OneKeyCheckEntity rank) {
        // Clearing first keeps a repeated call from appending to the previous list.
        if (types.size() > 0) {
            types.clear();
        }
        // Each flag equal to 1 adds its label in this fixed order, so chosen labels always come
        // before the blank padding.
        if (rank.getCarInfo() == 1) {
            types.add("信息");
        }
        if (rank.getCarForm() == 1) {
            types.add("车型");
        }
        if (rank.getCarPeccancy() == 1) {
            types.add("违章");
        }
        if (rank.getCarPledge() == 1) {
            types.add("抵押");
        }
        if (rank.getCarAccident() == 1) {
            types.add("事故");
        }
        if (rank.getCarCompute() == 1) {
            types.add("估值");
        }
        if (rank.getCarMaintain() == 1) {
            types.add("保养");
        }
        // num is taken before padding because types grows inside the loops. The list is padded to
        // 5 cells when at most 4 items are chosen, otherwise to 10. For example, 3 chosen gives 3
        // + 2 blanks = 5, 6 chosen gives 6 + 4 = 10, and none chosen gives 5 blanks.
        int num = types.size();
        if (types.size() <= 4) {
            for (int i = 0; i < 5 - num; i++) {
                types.add("");
            }
        } else {
            for (int i = 0; i < 10 - num; i++) {
                types.add("");
            }
        }
        // Redraws the grid from the rewritten list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置自定义GridView
     */
    private void setAdapter() {
        gridView.setAdapter(adapter = new CommonAdapter<String>(context, R.layout.one_key_check_gridview_item, types) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                // Item views are recycled, so both children have their visibility reset before it
                // is set for this item.
                ImageView iv_more = viewHolder.getView(R.id.iv_more);
                Button button = viewHolder.getView(R.id.btn_message);
                iv_more.setVisibility(View.GONE);
                button.setVisibility(View.VISIBLE);
                //判断类型为空的时候
                if (!("".equals(item))) {
                    button.setText(item);
                } else {
                    // INVISIBLE rather than GONE, so a blank cell still takes up its space in the
                    // grid.
                    button.setVisibility(View.INVISIBLE);
                }
                //最后一个位置显示更多图标
                if (position == types.size() - 1) {
                    iv_more.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Title children drop in from 150 px above, fading in with the kick-back evaluator, 500 ms
        // apart. Footer children rise from 300 px below without a fade, 100 ms apart.
        showAnimation(rlTitle, -150, true, 500);
        showAnimation(rlFooter, 300, false, 100);
    }

    /**
     * 加载动画
     */
    private void showAnimation(ViewGroup layout, final int translationY, final boolean isKick, int intervalTime) {
        // Child i starts after i * intervalTime ms. For example, with 500 the third child (i = 2)
        // starts at 1000 ms.
        for (int i = 0; i < layout.getChildCount(); i++) {
            final View child = layout.getChildAt(i);

            mHandler.postDelayed(new Runnable() {
                public void run() {
                    // Visibility is set inside the delayed step, so each child appears only when
                    // its turn comes.
                    child.setVisibility(View.VISIBLE);
                    if (isKick) {
                        ValueAnimator alphaAnim = ObjectAnimator.ofFloat(child, "alpha", 0, 1);
                        alphaAnim.setDuration(1000);
                        alphaAnim.start();
                    }
                    // Moves the child from the given offset back to its laid-out position, 0.
                    ValueAnimator fadeAnim = ObjectAnimator.ofFloat(child, "translationY", translationY, 0);
                    fadeAnim.setDuration(1000);
                    if (isKick) {
                        // KickBackAnimator serves as the type evaluator of the translation, so it
                        // computes the intermediate values in place of plain linear ones.
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        kickAnimator.setDuration(100);
                        fadeAnim.setEvaluator(kickAnimator);
                    }

                    fadeAnim.start();

                }
            }, i * intervalTime);
        }
    }

    @OnClick({R.id.btn_check, R.id.ll_choose, R.id.fab_close})
    public void onClick(View view) {
        switch (view.getId()) {
            //自定义项：
            case R.id.ll_choose:
                //跳转到OneKeyCheckSetting界面
                Intent intent = new Intent(context, OneKeyCheckSettingActivity.class);
                startActivityForResult(intent, ONE_KEY_CHECK);
                break;
            //开始查询：
            case R.id.btn_check:
                // Validation continues only when Testing.isStringEmpty returns true. The later
                // checks run in order, and the first one that fails shows a toast and returns
                // before any request is sent.
                if (Testing.isStringEmpty(context, etCarCard.getText().toString(), "车牌不能为空")) {
                    if (etCarCard.getText().toString().length() < 6) {
                        ToastUtils.showShortToast(context, "车牌号为六位！");
                        return;
                    } else if (Testing.isNumeric(etCarCard.getText().toString())) {
                        ToastUtils.showShortToast(context, "车牌号不能都为数字");
                        return;
                    } else if (!(Testing.hasDigit(etCarCard.getText().toString()))) {
                        ToastUtils.showShortToast(context, "车牌号不能都为字母");
                        return;
                    } else if (Testing.hasThreeWord(etCarCard.getText().toString())) {
                        //车牌号格式校验
                        ToastUtils.showShortToast(context, "车牌号码错误，请重新输入");
                        return;
                    } else if (types.size() == 0 || "".equals(types.get(0))) {
                        // sort puts the chosen items first, so a blank first cell means none is chosen
                        ToastUtils.showShortToast(context, "您至少选中一项，才能查车！");
                        return;
                    }
                    // The button is disabled and greyed out until a callback of getAccountNet
                    // restores it, so repeated taps cannot start a second request.
                    btnCheck.setEnabled(false);
                    btnCheck.setBackgroundResource(R.drawable.icon_gray_button);
                    getAccountNet();
                }
                break;

            //关闭一键查车界面：
            case R.id.fab_close:
                finish();
                break;
        }
    }

    /**
     * 请求账户信息，成功后进入一键查车加载界面
     */
    void getAccountNet() {
        String token = UserInfo.getInstance(context).getUser_Token();
        // Sends the stored user token and the plate text as typed. The callback receives either
        // the car data or an error code and message.
        OneKeyCheckLoadingNet.getInstance().getAccountRequest(context, token, etCarCard.getText().toString(), new CallBack<CarDataEntity>() {
            @Override
            public void onSuccess(CarDataEntity data) {
                //跳转到一键查车加载界面
                Intent intent = new Intent(context, OneKeyCheckLoadingActivity.class);
                // The plate passes through Testing.trim before it is handed on. data is the
                // CarDataEntity returned by the request.
                intent.putExtra("licence", Testing.trim(etCarCard.getText().toString()));
                intent.putExtra("oneKeyNames", data);
                startActivity(intent);

                btnCheck.setEnabled(true);
                btnCheck.setBackgroundResource(R.drawable.button_yellow);
            }

            @Override
            public void onError(int code, String msg) {
                // The button is restored on error as well as on success, so a failed request does
                // not leave it locked.
                btnCheck.setEnabled(true);
                btnCheck.setBackgroundResource(R.drawable.button_yellow);
                // Code 302 opens the dialog built by DialogUtils instead of the generic
                // wrong-plate toast.
                if (code == 302) {
                    DialogUtils.initDialog(OneKeyCheckCarActivity.this);
                } else {
                    ToastUtils.showShortToast(context, "您输入的车牌号可能有误！");
                }

            }
        });
    }

    /**
     * 接收设置界面返回的勾选内容
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the settings screen with RESULT_OK are handled. A missing datas extra
        // leaves the current grid unchanged.
        if (requestCode == ONE_KEY_CHECK && resultCode == RESULT_OK) {
            oneKeyCheck = data.getStringExtra("datas");
            if (oneKeyCheck != null) {
                rank = JSON.parseObject(oneKeyCheck, OneKeyCheckEntity.class);
                sort(rank);
            }
        }
    }

    /**
     * 友盟
     */
    @Override
    protected void initData() {
        super.initData();
        // The page start uses the same page name as the onPageEnd call in onPause, so the two
        // calls pair up for this screen.
        MobclickAgent.onPageStart("一键查车界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("一键查车界面");
        MobclickAgent.onPause(this);
    }
}
