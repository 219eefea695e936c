/*
 * Fetches a report for the licence passed in the Intent and walks the screen through loading,
 * dialog, finished or failed states. initView reads the licence and token, starts a spinning
 * animation, inflates a header and a footer into the expandable list, then sends a first request
 * with empty update and brand values. The response status picks the next step. It can open a
 * report-choice, car-type or fee dialog, each of which re-sends the request with extra values, or
 * it can parse the report into the list, the header texts and the footer's image row. Request
 * failures show the fail panel, and the buttons retry, close or leave.
 */
package com.misadex.cheerdai.activity;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.BYWXExListViewAdapter;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.customview.ExGridView;
import com.misadex.cheerdai.customview.FullyLinearLayoutManager;
import com.misadex.cheerdai.dialog.ExpensiveDialog;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.entity.BYWXFragmentEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.BYWXActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Implements View.OnClickListener so the header's rl_report view can use the same onClick as the
 * views bound through annotations.
 */
public class BXWXActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null until initView loads it. It is reused each time the spinner restarts.
     */
    private Animation rotateAnimation;

    /**
     * True while the header description is visible; each tap on rl_report flips it.
     */
    private boolean isClickReport = true;
    private ImageView iv_down;
    private TextView tv_time;
    private TextView tv_length;
    private TextView tv_num;
    private TextView tv_desc;
    private String token;
    private CommonAdapter<BYWXFragmentEntity.ImageBean> adapter;
    private ExGridView gridView;
    /**
     * Brand id chosen in the car-type dialog, kept so the later fee-dialog request can send it
     * again.
     */
    private String brandid = "";
    private String licence;
    private Result result;
    /**
     * Sent by the report-dialog and car-type requests. The fee dialog passes its own value instead
     * of this field.
     */
    private int confirmTrue = 0;
    private TextView tv_title;
    /**
     * Read on every request, so after a car-type choice all later requests carry the chosen brand
     * name.
     */
    private String brandName = "";
    private BYWXExListViewAdapter bywxExListViewAdapter;
    private RecyclerView recyclerView;
    /**
     * These three lists are filled in place by the report parsing and bind-time code and are only
     * appended to, never cleared, in this class.
     */
    private List<BYWXFragmentEntity.CarInfoBean> carInfoBeans = new ArrayList<>();
    private List<BYWXFragmentEntity.ImageBean> entities = new ArrayList<>();
    private ArrayList<String> urls = new ArrayList<>();
    private boolean isLoadOneTime = true;
    /**
     * True while the footer image row is visible; toggled by taps on rl_lcs.
     */
    private boolean isClickImage = true;
    /**
     * Stays true until the RecyclerView binds its last position; after that convert stops filling
     * rows.
     */
    private boolean isloadone = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_bxwx);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.transparent));
    }

    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_right)
    RelativeLayout rlRight;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType_up)
    TextView tvCarTypeUp;
    @InjectView(R.id.ll_up)
    LinearLayout llUp;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.iv_loadingRoute)
    ImageView ivLoadingRoute;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.iv_fail)
    ImageView ivFail;
    @InjectView(R.id.rl_fail)
    RelativeLayout rlFail;
    @InjectView(R.id.ll_down)
    LinearLayout llDown;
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
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
    @InjectView(R.id.tv_noValue)
    TextView tvNoValue;
    @InjectView(R.id.ll_loadNoFinish)
    LinearLayout llLoadNoFinish;



    @Override
    protected void initView() {
        // Loaded once here; startLoadingAnimation returns early while this is still null.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // Order matters. getMessage writes to injected views and reads the Intent. The header and
        // footer must exist before any response arrives, because report parsing writes to tv_desc,
        // tv_time and the other header fields, and uses recyclerView from the footer.
        getMessage();
        startLoadingAnimation();
        addHeaderView();
        addFooterView();
        // First request: empty update flag, no brand id, and confirm value 0.
        getBYWXNet("", "", 0);
    }

    private void addFooterView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_bxwx_footer,null);
        findView(view,false);
        expandableListview.addFooterView(view);
    }

    private void addHeaderView() {
        View view = LayoutInflater.from(context).inflate(R.layout.common_bxwx,null);
        findView(view,true);
        expandableListview.addHeaderView(view);
    }

    /**
     * 初始化控件
     * @param view
     */
    private void findView(View view,boolean isHeader) {
        // The header branch assigns the fields that report parsing and the rl_report toggle read
        // later. rl_report's listener is the activity itself, which is why onClick has an
        // rl_report case.
        if (isHeader){
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_length = (TextView) view.findViewById(R.id.tv_length);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            iv_down = (ImageView) view.findViewById(R.id.iv_down);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_desc = (TextView) view.findViewById(R.id.tv_descrition);
            RelativeLayout rl_report = (RelativeLayout) view.findViewById(R.id.rl_report);
            rl_report.setOnClickListener(this);
        }else {
            // iv_down here is a local that hides the field of the same name, so the footer arrow
            // and the header arrow are toggled through separate references.
            final RelativeLayout rl_cls = (RelativeLayout) view.findViewById(R.id.rl_lcs);
            final ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);
            iv_down.setImageResource(R.drawable.icon_right);
            final RelativeLayout rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            rl_cls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap shows the down arrow and hides rl_image; the second tap restores
                    // the right arrow and shows the row again.
                    if (isClickImage) {
                        iv_down.setImageResource(R.drawable.icon_expandable_down);
                        rl_image.setVisibility(View.GONE);
                        isClickImage = false;
                    } else {
                        iv_down.setImageResource(R.drawable.icon_right);
                        rl_image.setVisibility(View.VISIBLE);
                        isClickImage = true;
                    }
                }
            });
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            // canScrollVertically returns false, so the RecyclerView inside the footer does not
            // scroll vertically on its own.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }

    private void getMessage() {
        tvCarTypeDown.setText("保养维修");
        tvCarTypeUp.setText("保养维修");
        // licence has to be non-null here, because toUpperCase is called on it right away and
        // again in the 306 error branch.
        licence = getIntent().getStringExtra("licence");
        // Title is a fixed prefix character plus the licence in upper case; for example "ab123"
        // becomes that prefix followed by "AB123".
        tvTitle.setText("川" + licence.toUpperCase());
        ivFail.setImageResource(R.drawable.icon_shibai_bywx);
        ivFinish.setImageResource(R.drawable.icon_bywx_re);
        ivLoading.setImageResource(R.drawable.icon_jiazai_bywx);
        token = getIntent().getStringExtra("token");
    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        //ExpandableListView设置数据显示
        bywxExListViewAdapter = new BYWXExListViewAdapter(context, carInfoBeans);
        // Each call builds new adapters over the same field lists, so entries appended to those
        // lists before the call are what the views show.
        expandableListview.setAdapter(bywxExListViewAdapter);


        //recyclerview 适配器设置
        recyclerView.setAdapter(adapter = new CommonAdapter<BYWXFragmentEntity.ImageBean>(context,
                R.layout.gridview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, final BYWXFragmentEntity.ImageBean item, final int position) {
                // With three images, positions 0, 1 and 2 are filled and urls becomes the three
                // paths in that order. After position 2, isloadone is false, so any later
                // rebinding leaves rows untouched.
                if (isloadone) {
                    setValue(viewHolder, item, position);
                }
                if (position == entities.size() - 1) {
                    isloadone = false;
                }
            }
        });
    }

    /**
     * 控件赋值
     *
     * @param viewHolder
     * @param item
     * @param position
     */
    private void setValue(ViewHolder viewHolder, final BYWXFragmentEntity.ImageBean item, final int position) {
        ImageView imageView = viewHolder.getView(R.id.imageView);
        // An empty path skips the Glide load, but the path is still added to urls so indexes in
        // urls keep matching positions in entities.
        if (!item.getImagePath().equals("")) {
            Glide.with(context).load(Uri.parse(item.getImagePath())).into(imageView);
        }
        urls.add(item.getImagePath());
        viewHolder.setOnClickListener(R.id.imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With exactly one image, the preview opens with that single path; otherwise it
                // opens with the whole urls list starting at the tapped position.
                if (entities.size() == 1) {
                    startActivity(BGAPhotoPreviewActivity.newIntent(context, null, item.getImagePath(), true));
                } else {
                    startActivity(BGAPhotoPreviewActivity.newIntent(context, null, urls, position, true));
                }
            }
        });
    }
    /**
     * 获取保养维修网络请求
     */
    private void getBYWXNet(String update, String brand_id, int confirmTrue) {
        // Sends the current brandName field and a fixed trailing "0" together with the caller's
        // update, brand id and confirm values.
        BYWXActivityNet.getBYWXRequest(context, token, licence, update, brand_id, confirmTrue, brandName, "0"
                , new CallBack<Root>() {
                    @Override
                    public void onSuccess(Root data) {
                        int status = data.getStatus();
                        // The result field is replaced only when this response has a non-empty
                        // result. The 202 and 205 branches read that field, so they depend on a
                        // result from this response or an earlier one.
                        if (!data.getResult().equals("")) {
                            result = JSON.parseObject(data.getResult(), Result.class);
                        }
                        // 201 opens the report-choice dialog, 202 parses other_data into car types
                        // for the selector, 204 swaps loading for the not-finished panel, and 205
                        // opens the fee dialog.
                        if (status == 201) {
                            showReportDialog(data);
                        } else if (status == 202) {
                            List<SelectCarTypeDialogEntity> entities = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                            initDialog(entities);
                        } else if (status == 204) {
                            llLoading.setVisibility(View.GONE);
                            llLoadNoFinish.setVisibility(View.VISIBLE);
                        } else if (status == 205) {
                            showExpensiveDialog(result);
                        } else if (status == 209) {
                            // Status 209 and every status not listed above take the same path and
                            // show the report.
                            setValue(data);
                        } else {
                            setValue(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Every error first shows the close button and the fail panel, hides both
                        // loading views and stops the spinner; the code checks below then adjust
                        // that state.
                        rlClose.setVisibility(View.VISIBLE);
                        llLoading.setVisibility(View.GONE);
                        rlFail.setVisibility(View.VISIBLE);
                        rlLoading.setVisibility(View.GONE);
                        stopAnimation();
                        // 304 also reveals llFail, the panel holding the retry and not-try buttons
                        // that retry hides again.
                        if (code == 304) {
                            llFail.setVisibility(View.VISIBLE);
                        }
                        if (code == 302) {
                            DialogUtils.initDialog(BXWXActivity.this);
                        }
                        if (code == 306) {
                            // 306 replaces the fail panel with the finished panel and writes a
                            // no-record message built from the licence.
                            rlFail.setVisibility(View.GONE);
                            rlFinish.setVisibility(View.VISIBLE);
                            tvNoValue.setText("川" + licence.toUpperCase() + "暂无保养维修记录！");
                        }
                    }
                });
    }


    @Override
    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_queryAgain, R.id.btn_notTry})
    public void onClick(View view) {
        // rl_report is not in the @OnClick list; it reaches this switch through
        // setOnClickListener(this) in findView.
        switch (view.getId()) {
            case R.id.rl_back:
                // Leaves the screen and shows a long toast from a string resource.
                finish();
                ToastUtils.showLongToast(context, getString(R.string.not_accept_data));
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain:
                // Resets the screen to the loading state that initView sets up and re-sends the
                // same first request with empty values and confirm 0.
                rlFail.setVisibility(View.GONE);
                rlLoading.setVisibility(View.VISIBLE);
                startLoadingAnimation();
                rlClose.setVisibility(View.GONE);
                llFail.setVisibility(View.GONE);
                llLoading.setVisibility(View.VISIBLE);
                getBYWXNet("", "", 0);
                break;
            case R.id.btn_notTry:
                finish();
                break;
            case R.id.rl_report:
                if (isClickReport) {
                    iv_down.setImageResource(R.drawable.icon_expandable_down);
                    tv_desc.setVisibility(View.GONE);
                    isClickReport = false;
                } else {
                    iv_down.setImageResource(R.drawable.icon_right);
                    tv_desc.setVisibility(View.VISIBLE);
                    isClickReport = true;
                }
                break;
        }
    }

    /**
     * 开始加载动画
     */
    private void startLoadingAnimation() {
        // The null guard covers a call made before initView has loaded the animation.
        if (rotateAnimation != null) {
            ivLoadingRoute.startAnimation(rotateAnimation);
        }
    }

    /**
     * 停止动画
     */
    private void stopAnimation() {
        ivLoadingRoute.clearAnimation();
    }

    /**
     * 弹出对话框
     */
    private void showReportDialog(final Root data) {
        // The dialog cannot be dismissed without a choice, so one of the two listeners below
        // decides what happens next.
        final ReportDialog reportDialog = new ReportDialog();
        reportDialog.setMessage("保养维修");
        reportDialog.show(getSupportFragmentManager(), "");
        reportDialog.setCancelable(false);
        reportDialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int type) {
                // New report: resend with update "1", no brand id, and the confirmTrue field.
                getBYWXNet("1", "", confirmTrue);
            }
        });
        reportDialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                // Old report: display the response already received, without a new request.
                setValue(data);
            }
        });
    }

    /**
     * 设置简单数据
     *
     * @param data
     */
    private void setValue(Root data) {
        rlClose.setVisibility(View.VISIBLE);
        // A local result parsed from this response hides the field, so this method does not depend
        // on the field's earlier value.
        Result result = JSON.parseObject(data.getResult(), Result.class);
        BYWXFragmentEntity entity = JSON.parseObject(result.getMaintain_report(), BYWXFragmentEntity.class);
        // An empty image field leaves the image list as it was; otherwise the parsed images are
        // appended.
        if (!entity.getImage().equals("")) {
            List<BYWXFragmentEntity.ImageBean> imageBeans = JSON.parseArray(entity.getImage(), BYWXFragmentEntity.ImageBean.class);
            entities.addAll(imageBeans);
        }
        List<BYWXFragmentEntity.CarInfoBean> carInfoBeanes = JSON.parseArray(entity.getCar_info(), BYWXFragmentEntity.CarInfoBean.class);
        // Each car entry gets a one-item description list that holds its report description, so
        // every group carries exactly one description child.
        for (int i = 0; i < carInfoBeanes.size(); i++) {
            BYWXFragmentEntity.CarInfoBean.DescritionBean descritionBean = new BYWXFragmentEntity.CarInfoBean.DescritionBean();
            descritionBean.setMessage(carInfoBeanes.get(i).getReportDescription());
            List<BYWXFragmentEntity.CarInfoBean.DescritionBean> descritionBeans = new ArrayList<BYWXFragmentEntity.CarInfoBean.DescritionBean>();
            descritionBeans.add(descritionBean);
            carInfoBeanes.get(i).setDescritionBeans(descritionBeans);
        }
        carInfoBeans.addAll(carInfoBeanes);



        // Adapters are set after both lists are filled so that they start with the new entries.
        setAdapter();
        tv_desc.setText(entity.getResult_description());
        tv_length.setText(entity.getTotal_mileage());
        tv_num.setText(entity.getNumber_of_accidents());
        tv_time.setText(entity.getLast_time_to_shop());

        // Switch from the loading panels to the finished panels and stop the spinner.
        llLoading.setVisibility(View.GONE);
        llFinish.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        stopAnimation();
    }

    /**
     * 初始化车型dialog
     *
     * @param entities
     */
    private void initDialog(List<SelectCarTypeDialogEntity> entities) {
        SelectCarTypeDialog dialog = new SelectCarTypeDialog();
        dialog.setContext(context);
        dialog.setEntities(entities);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setCancelable(false);
        dialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String model, String brandId, String brand_name) {
                // Both values are kept: brandid for the fee-dialog request, and brandName for
                // every request after this one.
                brandid = brandId;
                brandName = brand_name;
                getBYWXNet("", brandId, confirmTrue);
            }
        });
    }

    /**
     * 初始化收费提示Dialog
     *
     * @param result
     */
    private void showExpensiveDialog(Result result) {
        final ExpensiveDialog dialog = new ExpensiveDialog();
        // Title and amount come from the parsed result that the 205 branch passes in.
        dialog.setCarType(result.getTitle());
        dialog.setMoney(result.getValue());
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setListener(new ExpensiveDialog.OnClickListener() {
            @Override
            public void click(int confirmTrue) {
                // The confirmTrue here is the dialog's argument, which hides the field. It is sent
                // with the stored brand id and an empty update flag.
                getBYWXNet("", brandid, confirmTrue);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Starts page tracking under a page name; onPause ends it under the same name, so the two
        // strings must stay identical.
        MobclickAgent.onPageStart("保养维修页面"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("保养维修页面");
        MobclickAgent.onPause(this);
    }
}
