/*
 * Shows a vehicle valuation for a licence passed in the intent. initView builds a header inside
 * the expandable list, starts a spinner and requests the valuation using the current model, time,
 * mileage and city values. The response status picks one of three paths: a model-choice dialog, a
 * dialog asking whether to fetch a new report or show the returned one, or setValue, which parses
 * nested JSON into price groups and rebuilds the adapter. setInviable switches between the
 * loading, success and failure layouts on every request. The city, time and mileage inputs each
 * collapse open groups and request again, and agoStatus from the last shown result decides whether
 * they are enabled.
 */
package com.misadex.cheerdai.activity;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.CLGZExListViewAdapter;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.dialog.ImportDialog;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.entity.Address;
import com.misadex.cheerdai.entity.CLGZFragmentEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CLGZActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.ExpandableListViewUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class CLGZActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.tv_carType_up)
    TextView tvCarTypeUp;
    @InjectView(R.id.ll_up)
    LinearLayout llUp;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;
    @InjectView(R.id.vMarker)
    View vMarker;

    /**
     * Replaced with a new instance every time setAdapter runs, and it always wraps the current
     * entities list.
     */
    private CLGZExListViewAdapter adapter;

    private String token;
    private int type;

    private List<Address> beans;
    /**
     * Stays null until the address request succeeds, which is why the city row and onKeyDown check
     * it before use.
     */
    private OptionsPickerView pvOptions;
    /**
     * Created by setTime at the end of initView and used afterwards without a null check.
     */
    private TimePickerView pvTime;

    /**
     * Picker data: a single province whose one nested list holds every city name, in the same
     * order as the address list.
     */
    private ArrayList<String> provinceNames;
    private ArrayList<ArrayList<String>> provinceCityNames;
    private ArrayList<String> cityNames;

    private SelectCarTypeDialog dialog;

    /**
     * Lives in the header layout rather than being injected, so it is only set once addHeaderView
     * has run.
     */
    TextView tvCarTypeDown;

    //头布局数据
    ImageView ivFinish;
    ImageView ivLoading;
    ImageView ivFail;
    RelativeLayout rlLoading;
    RelativeLayout rlFinish;
    RelativeLayout rlFail;

    ImageView ivLoadingRoute;
    WaveLoadingView waveLoadingView;

    private String licence;      //获取上个页面传递过来的车牌号码
    /**
     * Groups currently shown. setValue swaps in a new list, and the collapse loops use its size,
     * so they act on the groups still on screen.
     */
    private List<CLGZFragmentEntity.EvalPrice> entities = new ArrayList<>();

    private RelativeLayout rl_city, rl_time, rl_length;
    private TextView tv_city, tv_time, tv_length;
    /**
     * These four query values start empty and are sent with every valuation request until a dialog
     * or picker fills them in.
     */
    private String modelId = "";
    private String time = "";
    private String mile = "";    //里程
    private String city = "";
    private Animation rotateAnimation;

    /**
     * Starts at 200 so the inputs work before any result arrives. setValue overwrites it with the
     * status of whatever it displays, so showing an older report through the 201 path sets it to
     * 201 and blocks the inputs with toasts.
     */
    private int agoStatus = 200;
    private LinearLayout ll_bottom;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_clgz);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        // The animation is loaded before anything else runs, because startLoadingAnimation skips
        // the spinner when it is still null.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);//转的幅度
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);//停止加速减速，不断进行旋转
        // Has to come before getMessage and any setInviable call, because both write to header
        // views that stay null until this method fills them in.
        addHeaderView();
        getMessage();
        startLoadingAnimation();//启动动画
        setListener();
        setAdapter();
        // Update flag 0 is used for the first request; 1 is sent only when the user asks for a new
        // report or picks a model after a non-200 result.
        getCLGZNet(0);
        getAddressNet();//获取城市信息
        setTime();
    }

    //获取地址信息
    private void getAddressNet() {
        // Errors are ignored, so when this request fails pvOptions stays null and tapping the city
        // row does nothing.
        CLGZActivityNet.getAddressRequest(context, new CallBack<List<Address>>() {
            @Override
            public void onSuccess(List<Address> data) {
                setAddress(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }


    private void getMessage() {
        tvCarTypeDown.setText("车辆估值");
        tvCarTypeUp.setText("车辆估值");
        licence = getIntent().getStringExtra("licence");
        // The intent must carry the licence extra, since toUpperCase is called on it directly; the
        // title is a fixed prefix plus the upper-cased plate.
        tvTitle.setText("川" + licence.toUpperCase());
        ivFail.setImageResource(R.drawable.icon_shibai_clgz);
        ivFinish.setImageResource(R.drawable.icon_clgz_re);
        ivLoading.setImageResource(R.drawable.icon_jiazai_clgz);

        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 0);

        llLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 添加headerview
     */
    private void addHeaderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.clgz_activity, null);
        ivFinish = (ImageView) view.findViewById(R.id.iv_finish);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        ivFail = (ImageView) view.findViewById(R.id.iv_fail);
        rlFail = (RelativeLayout) view.findViewById(R.id.rl_fail);
        rlFinish = (RelativeLayout) view.findViewById(R.id.rl_finish);
        ivLoadingRoute = (ImageView) view.findViewById(R.id.iv_loadingRoute);
        waveLoadingView = (WaveLoadingView) view.findViewById(R.id.waveLoadingView);
        rlLoading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        tvCarTypeDown = (TextView) view.findViewById(R.id.tv_carType_down);
        ll_bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);

        // Adding the header makes it list position 0, scrolling with the groups; getScrollY and
        // the 115 dp threshold are measured against it.
        expandableListview.addHeaderView(view);

        //底部view
        tv_city = (TextView) view.findViewById(R.id.tv_city);
        tv_time = (TextView) view.findViewById(R.id.tv_carTime);
        tv_length = (TextView) view.findViewById(R.id.tv_length);
        rl_city = (RelativeLayout) view.findViewById(R.id.rl_city);
        rl_time = (RelativeLayout) view.findViewById(R.id.rl_time);
        rl_length = (RelativeLayout) view.findViewById(R.id.rl_length);

        // These header rows are not in the @OnClick list, but they reach the same onClick switch
        // through this listener.
        rl_length.setOnClickListener(this);
        rl_time.setOnClickListener(this);
        rl_city.setOnClickListener(this);

    }

    private void setAdapter() {
        adapter = new CLGZExListViewAdapter(context, entities);
        expandableListview.setAdapter(adapter);
        ExpandableListViewUtils.showTotalItem(expandableListview, adapter);
    }

    private void getCLGZNet(int update) {
        // Every request first switches to the loading layout; each outcome path later ends it
        // through setInviable.
        setInviable(true, false);
        CLGZActivityNet.getCLGZRequest(context, token, licence, modelId, update, time, mile, city, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                int status = data.getStatus();

                // The result field is itself a JSON string and is parsed before branching, so all
                // three paths can read from it.
                Result result = JSON.parseObject(data.getResult(), Result.class);
                if (status == 202) {
                    // For status 202 the list of candidate models comes from other_data, and
                    // choosing one in the dialog triggers another request.
                    List<SelectCarTypeDialogEntity> entities = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                    initDialog(entities);
                } else if (status == 201) {
                    showReportDialog(data);
                } else {
                    setValue(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Any error ends loading in the failure state; codes 304 and 302 add their own
                // extra handling on top of that.
                setInviable(false, false);
                if (code == 304) {
                    llFail.setVisibility(View.VISIBLE);
                }
                if (code == 302) {
                    DialogUtils.initDialog(CLGZActivity.this);
                }
            }
        });

    }

    //询问是否获取新的报告
    private void showReportDialog(final Root data) {
        // Choosing a new report requests again with update 1; choosing the old one shows the data
        // that has already arrived, unchanged.
        ReportDialog dialog = new ReportDialog();
        dialog.setMessage("车辆估值");
        dialog.show(getSupportFragmentManager(), "");
        dialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int type) {
                getCLGZNet(1);
            }
        });
        dialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                setValue(data);
            }
        });
    }

    /*
    显示车辆估值结果
     */
    private void setValue(Root data) {
        // Recorded before any parsing, so a report that later aborts on a null price value still
        // sets the input gating.
        int status = data.getStatus();
        agoStatus = status;

        Result result = JSON.parseObject(data.getResult(), Result.class);
        // The prices sit three levels down: the result string contains report_compute_record,
        // whose eval_price is in turn a JSON array string.
        CLGZFragmentEntity entity = JSON.parseObject(result.getReport_compute_record(), CLGZFragmentEntity.class);
        List<CLGZFragmentEntity.EvalPrice> evalPrices = JSON.parseArray(entity.getEval_price(), CLGZFragmentEntity.EvalPrice.class);
        entity.setEvalPrices(evalPrices);
        List<CLGZFragmentEntity.EvalPrice.ValueBean> valueBeans = new ArrayList<>();
        // Each price entry gets a one-element bean list parsed from its own value string. The loop
        // stops at the first entry that parses to null, so the check below sees that entry's list.
        for (int i = 0; i < evalPrices.size(); i++) {
            CLGZFragmentEntity.EvalPrice.ValueBean valueBean = JSON.parseObject(evalPrices.get(i).getValue(), CLGZFragmentEntity.EvalPrice.ValueBean.class);
            valueBeans = new ArrayList<>();
            valueBeans.add(valueBean);
            evalPrices.get(i).setBeans(valueBeans);
            if (valueBean == null) break;
        }
        // With an empty price list, valueBeans stays empty and the screen ends with no price groups.
        if (valueBeans != null) {
            for (int i = 0; i < valueBeans.size(); i++) {
                if (valueBeans.get(i) == null) {
                    // A value string that parses to null aborts the display with a hint dialog;
                    // loading ends with the inputs below usable for a new query.
                    DialogUtils.showHintDialog(CLGZActivity.this, "车辆估值", "估值异常，请您重新查询！");
                    setInviable(false, true);
                    return;
                }
            }
            if (entities != null || entities.size() > 0) {
                entities.clear();
            }
            // Mileage and registration date from the response fill the header inputs, so they show
            // what the server valued rather than what was typed.
            tv_length.setText(result.getMile());
            tv_time.setText(result.getRegDate());
            // A new list plus a new adapter replaces the old display. For example, three valid
            // price entries become three collapsible groups.
            entities = new ArrayList<>();
            entities.addAll(evalPrices);
            setAdapter();
            setInviable(false, true);
        }
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_queryAgain, R.id.btn_notTry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back finishes the screen and shows a long toast; the retry button requests again
                // with update 0.
                finish();
                ToastUtils.showLongToast(context, getString(R.string.not_accept_data));
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain:
                getCLGZNet(0);
                break;
            case R.id.btn_notTry:
                finish();
                break;
            case R.id.rl_city:
                if (agoStatus == 200) {
                    if (pvOptions != null) {
                        pvOptions.show();
                    }
                } else {
                    ToastUtils.showShortToast(context, "过期报告不能选择城市！");
                }
                break;
            case R.id.rl_time:
                if (agoStatus == 200) {
                    pvTime.show();
                } else
                    ToastUtils.showShortToast(context, "过期报告不能选择时间！");
                break;
            case R.id.rl_length:
                if (agoStatus == 200) {
                    //1.获取InputMethodManager对象
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is requested before the mileage dialog opens, and the
                    // dialog asks for it again after a delay.
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                    showLengthDialog();
                } else
                    ToastUtils.showShortToast(context, "过期报告不能输入行驶里程！");
                break;
        }
    }

    //输入车辆行驶公里数
    void showLengthDialog() {
        // The callback gets the entered number as a float and stores its string form, so 12
        // becomes "12.0" and 3.5 becomes "3.5" in the next request.
        final ImportDialog dialog = new ImportDialog();
        dialog.setContext(context);
        dialog.setOnCancelListener(new ImportDialog.onCancelListener() {
            @Override
            public void click(float num) {
                mile = num + "";
                for (int i = 0; i < entities.size(); i++) {
                    expandableListview.collapseGroup(i);
                }
                getCLGZNet(0);
            }
        });
        dialog.show(getSupportFragmentManager(), "");
        // Made non-cancelable only after show, so the dialog can only be left through its own
        // controls.
        dialog.setCancelable(false);

        // The delay gives the dialog 200 ms to attach before its keyboard is requested.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.showKeyboard();
            }
        }, 200);//设定200毫秒后弹出键盘

    }

    /*
   弹框选择车型
    */
    private void initDialog(List<SelectCarTypeDialogEntity> entities) {
        // The user must pick a model, since the dialog cannot be cancelled. The pick sets modelId,
        // then requests with update 0 if the last shown result had status 200 and with update 1
        // otherwise.
        dialog = new SelectCarTypeDialog();
        dialog.setContext(context);
        dialog.setEntities(entities);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setCancelable(false);
        dialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String modelid, String brandid, String brandName) {
                modelId = modelid;
                if (agoStatus == 200) {
                    getCLGZNet(0);
                } else
                    getCLGZNet(1);
            }
        });
    }

    private void startLoadingAnimation() {
        if (rotateAnimation != null)
            ivLoadingRoute.startAnimation(rotateAnimation);
    }

    private void stopAnimation() {
        ivLoadingRoute.clearAnimation();
    }

    private void setTime() {
        // Year-and-month picker starting at the current date; a selection is formatted by
        // TimeUtils and becomes the time query value.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tv_time.setText(TimeUtils.getTime(date));
                // Reading the value back from the TextView keeps the value that is sent identical
                // to the value that is displayed.
                time = tv_time.getText().toString();
                for (int i = 0; i < entities.size(); i++) {
                    expandableListview.collapseGroup(i);
                }
                getCLGZNet(0);
            }
        });
    }


    private void setListener() {
        // Two listeners show or hide the llUp overlay around a 115 dp threshold: one reacts to
        // layout moves and the other to scrolling.
        expandableListview.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // A positive dy means the list's top edge moved down; llUp is then shown once top
                // reaches the threshold and hidden when it moves up past it.
                int dy = top - oldTop;
                int y = DensityUtils.dp2px(context, 115.0F);
                if (dy > 0) {
                    if (y <= top) {
                        llUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (y >= top) {
                        llUp.setVisibility(View.GONE);
                    }
                }

            }
        });

        //为listview添加滑动监听
        expandableListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Converted to pixels once, when the listener is created, and reused on every scroll
            // callback.
            final int height = DensityUtils.dp2px(context, 115.0F);

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override//表示正在滚动
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int scorllY = getScrollY();      //监听的Y
                // With a 300 px threshold, a scroll offset of 350 shows llUp while 200 hides it;
                // exactly 300 falls to the else branch and hides it.
                if (scorllY - height > 0) {
                    if (height <= scorllY)
                        llUp.setVisibility(View.VISIBLE);//如果向下滑动y轴到一定的数值的时候显示回到顶部按钮
                } else {
                    if (height >= scorllY) {
                        llUp.setVisibility(View.GONE);//如果向上滑动y轴到一定的数值的时候隐藏回到顶部按钮
                    }
                }
            }
        });
    }

    public int getScrollY() {
        // The offset is estimated by treating every row as tall as the first visible child. For
        // example, position 2, child height 100 and top -30 give 30 + 200 = 230.
        int scrollY = 0;
        View firstChild = expandableListview.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePosition = expandableListview.getFirstVisiblePosition();
            int top = firstChild.getTop();
            scrollY = -top + firstVisiblePosition * firstChild.getHeight();
        }
        return scrollY;
    }

    /**
     * 按返回键关闭时间选择器等
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes whichever picker is open and consumes the event; otherwise it falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((pvOptions != null && pvOptions.isShowing()) || pvTime.isShowing()) {
                if (pvOptions != null) {
                    pvOptions.dismiss();
                }
                pvTime.dismiss();
                return true;
            } else if (pvTime.isShowing()) {
                pvTime.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Puts every city under one fixed province, so the picker's second-level index maps straight
     * onto the beans list that the final parameter keeps.
     */
    private void setAddress(final List<Address> beans) {
        provinceNames = new ArrayList<>();
        provinceNames.add("四川");

        provinceCityNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            cityNames.add(beans.get(i).getCity_name());
        }
        provinceCityNames.add(cityNames);

        pvOptions = new OptionsPickerView<>(this);
        //省市联动效果
        pvOptions.setPicker(provinceNames, provinceCityNames, true);
        pvOptions.setTitle("选择城市");
        //是否循环滚动
        pvOptions.setCyclic(false);
        //设置默认选中的项目
        pvOptions.setSelectOptions(0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                tv_city.setText(beans.get(option2).getCity_name());
                city = tv_city.getText().toString();
                for (int i = 0; i < entities.size(); i++) {
                    expandableListview.collapseGroup(i);
                }
                // The new city is included in this request, since getCLGZNet reads the city field
                // when it builds the call.
                getCLGZNet(0);
            }
        });

    }

    /**
     * Loading shows the spinner, hides the close button and makes the bottom inputs INVISIBLE,
     * which keeps their space. Ending shows close and stops the spinner; success shows the finish
     * layout and inputs, and failure shows both failure layouts.
     */
    private void setInviable(boolean isLoading, boolean isSuccess) {
        if (isLoading) {
            ivLoadingRoute.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.INVISIBLE);
            rlFinish.setVisibility(View.GONE);
            rlFail.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);

            llFail.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            rlClose.setVisibility(View.GONE);
            startLoadingAnimation();
        } else {
            ivLoadingRoute.setVisibility(View.GONE);
            rlClose.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(isSuccess ? View.VISIBLE : View.INVISIBLE);
            rlLoading.setVisibility(View.GONE);
            rlFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            rlFinish.setVisibility(isSuccess ? View.VISIBLE : View.GONE);

            llFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            llLoading.setVisibility(View.GONE);
            stopAnimation();
        }
    }


    @Override
    protected void initData() {
        // Page and session tracking start here and end in onPause, using the same page name for
        // both calls.
        super.initData();
        MobclickAgent.onPageStart("车辆估值页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("车辆估值页面");
        MobclickAgent.onPause(this);
    }
}
