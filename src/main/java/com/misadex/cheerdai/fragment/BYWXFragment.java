/*
 * Loads a vehicle report over the network and shows it as an expandable list of car rows, with a
 * header of summary text and a footer holding an image list, next to loading, fail, no-data and
 * success panels. initData marks the view ready and calls lazyLoad, which runs getMessage once
 * when the fragment is visible. getMessage reads the arguments, then either requests through
 * getBYWXNet or shows the fail panel, and builds the footer and header. The buttons call
 * getBYWXNewNew, whose callback may open a car-type or price dialog that reruns the request with
 * the user's choice. Successful results go through setValue(Root) into the shared lists and
 * setAdapter, and later requests also patch resIds and the ViewPagerAdapter.
 */
package com.misadex.cheerdai.fragment;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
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
import com.wang.avi.AVLoadingIndicatorView;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.activity.BGAPhotoPreviewActivity;
import com.misadex.cheerdai.adapter.BYWXExListViewAdapter;
import com.misadex.cheerdai.adapter.ViewPagerAdapter;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.customview.ExGridView;
import com.misadex.cheerdai.customview.FullyLinearLayoutManager;
import com.misadex.cheerdai.dialog.ExpensiveDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.entity.BYWXFragmentEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.BYWXActivityNet;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.Testing;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BYWXFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    private boolean updateButtonIsVisiable;//更新报告按钮是否显示状态
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    private TextView tv_time, tv_length, tv_num, tv_title, tv_desc;
    private RecyclerView recyclerView;
    private boolean isClickReport = true;//点击详细
    /**
     * Set by the car-type dialog and reused by the price dialog, so a 205 reply after a 202 pick
     * resends the chosen brand.
     */
    private String brandid = "";
    private int confirmTrue = 0;
    private String brandName = "";
    /**
     * Set true in both getBYWXNet callbacks; once true, the lazyLoad check never passes again.
     */
    private boolean hasLoadData;
    /**
     * Backs bywxExListViewAdapter. Rows are appended by setValue(Root) and cleared by
     * getBYWXNewNew.
     */
    private List<BYWXFragmentEntity.CarInfoBean> carInfoBeans = new ArrayList<>();
    /**
     * Backs the image adapter and decides in setValue(ViewHolder...) whether a tap previews one
     * image or the whole urls list.
     */
    private List<BYWXFragmentEntity.ImageBean> entities = new ArrayList<>();
    private BYWXExListViewAdapter bywxExListViewAdapter;
    private RelativeLayout rl_image;
    private ExGridView gridView;
    private CommonAdapter<BYWXFragmentEntity.ImageBean> adapter;
    private OneKeyCheckNextEntity entity;
    private String token, lience;
    private ViewPagerAdapter viewPagerAdapter;
    private List<Integer> resIds;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_LoadFail)
    LinearLayout llLoadFail;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;
    @InjectView(R.id.avloading)
    AVLoadingIndicatorView avloading;
    @InjectView(R.id.tv_noValue)
    TextView tvNoValue;
    @InjectView(R.id.ll_loadNoFinish)
    LinearLayout llLoadNoFinish;
    private boolean isLoadOneTime=true;
    /**
     * Image paths in first-pass bind order, handed to the preview activity as its list.
     */
    private ArrayList<String> urls=new ArrayList<>();
    private boolean gridViewLoadOneTime=true;


    /**
     * Read only when the footer is built in findView, so call before the fragment first loads;
     * later calls do not show or hide the button.
     */
    public void setUpdateButtonIsVisiable(boolean updateButtonIsVisiable) {
        this.updateButtonIsVisiable = updateButtonIsVisiable;
    }

    /**
     * getBYWXNewNew's callbacks replace index 6 of this list, so it must be set and hold at least
     * seven items before any such request ends.
     */
    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }

    /**
     * The same callbacks pass the changed list to this adapter, so it must be set before then too.
     */
    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    protected void initViews() {
        // Inflated with no parent, so the root layout params of fragment_bxwx are not applied.
        view = inflater.inflate(R.layout.fragment_bxwx, null);
    }

    @Override
    protected void initData() {
        // Marks the view ready; lazyLoad also needs isVisible, a field not set in this class.
        isPrepared=true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // isLoadOneTime is cleared before the request starts, so getMessage runs at most once per
        // instance even if the fragment is shown again before a response arrives.
        if (isPrepared && isVisible && !hasLoadData) {
            if (isLoadOneTime) {
                isLoadOneTime=false;
                getMessage();
            }
        }
    }

    /**
     * Builds fresh adapters over the shared lists on each call, so the lists must already hold the
     * new data. Each new image adapter starts a new first pass with an empty urls.
     */
    private void setAdapter() {
        isloadone = true;
        urls.clear();
        bywxExListViewAdapter = new BYWXExListViewAdapter(context, carInfoBeans);
        expandableListview.setAdapter(bywxExListViewAdapter);
        recyclerView.setAdapter(adapter = new CommonAdapter<BYWXFragmentEntity.ImageBean>(context, R.layout.gridview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, BYWXFragmentEntity.ImageBean item, int position) {
                // bind items only during the first full pass over the list
                if (isloadone)
                    setValue(viewHolder, item, position);
                // Reaching the last position ends the pass, so items bound again later keep their
                // earlier content and urls is not grown twice: with 3 images it holds the paths
                // for positions 0, 1, 2.
                if (position==entities.size()-1){
                    isloadone=false;
                }
            }
        });
    }
    /**
     * Shared by setAdapter and its adapter's convert; true while the first binding pass runs.
     */
    boolean isloadone=true;

    private void setValue(ViewHolder viewHolder, final BYWXFragmentEntity.ImageBean item, final int position) {
        ImageView imageView = viewHolder.getView(R.id.imageView);
        // An empty path loads no image but is still added to urls, so the item at position i keeps
        // index i there.
        if (!item.getImagePath().equals(""))
            Glide.with(context).load(Uri.parse(item.getImagePath())).into(imageView);
        urls.add(item.getImagePath());
        viewHolder.setOnClickListener(R.id.imageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single image opens the preview on its own path; otherwise the whole urls list
                // opens at this item's position.
                if (entities.size()==1){
                    startActivity(BGAPhotoPreviewActivity.newIntent(context, null, item.getImagePath(), true));
                }else
                startActivity(BGAPhotoPreviewActivity.newIntent(context, null, urls, position, true));
            }
        });

    }

    private void getMessage() {
        // The caller must supply a serializable entity under "bywx" and the "lience" and "token"
        // strings that both request methods send.
        entity = (OneKeyCheckNextEntity) getArguments().getSerializable("bywx");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");
        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        // When isCheck is false no request is made: the fail panel shows a fixed title and the
        // money formatted by Testing.twoPointNum, and its btn_getReport starts getBYWXNewNew.
        if (entity.isCheck())
            getBYWXNet();
        else {
            tvChangeTitle.setText("保养维修");
            tvMoney.setText(Testing.twoPointNum(entity.getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);

        }
        // findView fills the footer's recyclerView and rl_image and the header's text views, all
        // of which setValue(Root) writes to.
        addFooterView();
        addHeaderView();
    }

    private void addFooterView() {
        View footer = LayoutInflater.from(context).inflate(R.layout.bywx_footer, null);
        findView(footer, false);
        expandableListview.addFooterView(footer);
    }

    private void addHeaderView() {
        View header = LayoutInflater.from(context).inflate(R.layout.common_bxwx, null);
        findView(header, true);
        expandableListview.addHeaderView(header);

    }

    private void findView(View layout, boolean isHeader) {
        if (isHeader) {
            tv_time = (TextView) layout.findViewById(R.id.tv_time);
            tv_length = (TextView) layout.findViewById(R.id.tv_length);
            tv_num = (TextView) layout.findViewById(R.id.tv_num);
            iv_down = (ImageView) layout.findViewById(R.id.iv_down);
            tv_title = (TextView) layout.findViewById(R.id.tv_title);
            tv_desc = (TextView) layout.findViewById(R.id.tv_descrition);
            RelativeLayout rl_report = (RelativeLayout) layout.findViewById(R.id.rl_report);
            rl_report.setOnClickListener(this);
        } else {
            Button btn_newReport = (Button) layout.findViewById(R.id.btn_newReport);
            // Without updateButtonIsVisiable the button is hidden, disabled and gets no listener,
            // so onClick never receives btn_newReport.
            if (updateButtonIsVisiable) {
                btn_newReport = (Button) layout.findViewById(R.id.btn_newReport);
                btn_newReport.setOnClickListener(this);
            } else {
                btn_newReport.setVisibility(View.GONE);
                btn_newReport.setEnabled(false);
            }


            recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
            // Turns off the image list's own vertical scrolling; it sits inside the footer of
            // expandableListview.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            RelativeLayout rl_cls = (RelativeLayout) layout.findViewById(R.id.rl_lcs);
            rl_image = (RelativeLayout) layout.findViewById(R.id.rl_image);
            // This local shadows the iv_down field: the field holds the header's arrow, toggled
            // via rl_report in onClick, and this one the footer's arrow, toggled by rl_cls.
            final ImageView iv_down = (ImageView) layout.findViewById(R.id.iv_down);
            iv_down.setImageResource(R.drawable.icon_right);
            rl_cls.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // isClickImage starts true, so the first tap hides rl_image and shows the down
                    // icon; each later tap flips both back.
                    if (isClickImage) {
                        rl_image.setVisibility(View.GONE);
                        isClickImage = false;
                        iv_down.setImageResource(R.drawable.icon_expandable_down);
                    } else {
                        rl_image.setVisibility(View.VISIBLE);
                        isClickImage = true;
                        iv_down.setImageResource(R.drawable.icon_right);
                    }
                }
            });
        }

    }

    private void getBYWXNet() {
        llLoading.setVisibility(View.VISIBLE);
        // Both callbacks set hasLoadData. Status 204 swaps loading for the llLoadNoFinish panel,
        // 209 shows a dialog and then fills the views, and any other status fills them through
        // setValue(Root).
        CarDetailsNet.getRequest(context, token, lience, "7", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                hasLoadData = true;
                if (data.getStatus() == 204) {
                    llLoading.setVisibility(View.VISIBLE);
                    llSuccess.setVisibility(View.GONE);
                    llLoading.setVisibility(View.GONE);
                    llLoadNoFinish.setVisibility(View.VISIBLE);
                } else if (data.getStatus() == 209) {
                    DialogUtils.showBYWXDialog(getActivity());
                    setValue(data);
                } else
                    setValue(data);

            }

            @Override
            public void onError(int code, String msg) {
                hasLoadData = true;
                setFailStatus(code);
            }
        });
    }

    /**
     * Clears both lists first so the new result is not appended to earlier data. Lists that hold
     * rows were filled by setValue(), so their adapters exist and are told of the clearing.
     */
    private void getBYWXNewNew(String update, String brand_id, int confirmTrue) {
        llLoading.setVisibility(View.VISIBLE);
        if (carInfoBeans.size() > 0) {
            carInfoBeans.clear();
            bywxExListViewAdapter.notifyDataSetChanged();
        }
        if (entities.size() > 0) {
            entities.clear();
            adapter.notifyDataSetChanged();
        }
        // update is "1" from the buttons and "" from the dialogs; brandName is the field that the
        // car-type dialog sets before it reruns this request.
        BYWXActivityNet.getBYWXRequest(context, token, lience, update, brand_id, confirmTrue, brandName, "1", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                int status = data.getStatus();
                Result result = null;
                // An empty result string leaves result null, while the 202 and 205 branches read
                // it, so those statuses need a non-empty result.
                if (!data.getResult().equals(""))
                    result = JSON.parseObject(data.getResult(), Result.class);
                // 202 lets the user pick a car type from the parsed list, and the pick reruns this
                // request with that brand.
                if (status == 202) {
                    List<SelectCarTypeDialogEntity> entities = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                    initDialog(entities);
                } else if (status == 204) {
                    llLoading.setVisibility(View.GONE);
                    llLoadNoFinish.setVisibility(View.VISIBLE);
                    // On 204, on 209 and in the default branch, index 6 becomes icon_bywx_re, and
                    // onError puts icon_shibai_bywx there instead; each time the adapter is handed
                    // the changed list.
                    resIds.remove(6);
                    resIds.add(6, R.drawable.icon_bywx_re);
                    viewPagerAdapter.setResIds(resIds);
                    // 204 and the default branch broadcast success with the argument entity, 209
                    // sends no broadcast, and onError broadcasts failure.
                    BroadCastUtils.sendBroadcast(context, entity, true, "bywx", "BYWXFragment");

                } else if (status == 205) {
                    showExpensiveDialog(result);
                } else if (status == 209) {
                    DialogUtils.showBYWXDialog(getActivity());
                    setValue(data);
                    resIds.remove(6);
                    resIds.add(6, R.drawable.icon_bywx_re);
                    viewPagerAdapter.setResIds(resIds);
                } else {
                    BroadCastUtils.sendBroadcast(context, entity, true, "bywx", "BYWXFragment");
                    setValue(data);
                    resIds.remove(6);
                    resIds.add(6, R.drawable.icon_bywx_re);
                    viewPagerAdapter.setResIds(resIds);
                }
            }

            @Override
            public void onError(int code, String msg) {
                resIds.remove(6);
                resIds.add(6, R.drawable.icon_shibai_bywx);
                viewPagerAdapter.setResIds(resIds);
                BroadCastUtils.sendBroadcast(context, entity, false, "bywx", "BYWXFragment");
                setFailStatus(code);
            }
        });
    }

    /**
     * Every code hides the loading panel: 304 shows llLoadFail, 302 opens DialogUtils' dialog and
     * 306 writes a no-record message into tvNoValue. Any other code leaves every panel hidden.
     */
    private void setFailStatus(int code) {
        llLoading.setVisibility(View.GONE);
        if (code == 304)
            llLoadFail.setVisibility(View.VISIBLE);
        if (code == 302)
            DialogUtils.initDialog(getActivity());
        if (code == 306) {
            llLoading.setVisibility(View.GONE);
            // The message is a fixed prefix, then lience upper-cased, then fixed text.
            tvNoValue.setText("川" + lience.toUpperCase() + "暂无保养维修记录");
        }
    }

    /**
     * The dialog cannot be cancelled, so the flow waits for a pick. The model argument is ignored,
     * brand and brand_name are kept for later retries, and the request reruns with update "" and
     * the confirmTrue field.
     */
    private void initDialog(List<SelectCarTypeDialogEntity> entities) {
        SelectCarTypeDialog dialog = new SelectCarTypeDialog();
        dialog.setContext(context);
        dialog.setEntities(entities);
        dialog.show(getFragmentManager(), "");
        dialog.setCancelable(false);
        dialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String model, String brand, String brand_name) {
                brandid = brand;
                brandName = brand_name;
                getBYWXNewNew("", brand, confirmTrue);
            }
        });

    }

    /**
     * Shows result's title and value. The flag the dialog returns is sent with the brandid stored
     * by an earlier car-type pick.
     */
    private void showExpensiveDialog(Result result) {
        ExpensiveDialog dialog = new ExpensiveDialog();
        dialog.setCarType(result.getTitle());
        dialog.setMoney(result.getValue());
        dialog.setCancelable(false);
        dialog.setListener(new ExpensiveDialog.OnClickListener() {
            @Override
            public void click(int confirmTrue) {
                getBYWXNewNew("", brandid, confirmTrue);
            }
        });
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Parses result, then its maintain_report string into an entity whose image and car_info
     * fields hold JSON arrays as strings. Rows and images are appended, so this relies on
     * getBYWXNewNew clearing the lists first, and on getBYWXNet running once while they are still
     * empty.
     */
    private void setValue(Root data) {
        Result result = JSON.parseObject(data.getResult(), Result.class);
        // A 209 may come with an empty result: the panel is shown without rows.
        if (result == null) {
            llLoading.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
            return;
        }
        BYWXFragmentEntity entity = JSON.parseObject(result.getMaintain_report(), BYWXFragmentEntity.class);
        // An empty image string means no images, so the footer's image list is hidden.
        if (!entity.getImage().equals("")) {
            List<BYWXFragmentEntity.ImageBean> imageBeans = JSON.parseArray(entity.getImage(), BYWXFragmentEntity.ImageBean.class);
            entities.addAll(imageBeans);
            recyclerView.setVisibility(View.VISIBLE);
        } else
            recyclerView.setVisibility(View.GONE);
        List<BYWXFragmentEntity.CarInfoBean> carInfoBeanes = JSON.parseArray(entity.getCar_info(), BYWXFragmentEntity.CarInfoBean.class);
        // Each row gets a one-item list of DescritionBean that carries its own reportDescription.
        for (int i = 0; i < carInfoBeanes.size(); i++) {
            BYWXFragmentEntity.CarInfoBean.DescritionBean descritionBean = new BYWXFragmentEntity.CarInfoBean.DescritionBean();
            descritionBean.setMessage(carInfoBeanes.get(i).getReportDescription());
            List<BYWXFragmentEntity.CarInfoBean.DescritionBean> descritionBeans = new ArrayList<>();
            descritionBeans.add(descritionBean);
            carInfoBeanes.get(i).setDescritionBeans(descritionBeans);
        }
        carInfoBeans.addAll(carInfoBeanes);
        // setAdapter must come after the lists are filled, because it builds new adapters over
        // them and empties urls.
        setAdapter();
        rl_image.setBackgroundResource(R.drawable.clgz_item_background);
        tv_desc.setText(entity.getResult_description());
        tv_length.setText(entity.getTotal_mileage());
        tv_num.setText(entity.getNumber_of_accidents());
        tv_time.setText(entity.getLast_time_to_shop());
        llLoading.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);

    }

    private ImageView iv_down;

    /**
     * Receives the two ButterKnife-bound buttons plus rl_report and btn_newReport, which findView
     * registers with this. btn_queryAgain, btn_getReport and btn_newReport all refetch with update
     * "1", no brand and flag 0; the first two also hide the panel they sit on.
     */
    @OnClick({R.id.btn_queryAgain, R.id.btn_getReport})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_queryAgain:
                llLoadFail.setVisibility(View.GONE);
                getBYWXNewNew("1", "", 0);
                break;
            case R.id.rl_report:

                // isClickReport starts true, so the first tap on the header row hides the
                // description and shows the down arrow.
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
            case R.id.btn_getReport:
                llFail.setVisibility(View.GONE);
                getBYWXNewNew("1", "", 0);
                break;
            case R.id.btn_newReport:
                getBYWXNewNew("1", "", 0);
                break;
        }
    }

    private boolean isClickImage = true;
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so MobclickAgent
        // records each visible period as one page view.
        MobclickAgent.onPageStart("报告详情-保养维修");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-保养维修");
    }
}
