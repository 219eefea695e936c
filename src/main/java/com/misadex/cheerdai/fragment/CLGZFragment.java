/*
 * Loads a priced report for the car named by the fragment arguments, shows its price groups in an
 * expandable list, and lets the user re-request it with a chosen city, registration month, mileage
 * or car model. On first visibility lazyLoad calls getMessage once; that method either shows a
 * failure panel with a stored amount or starts the city-list and report requests. Every response,
 * first or repeated, goes through setSuccessValue, which by status opens a model picker, offers a
 * new-or-old report choice, or fills the list via setValue; errors go to setFailStatus. The
 * request parameters city, modelId, mile, time and update are fields shared by the pickers,
 * dialogs and buttons, each of which changes one of them and then calls getCLGZNet. The host must
 * call the three setters before data arrives.
 */
package com.misadex.cheerdai.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.misadex.cheerdai.adapter.ViewPagerAdapter;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.dialog.ImportDialog;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.entity.Address;
import com.misadex.cheerdai.entity.CLGZFragmentEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CLGZActivityNet;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.ExpandableListViewUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CLGZFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.tv_city)
    TextView tvCity;
    @InjectView(R.id.rl_city)
    RelativeLayout rlCity;
    @InjectView(R.id.tv_carTime)
    TextView tvCarTime;
    @InjectView(R.id.rl_time)
    RelativeLayout rlTime;
    @InjectView(R.id.tv_length)
    TextView tvLength;
    @InjectView(R.id.rl_length)
    RelativeLayout rlLength;
    @InjectView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_LoadFail)
    LinearLayout llLoadFail;
    @InjectView(R.id.vMarker)
    View vMarker;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;

    private TimePickerView pvTime;

    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the adapter built in
     * setAdapter sees the same list object, and its size also serves as the group count when
     * collapsing groups.
     */
    private List<CLGZFragmentEntity.EvalPrice> entities = new ArrayList<>();
    /**
     * token and lience come from the fragment arguments in getMessage and are passed unchanged to
     * every request.
     */
    private String token;
    private String lience;
    /**
     * Argument object: isCheck picks between loading the report and showing the failure panel, and
     * the object is sent back in every result broadcast.
     */
    private OneKeyCheckNextEntity entity;
    /**
     * Set by either callback of the first request, so a failure also counts as loaded and lazyLoad
     * will not call getMessage again.
     */
    private boolean hasLoadData;
    private CLGZExListViewAdapter adapter;
    /**
     * Query fields start empty and are sent as they are until the matching picker or dialog sets
     * them.
     */
    private String city = "";
    private String modelId = "";
    private String mile = "";
    private String time = "";
    private List<Address> beans;
    private OptionsPickerView pvOptions;
    /**
     * Sent with each re-request. The re-query, get-report and new-report buttons and the
     * new-report dialog choice set it to 1, while city, month and mileage picks set it to 0; the
     * car-model pick leaves it unchanged.
     */
    private int update = 0;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Host-supplied list of page icons. Index 5 is replaced after each re-request, so it must hold
     * at least six entries.
     */
    private List<Integer> resIds;
    /**
     * Read only in addFooterView, so the host must set it before the first load for it to take
     * effect.
     */
    private boolean updateButtonIsVisiable;
    /**
     * Cleared after the first getMessage call, so the body of lazyLoad runs at most once even
     * while hasLoadData is still false.
     */
    private boolean isLoadOneTime = true;
    private ArrayList<String> provinceNames;
    private ArrayList<String> cityNames;
    private ArrayList<ArrayList<String>> provinceCityNames;

    public void setUpdateButtonIsVisiable(boolean updateButtonIsVisiable) {
        this.updateButtonIsVisiable = updateButtonIsVisiable;
    }

    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }

    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_clgz, null);
    }

    @Override
    protected void initData() {
        // isPrepared must be true before lazyLoad, which returns early until both it and isVisible
        // hold.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoadData || !isLoadOneTime) {
            return;
        }
        getMessage();
        isLoadOneTime = false;
    }

    private void getMessage() {
        entity = (OneKeyCheckNextEntity) getArguments().getSerializable("clgz");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");
        // btnNotTry is always hidden and made unclickable here, whatever isCheck says.
        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        // Only the checked path starts requests. The other path shows the stored amount, formatted
        // by Testing.twoPointNum, together with the failure panel; that panel's get-report button
        // later calls getCLGZNet with update 1.
        if (entity.isCheck()) {
            // The footer is added before any setAdapter call, because ListView on older platform
            // versions rejects addFooterView once an adapter is set.
            addFooterView();
            getAddressNet();
            getNet();
            setTime();
        } else {
            tvChangeTitle.setText("车辆估值");
            tvMoney.setText(Testing.twoPointNum(entity.getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);
        }
    }

    private void addFooterView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.footer_view, null);
        Button btn_newReport = (Button) inflate.findViewById(R.id.btn_newReport);
        // The footer button reaches this fragment's onClick as btn_newReport. When it is hidden it
        // is also disabled, so it cannot fire.
        if (updateButtonIsVisiable) {
            btn_newReport.setOnClickListener(this);
        } else {
            btn_newReport.setEnabled(false);
            btn_newReport.setVisibility(View.GONE);
        }
        expandableListview.addFooterView(inflate);
    }

    /**
     * 获取车辆估值的城市列表
     */
    private void getAddressNet() {
        CLGZActivityNet.getAddressRequest(context, new CallBack<List<Address>>() {
            @Override
            public void onSuccess(List<Address> data) {
                // rlCity is enabled only after the city list arrives and is disabled on failure.
                // onClick also checks pvOptions, which stays null until setAddress runs.
                rlCity.setEnabled(true);
                setAddress(data);
            }

            @Override
            public void onError(int code, String msg) {
                rlCity.setEnabled(false);
                ToastUtils.showShortToast(context, "城市列表获取失败！");
            }
        });
    }

    private void getNet() {
        llLoading.setVisibility(View.VISIBLE);
        if (entities != null && entities.size() > 0) {
            entities.clear();
        }
        CarDetailsNet.getRequest(context, token, lience, "6", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                hasLoadData = true;
                setSuccessValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                hasLoadData = true;
                setFailStatus(code);
            }
        });
    }

    /**
     * 重新请求车辆估值
     */
    private void getCLGZNet() {
        llLoading.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);
        // The current city, modelId, update, time and mile are sent together, so each earlier pick
        // carries into later requests.
        CLGZActivityNet.getCLGZRequest(context, token, lience, modelId, update, time, mile, city, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                setSuccessValue(data);
                // setSuccessValue runs first for every status. Only a 200 also swaps icon 5 to the
                // success image and broadcasts true; the error path below swaps it to the failure
                // image and broadcasts false.
                if (data.getStatus() == 200) {
                    resIds.remove(5);
                    resIds.add(5, R.drawable.icon_clgz_re);
                    viewPagerAdapter.setResIds(resIds);
                    BroadCastUtils.sendBroadcast(context, entity, true, "clgz", "CLGZFragment");
                }
            }

            @Override
            public void onError(int code, String msg) {
                setFailStatus(code);
                resIds.remove(5);
                resIds.add(5, R.drawable.icon_shibai_clgz);
                viewPagerAdapter.setResIds(resIds);
                BroadCastUtils.sendBroadcast(context, entity, false, "clgz", "CLGZFragment");
            }
        });
    }

    private void showReportDialog(final Result data) {
        ReportDialog dialog = new ReportDialog();
        dialog.setMessage("车辆估值");
        // Choosing a new report re-requests with update 1. Choosing the old one shows the result
        // this dialog was built with, without any request.
        dialog.show(getFragmentManager(), "");
        dialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int type) {
                update = 1;
                getCLGZNet();
            }
        });
        dialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                setValue(data);
            }
        });
    }

    private void setAdapter() {
        adapter = new CLGZExListViewAdapter(context, entities);
        expandableListview.setAdapter(adapter);
        ExpandableListViewUtils.showTotalItem(expandableListview, adapter);
    }

    private void initDialog(List<SelectCarTypeDialogEntity> entities) {
        SelectCarTypeDialog dialog = new SelectCarTypeDialog();
        dialog.setContext(context);
        dialog.setEntities(entities);
        dialog.show(getFragmentManager(), "");
        // The dialog cannot be cancelled, so a model must be picked; the pick stores modelId and
        // re-requests without changing update.
        dialog.setCancelable(false);
        dialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String model, String brandid, String brandName) {
                modelId = model;
                getCLGZNet();
            }
        });
    }

    private void setSuccessValue(Root data) {
        int status = data.getStatus();
        // The result payload is a JSON string parsed into Result here. Its nested fields are
        // themselves JSON strings parsed later, for example other_data into the model list for
        // status 202.
        Result result = JSON.parseObject(data.getResult(), Result.class);
        // A 209 still fills the list but warns first. Any status not listed, including 200, goes
        // straight to setValue.
        if (status == 202) {
            List<SelectCarTypeDialogEntity> entities = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
            initDialog(entities);
        } else if (status == 201) {
            showReportDialog(result);
        } else if (status == 209) {
            ToastUtils.showLongToast(context, getString(R.string.fail_hint));
            setValue(result);
        } else {
            setValue(result);
        }
    }

    private void setValue(final Result result) {
        // Loading is hidden and the success panel shown before any parsing, so every early return
        // below still leaves the success panel on screen.
        llLoading.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        // A 209 may come with an empty result, which keeps the previous list.
        if (result == null) return;
        CLGZFragmentEntity entity = JSON.parseObject(result.getReport_compute_record(), CLGZFragmentEntity.class);
        List<CLGZFragmentEntity.EvalPrice> evalPrices = JSON.parseArray(entity.getEval_price(), CLGZFragmentEntity.EvalPrice.class);
        entity.setEvalPrices(evalPrices);
        List<CLGZFragmentEntity.EvalPrice.ValueBean> valueBeans = null;
        // Each price group's value string becomes one ValueBean wrapped in a fresh one-element
        // list. valueBeans ends up holding only the last group's list, so it is non-null exactly
        // when eval_price had at least one group.
        for (int i = 0; i < evalPrices.size(); i++) {
            CLGZFragmentEntity.EvalPrice.ValueBean valueBean = JSON.parseObject(evalPrices.get(i).getValue(), CLGZFragmentEntity.EvalPrice.ValueBean.class);
            valueBeans = new ArrayList<>();
            valueBeans.add(valueBean);
            evalPrices.get(i).setBeans(valueBeans);
        }
        if (valueBeans!=null){
            for (int i = 0; i < evalPrices.size(); i++) {
                // A value that parsed to null aborts the whole update: the dialog is shown, and
                // the previous list and labels stay. Example: with three groups where the second
                // value parses to null, the loop stops at i = 1 before anything is cleared.
                if (evalPrices.get(i).getBeans().get(0) == null) {
                    DialogUtils.showHintDialog(getActivity(), "车辆估值", "估值异常，请您重新查询！");
                    return;
                }
            }
            if (entities != null && entities.size() > 0) {
                entities.clear();
            }
            tvCarTime.setText(result.getRegDate());
            tvLength.setText(result.getMile());
            entities.addAll(evalPrices);
            // A new adapter is built on every successful load. Group 0 is sure to exist here,
            // because a non-null valueBeans means there is at least one group.
            setAdapter();
            expandableListview.expandGroup(0);
        }
    }

    /**
     * 加载出错
     *
     * @param code
     */
    private void setFailStatus(int code) {
        // Every error code ends in setVisiable(false), which shows the load-fail panel and hides
        // the success panel. Code 302 also opens the dialog from DialogUtils.initDialog.
        llLoading.setVisibility(View.GONE);
        if (code == 304) {
            llLoadFail.setVisibility(View.VISIBLE);
        }
        if (code == 302) {
            DialogUtils.initDialog(getActivity());
        }
        setVisiable(false);
    }

    private void setVisiable(boolean isSuccess) {
        llLoadFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        llSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    /**
     * There is a single fixed province, so provinceCityNames holds one list of all cities. option2
     * therefore indexes beans directly.
     */
    private void setAddress(final List<Address> beans) {
        provinceNames = new ArrayList<>();
        provinceNames.add("四川");
        cityNames = new ArrayList<>();
        provinceCityNames = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            cityNames.add(beans.get(i).getCity_name());
        }
        provinceCityNames.add(cityNames);
        pvOptions = new OptionsPickerView(context);
        pvOptions.setPicker(provinceNames, provinceCityNames, true);
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false);
        pvOptions.setSelectOptions(0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // option2 indexes the beans list captured by this listener, so each setAddress
                // call carries its own list.
                tvCity.setText(beans.get(option2).getCity_name());
                city = tvCity.getText().toString();
                // update drops to 0, and every group is collapsed before the re-request so that no
                // old group stays open while new data loads.
                update = 0;
                for (int i = 0; i < entities.size(); i++) {
                    expandableListview.collapseGroup(i);
                }
                getCLGZNet();
            }
        });
    }

    private void setTime() {
        // Called once on the checked load and again on each rl_time click, so every opening starts
        // from a fresh picker set to the current date.
        pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH);
        pvTime.setTime(new Date());
        pvTime.setTitle("选择时间");
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvCarTime.setText(TimeUtils.getTime(date));
                // time holds whatever text TimeUtils.getTime produced for the chosen date and is
                // sent as is.
                time = tvCarTime.getText().toString();
                update = 0;
                for (int i = 0; i < entities.size(); i++) {
                    expandableListview.collapseGroup(i);
                }
                getCLGZNet();
            }
        });
    }


    @Override
    @OnClick({R.id.btn_queryAgain, R.id.rl_city, R.id.rl_time, R.id.btn_getReport, R.id.rl_length})
    public void onClick(View view) {
        // rl_length, rl_city, rl_time, btn_getReport and btn_queryAgain arrive through the
        // injected listeners. btn_newReport arrives only from the footer button, and only when
        // that button was made visible.
        switch (view.getId()) {
            case R.id.rl_length:
                showLengthDialog();
                break;
            case R.id.btn_queryAgain:
                llLoadFail.setVisibility(View.GONE);
                update = 1;
                getCLGZNet();
                break;
            case R.id.rl_city:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
            case R.id.rl_time:
                setTime();
                pvTime.show();
                break;
            case R.id.btn_getReport:
                llFail.setVisibility(View.GONE);
                update = 1;
                getCLGZNet();
                break;
            case R.id.btn_newReport:
                llSuccess.setVisibility(View.GONE);
                update = 1;
                getCLGZNet();
                break;
        }
    }

    void showLengthDialog() {
        //行驶里程
        final ImportDialog dialog = new ImportDialog();
        dialog.setContext(context);
        dialog.setOnCancelListener(new ImportDialog.onCancelListener() {
            @Override
            public void click(float num) {
                // The float becomes text by string concatenation, so 3.5 gives "3.5" and 3 gives
                // "3.0".
                mile = num + "";
                update = 0;
                for (int i = 0; i < entities.size(); i++) {
                    expandableListview.collapseGroup(i);
                }
                getCLGZNet();
            }
        });
        dialog.show(getFragmentManager(), "");
        dialog.setCancelable(false);
        // The keyboard request waits 200 ms so the dialog shown just above can come up first; the
        // Handler posts to the thread that creates it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.showKeyboard();
            }
        }, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same name, so the analytics pairs them as one page
        // visit.
        MobclickAgent.onPageStart("报告详情-车辆估值");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-车辆估值");
    }
}
