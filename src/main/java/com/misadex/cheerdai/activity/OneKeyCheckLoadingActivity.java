/*
 * Shows a 3-column grid of nine vehicle check items for one licence plate and runs the selected
 * checks one at a time. getMessage reads the licence and a CarDataEntity from the launching
 * intent, initDatas turns its parsed settings into entries, and setAdapter binds them. Binding a
 * selected, unfinished entry starts its request through getNet, which closes the shared isLoadNow
 * gate until the request's callback reopens it and refreshes the grid, so the next selected entry
 * starts on that rebind. Status text above the grid is driven by mHandler messages, and seven
 * broadcast receivers swap in entries for checks that were not selected here.
 */
package com.misadex.cheerdai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.misadex.cheerdai.entity.CarDataEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.OnSetBooleanListener;
import com.misadex.cheerdai.net.OneKeyCheckLoadingNet;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneKeyCheckLoadingActivity extends BaseActivity {
    @InjectView(R.id.tv_loading)
    TextView tvLoading;
    @InjectView(R.id.tv_finish)
    TextView tvFinish;
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType)
    TextView tvCarType;
    @InjectView(R.id.circleImageView)
    CircleImageView circleImageView;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.iv_default)
    ImageView ivDefault;
    /**
     * Scratch reference that initDatas reuses while building each entry before adding it to
     * entities.
     */
    private OneKeyCheckNextEntity entity;
    private CommonAdapter<OneKeyCheckNextEntity> adapter;
    /**
     * Nine entries in grid order: indices 0 to 6 are the checks, with type equal to index plus
     * one, and 7 and 8 are the two closed items. The same list object is handed to requests,
     * receivers and the details screen.
     */
    private List<OneKeyCheckNextEntity> entities;
    private Animation rotateAnimation;
    /**
     * User token read from UserInfo in getMessage and passed with every request.
     */
    String token;
    private String modelId = "";
    private String licence;
    /**
     * Message codes for mHandler: ISLOADING shows the loading text, and ISFINISH shows the
     * finished row.
     */
    private static final int ISLOADING = 1;
    private static final int ISFINISH = 2;
    /**
     * Screen-wide gate. While true, no request is in flight and the next selected unfinished entry
     * bound by setValue may start one. getNet sets it false and setNotifyGridView sets it true
     * again.
     */
    private boolean isLoadNow = true;
    private boolean isFirstItem = true;
    //控制没有被选中的条目在一键查车加载界面只加载一次
    private boolean noCheckedLoadOneTime = true;
    private String[] receiveBroadStr = {"CXSJFragment", "CLXXFragment", "WZCXFragment", "DYZTFragment", "ZDSGFragment",
            "CLGZFragment", "BYWXFragment"};

    /**
     * Maps adapter position to the row's iv_circle view. Only position 0 stores a real view; every
     * other position stores null.
     */
    private Map<Integer, ImageView> imageViewMap = new HashMap<>();
    /**
     * Kept as fields so onDestroy can unregister the same instances that registerCLXXBroadcast
     * registered.
     */
    private CLXXReceiver clxxReceiver;
    private CXSJReceiver cxsjReceiver;
    private CLGZReceiver clgzReceiver;
    private WZCXReceiver wzcxReceiver;
    private DYZTReceiver dyztReceiver;
    private ZDSGReceiver zdsgReceiver;
    private BYWXReceiver bywxReceiver;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_one_key_check_loading);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        getMessage();
        registerCLXXBroadcast();
    }


    /**
     * 获取从一键查询得来的数据
     */
    private void getMessage() {
        token = UserInfo.getInstance(context).getUser_Token();
        licence = getIntent().getStringExtra("licence");
        tvTitle.setText("川" + licence.toUpperCase());
        entities = new ArrayList<>();
        CarDataEntity carDataEntity = (CarDataEntity) getIntent().getSerializableExtra("oneKeyNames");
        tvCarType.setText(carDataEntity.getTitle());
        // An empty image string keeps the ivDefault placeholder visible. Otherwise Glide loads the
        // URL into the round image and the placeholder is hidden.
        if (!carDataEntity.getImage().equals("")) {
            Glide.with(this).load(Uri.parse(carDataEntity.getImage())).into(circleImageView);
            ivDefault.setVisibility(View.GONE);
        }
        // The set field is a JSON array. initDatas reads indices 0 to 6 by position, so it needs
        // at least seven elements, in check order.
        List<CarDataEntity.SetBean> setBeans = JSON.parseArray(carDataEntity.getSet(), CarDataEntity.SetBean.class);
        initDatas(setBeans);
        setAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        /**
         * 友盟统计
         */
        MobclickAgent.onPageStart("一键查车加载界面");
        MobclickAgent.onResume(this);
    }

    private void setAdapter() {
        // Three columns, so the nine entries form a 3 by 3 grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter = new CommonAdapter<OneKeyCheckNextEntity>(context,
                R.layout.one_key_check_loading_gridview_item, entities) {

            @Override
            protected void convert(ViewHolder viewHolder, OneKeyCheckNextEntity item, final int position) {
                ImageView iv_circle = null;
                if (position == 0) {
                    iv_circle = viewHolder.getView(R.id.iv_circle);
                }
                // Non-zero positions store null, so only key 0 ever yields a view.
                imageViewMap.put(position, iv_circle);
                setValue(viewHolder, item, position);

                // Binding the last position ends the first pass. From then on, setValue skips its
                // one-time grey branch for unselected entries.
                if (position == entities.size() - 1) {
                    noCheckedLoadOneTime = false;
                }
                // When entry 0 is unselected, its circle badge is hidden on every bind. This reads
                // key 0, which row 0's own bind fills.
                if (!entities.get(0).isCheck()) {
                    imageViewMap.get(0).setVisibility(View.INVISIBLE);
                }
            }
        });

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are ignored until entries 0 to 6 all report isLoadNow true. initDatas
                // starts unselected entries at true and selected ones at false, so any selected
                // check blocks taps until its flag becomes true.
                for (int i = 0; i < 7; i++) {
                    if (!entities.get(i).isLoadNow()) {
                        return;
                    }
                }
                // Only the seven check positions open the details screen; taps on the closed items
                // at 7 and 8 do nothing.
                if (position < 7) {
                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                    Intent intent = new Intent(context, CheckReportDetailsActivity.class);
                    // Marks the tapped entry, then passes the whole list, the licence, the tapped
                    // row's title and its position to CheckReportDetailsActivity.
                    entities.get(position).setUserVisiable(true);
                    intent.putExtra("report", (Serializable) entities);
                    intent.putExtra("lience", licence);
                    intent.putExtra("changeTitle", tv_title.getText());
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 设定该item的加载方式
     */
    private void setValue(ViewHolder viewHolder, OneKeyCheckNextEntity item, int position) {
        TextView tv_title = viewHolder.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        if (item.getNickName() != null) {
            viewHolder.setText(R.id.tv_nickName, item.getNickName());
        }
        // The seven check rows hide the nickname line, so only the closed items at 7 and 8 show
        // theirs.
        if (position < 7) {
            viewHolder.getView(R.id.tv_nickName).setVisibility(View.INVISIBLE);
        }
        ImageView iv_loading = viewHolder.getView(R.id.iv_loading);
        ImageView imageView = viewHolder.getView(R.id.imageView);
        RelativeLayout rl_loading = viewHolder.getView(R.id.rl_loading);
        ImageView iv_loadingRoute = viewHolder.getView(R.id.iv_loadingRoute);
        // The loading overlay is hidden first and shown again only by the start-loading branch.
        rl_loading.setVisibility(View.GONE);

        // Reached by unselected entries only until the last position has been bound once.
        if (!item.isCheck() && noCheckedLoadOneTime) {
            rl_loading.setVisibility(View.GONE);
            viewHolder.getView(R.id.iv_circle).setVisibility(View.INVISIBLE);
            Glide.with(this).load(item.getDefaultResId()).centerCrop().into(imageView);
            imageView.setImageResource(item.getDefaultResId());
            tv_title.setTextColor(getResources().getColor(R.color.black40));
        } else {
            // With the gate closed, even a finished selected entry falls to grey. Example: after
            // entry 2's callback reopens the gate, entries 0 to 2 show results, entry 3 starts
            // loading and closes the gate, and entries 4 to 6 bind grey.
            if (isLoadNow && item.isCheck()) {
                if (item.isFinishLoad()) {
                    imageView.setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.iv_circle).setVisibility(View.VISIBLE);
                    tv_title.setTextColor(getResources().getColor(R.color.title_black_color));
                    stopAnimation(iv_loadingRoute);
                    rl_loading.setVisibility(View.GONE);
                    // The result icon follows isLoadSuccess: the success drawable or the fail
                    // drawable.
                    if (item.isLoadSuccess()) {
                        Glide.with(this).load(item.getSuccessResId()).into(imageView);
                    } else {
                        Glide.with(this).load(item.getFailResId()).into(imageView);
                    }
                } else {
                    // Swaps the icon for the loading overlay, spins iv_loadingRoute and starts the
                    // request. getNet closes the gate, so later rows in the same pass do not start
                    // requests.
                    imageView.setVisibility(View.GONE);
                    rl_loading.setVisibility(View.VISIBLE);
                    Glide.with(this).load(item.getLoadingResId()).centerCrop().into(iv_loading);
                    startLoadingAnimation(iv_loadingRoute);
                    getNet(item.getType(), position);
                }
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(item.getDefaultResId());
                tv_title.setTextColor(getResources().getColor(R.color.black40));
            }
        }
    }

    /**
     * type picks one of seven requests. Each request receives the list, the position and a
     * callback that calls setNotifyGridView with the same label as message.obj. For a type outside
     * 1 to 7 no request starts, but the gate still closes.
     */
    private void getNet(int type, int position) {
        isLoadNow = false;
        Message message = mHandler.obtainMessage();
        message.what = ISLOADING;
        switch (type) {
            case 1:
                message.obj = "车型数据";
                OneKeyCheckLoadingNet.getInstance().getCXSJNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {

                            @Override
                            public void setNotify() {
                                setNotifyGridView("车型数据");
                            }
                        });
                break;

            case 2:
                message.obj = "车辆信息";
                OneKeyCheckLoadingNet.getInstance().getCLXXNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {
                            @Override
                            public void setNotify() {
                                setNotifyGridView("车辆信息");
                            }
                        });
                break;
            case 3:
                message.obj = "违章查询";
                OneKeyCheckLoadingNet.getInstance().getWZCXNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {
                            @Override
                            public void setNotify() {
                                setNotifyGridView("违章查询");
                            }
                        });
                break;
            case 4:
                message.obj = "抵押状态";
                OneKeyCheckLoadingNet.getInstance().getDYZTNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {
                            @Override
                            public void setNotify() {
                                setNotifyGridView("抵押状态");
                            }
                        });
                break;
            case 5:
                message.obj = "重大事故";
                OneKeyCheckLoadingNet.getInstance().getZDSGNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {
                            @Override
                            public void setNotify() {
                                setNotifyGridView("重大事故");
                            }
                        });
                break;
            case 6:
                message.obj = "车辆估值";
                OneKeyCheckLoadingNet.getInstance().getCLGZNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {
                            @Override
                            public void setNotify() {
                                setNotifyGridView("车辆估值");
                            }
                        });
                break;
            case 7:
                message.obj = "维修保养";
                OneKeyCheckLoadingNet.getInstance().getWXBYNet(context, this, token, licence, position, entities,
                        new OnSetBooleanListener() {
                            @Override
                            public void setNotify() {
                                setNotifyGridView("维修保养");
                            }
                        });
                break;
        }
        // Sent after the request call returns, so the loading label is posted to the queue and
        // shown when the handler runs.
        mHandler.sendMessage(message);
    }

    /**
     * Created with the activity, so it runs on the thread that built the activity and updates the
     * status views there. obj carries the check label. Example: ISFINISH with "违章查询" shows
     * "违章查询加载完成" and hides tvLoading.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final String message = (String) msg.obj;
            super.handleMessage(msg);
            switch (msg.what) {
                case ISLOADING:
                    tvLoading.setVisibility(View.VISIBLE);
                    llFinish.setVisibility(View.GONE);
                    tvLoading.setText("正在加载" + message);
                    break;

                case ISFINISH:
                    llFinish.setVisibility(View.VISIBLE);
                    tvLoading.setVisibility(View.GONE);
                    tvFinish.setText(message + "加载完成");
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.rl_back)
    public void onClick() {
        OneKeyCheckLoadingNet.loadingNet = null;
        finish();
    }

    private void startLoadingAnimation(final ImageView ivLoadingRoute) {
        // rotateAnimation stays null until initView loads it, so a row bound earlier would not
        // spin.
        if (rotateAnimation != null) {
            ivLoadingRoute.startAnimation(rotateAnimation);
        }
    }

    /**
     * Callback path for every request. The gate must reopen before notifyDataSetChanged; otherwise
     * the rebind would show every selected entry grey and start nothing. The finished label is
     * then posted.
     */
    private void setNotifyGridView(String msg) {
        isLoadNow = true;
        adapter.notifyDataSetChanged();
        Message message = mHandler.obtainMessage();
        message.obj = msg;
        message.what = ISFINISH;
        mHandler.sendMessage(message);
    }

    private void stopAnimation(ImageView ivLoadingRoute) {
        // Stops the spinner when an entry reaches its finished state.
        ivLoadingRoute.clearAnimation();
    }

    /**
     * 三种状态的选择
     * 1.被选中显示加载中
     * 2.被选中没在加载显示结果区分对错
     * 3.没有被选中显示默认
     */
    private void initDatas(List<CarDataEntity.SetBean> setBeans) {
        entity = new OneKeyCheckNextEntity();
        entity = new OneKeyCheckNextEntity();
        // Selected checks start with their own isLoadNow false and unselected ones with true.
        // onItemClick reads this per-entry flag, which is separate from the screen-wide gate.
        if (setBeans.get(0).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_cxsj);
        entity.setFailResId(R.drawable.icon_shibai_cxsj);
        entity.setSuccessResId(R.drawable.icon_cxsj_re);
        entity.setName("车型数据");
        entity.setType(1);
        entity.setMoney(setBeans.get(0).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_cxsj);
        entity.setDefaultResId(R.drawable.icon_gray_cxsj);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        if (setBeans.get(1).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_clxx);
        entity.setFailResId(R.drawable.icon_shibai_clxx);
        entity.setSuccessResId(R.drawable.icon_clxx_re);
        entity.setName("车辆信息");
        entity.setType(2);
        entity.setMoney(setBeans.get(1).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_clxx);
        entity.setDefaultResId(R.drawable.icon_gray_clxx);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        if (setBeans.get(2).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_wzcx);
        entity.setFailResId(R.drawable.icon_shibai_wzxc);
        entity.setSuccessResId(R.drawable.icon_wzxc_re);
        entity.setName("违章查询");
        entity.setType(3);
        entity.setMoney(setBeans.get(2).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_wzxc);
        entity.setDefaultResId(R.drawable.icon_gray_wzcx);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        if (setBeans.get(3).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_dyzt);
        entity.setFailResId(R.drawable.icon_shibai_dyzt);
        entity.setSuccessResId(R.drawable.icon_dyzt_re);
        entity.setName("抵押状态");
        entity.setType(4);
        entity.setMoney(setBeans.get(3).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_dyzt);
        entity.setDefaultResId(R.drawable.icon_gray_dyzt);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        if (setBeans.get(4).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_zdsg);
        entity.setFailResId(R.drawable.icon_shibai_zdsg);
        entity.setSuccessResId(R.drawable.icon_zdsg_re);
        entity.setName("重大事故");
        entity.setType(5);
        entity.setMoney(setBeans.get(4).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_zdsg);
        entity.setDefaultResId(R.drawable.icon_gray_zdsg);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        if (setBeans.get(5).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_clgz);
        entity.setFailResId(R.drawable.icon_shibai_clgz);
        entity.setSuccessResId(R.drawable.icon_clgz_re);
        entity.setName("车辆估值");
        entity.setType(6);
        entity.setMoney(setBeans.get(5).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_clgz);
        entity.setDefaultResId(R.drawable.icon_gray_clgz);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        if (setBeans.get(6).getSetvalue() == 1) {
            entity.setIsCheck(true);
            entity.setIsLoadNow(false);
        } else {
            entity.setIsLoadNow(true);
        }
        entity.setLoadingResId(R.drawable.icon_jiazai_bywx);
        entity.setFailResId(R.drawable.icon_shibai_bywx);
        entity.setSuccessResId(R.drawable.icon_bywx_re);
        entity.setName("保养维修");
        entity.setType(7);
        entity.setMoney(setBeans.get(6).getSetmoney());
        entity.setWhiteResId(R.drawable.icon_roll_now_gray_wxby);
        entity.setDefaultResId(R.drawable.icon_gray_bywx);
        entities.add(entity);
        // The two closed items get no type and are never selected, so setValue shows their grey
        // icon and never calls getNet for them.
        entity = new OneKeyCheckNextEntity();
        entity.setNickName("未开放");
        entity.setName("车贷方案");
        entity.setDefaultResId(R.drawable.icon_gray_cdfa);
        entities.add(entity);
        entity = new OneKeyCheckNextEntity();
        entity.setNickName("未开放");
        entity.setName("保险理赔");
        entity.setDefaultResId(R.drawable.icon_gray_bxlp);
        entities.add(entity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("一键查车加载界面");
        MobclickAgent.onPause(this);
    }

    /**
     * 接收广播操作数据
     */
    void registerCLXXBroadcast() {
        clxxReceiver = new CLXXReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("clxx");
        registerReceiver(clxxReceiver, intentFilter);
        cxsjReceiver = new CXSJReceiver();
        IntentFilter cxsjIntentFilter = new IntentFilter();
        cxsjIntentFilter.addAction("cxsj");
        registerReceiver(cxsjReceiver, cxsjIntentFilter);
        clgzReceiver = new CLGZReceiver();
        IntentFilter clgzIntentFilter = new IntentFilter();
        clgzIntentFilter.addAction("clgz");
        registerReceiver(clgzReceiver, clgzIntentFilter);
        wzcxReceiver = new WZCXReceiver();
        IntentFilter wzcxIntentFilter = new IntentFilter();
        wzcxIntentFilter.addAction("wzcx");
        registerReceiver(wzcxReceiver, wzcxIntentFilter);
        dyztReceiver = new DYZTReceiver();
        IntentFilter dyztIntentFilter = new IntentFilter();
        dyztIntentFilter.addAction("dyzt");
        registerReceiver(dyztReceiver, dyztIntentFilter);
        zdsgReceiver = new ZDSGReceiver();
        IntentFilter zdsgIntentFilter = new IntentFilter();
        zdsgIntentFilter.addAction("zdsg");
        registerReceiver(zdsgReceiver, zdsgIntentFilter);
        bywxReceiver = new BYWXReceiver();
        IntentFilter bywxIntentFilter = new IntentFilter();
        bywxIntentFilter.addAction("bywx");
        registerReceiver(bywxReceiver, bywxIntentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(clxxReceiver);
        unregisterReceiver(cxsjReceiver);
        unregisterReceiver(wzcxReceiver);
        unregisterReceiver(dyztReceiver);
        unregisterReceiver(zdsgReceiver);
        unregisterReceiver(clgzReceiver);
        unregisterReceiver(bywxReceiver);
    }

    /**
     * On "cxsj", if entry 0 was not selected here, it is replaced with the entity from the
     * "CXSJFragment" extra and the grid is refreshed; a selected entry is left as it is.
     */
    private class CXSJReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(0).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("CXSJFragment");
                entities.remove(0);
                entities.add(0, entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles index 1 and the "CLXXFragment" extra the same way, but refreshes the grid whether or
     * not it replaced the entry.
     */
    private class CLXXReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(1).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("CLXXFragment");
                entities.remove(1);
                entities.add(1, entity);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * On "wzcx", replaces unselected entry 2 with the "WZCXFragment" extra and refreshes.
     */
    private class WZCXReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(2).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("WZCXFragment");
                entities.remove(2);
                entities.add(2, entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On "dyzt", replaces unselected entry 3 with the "DYZTFragment" extra and refreshes.
     */
    private class DYZTReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(3).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("DYZTFragment");
                entities.remove(3);
                entities.add(3, entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On "zdsg", replaces unselected entry 4 with the "ZDSGFragment" extra and refreshes.
     */
    private class ZDSGReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(4).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("ZDSGFragment");
                entities.remove(4);
                entities.add(4, entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On "clgz", replaces unselected entry 5, the valuation check with type 6, with the
     * "CLGZFragment" extra and refreshes.
     */
    private class CLGZReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(5).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("CLGZFragment");
                entities.remove(5);
                entities.add(5, entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * On "bywx", replaces unselected entry 6, the maintenance check with type 7, with the
     * "BYWXFragment" extra and refreshes.
     */
    private class BYWXReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!entities.get(6).isCheck()) {
                OneKeyCheckNextEntity entity = (OneKeyCheckNextEntity) intent.getSerializableExtra("BYWXFragment");
                entities.remove(6);
                entities.add(6, entity);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
