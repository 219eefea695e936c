/*
 * Shows a seven-part report in two linked pagers: a cover-flow strip of images built from each
 * report entry's resource id, and a content pager with one fragment per report section. getMessage
 * reads the intent extras, collects the seven image ids and calls initCoverFlow. initCoverFlow
 * builds the cover pager, then initFragmentAndSetAdapter builds the fragments and links the
 * pagers. setListener then keeps the section title in step with whichever pager changes page. The
 * resIds list, cover adapter, token and lience value are shared by all seven fragments, and the
 * back and close buttons leave the screen through onClick.
 */
package com.misadex.cheerdai.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.LinkagePager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.CheckReportDetailsAdapter;
import com.misadex.cheerdai.adapter.ViewPagerAdapter;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.fragment.BYWXFragment;
import com.misadex.cheerdai.fragment.CLGZFragment;
import com.misadex.cheerdai.fragment.CLWZFragment;
import com.misadex.cheerdai.fragment.CLXXFragment;
import com.misadex.cheerdai.fragment.CXSJFragment;
import com.misadex.cheerdai.fragment.DYZTFragment;
import com.misadex.cheerdai.fragment.ZDSGFragment;
import com.misadex.cheerdai.net.OneKeyCheckLoadingNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.StatusBarColorUtils;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

/**
 * 查看报告详情界面
 */
public class CheckReportDetailsActivity extends BaseActivity {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    private ViewPagerAdapter coverAdapter;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;
    @InjectView(R.id.pager_container)
    LinkagePagerContainer pagerContainer;
    @InjectView(R.id.pager)
    LinkagePager pager;

    /**
     * Image resource ids, one per report section, in the same order as entities; the cover adapter
     * and every fragment are handed this same list object.
     */
    private List<Integer> resIds;
    /**
     * Raw lience extra; it is shown upper-cased after 川 in the title and passed to every
     * fragment's arguments.
     */
    private String lience;
    /**
     * Start page taken from the intent, -1 when the extra is absent; both pagers are set to it.
     */
    private int position;
    private String token;
    private String changeTitle;
    /**
     * Report entries from the intent; indexes 0 to 6 map to the seven fragments in the order they
     * are built.
     */
    private List<OneKeyCheckNextEntity> entities;
    private DYZTFragment dyztFragment;
    private ZDSGFragment zdsgFragment;
    private CLGZFragment clgzFragment;
    private BYWXFragment bywxFragment;
    private CLWZFragment clwzFragment;
    private CLXXFragment clxxFragment;
    private CXSJFragment cxsjFragment;
    private boolean isUpdate;//各页面是否显示修改报告详情按钮

    /**
     * Fragments in page order 0 to 6; onPageSelected indexes into this list, so this order must
     * match the titles in the listener switches.
     */
    private List<Fragment> fragments;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_check_report_details);

        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlClose.setVisibility(View.VISIBLE);
        // resIds must exist before getMessage runs, because getMessage appends to it.
        resIds = new ArrayList<>();
        getMessage();
    }

    private void getMessage() {
        isUpdate = getIntent().getBooleanExtra("update", false);
        lience = getIntent().getStringExtra("lience");
        // The intent must carry a lience extra; calling toUpperCase on null throws.
        tvTitle.setText("川" + lience.toUpperCase());
        entities = (List<OneKeyCheckNextEntity>) getIntent().getSerializableExtra("report");
        token = UserInfo.getInstance(context).getUser_Token();
        position = getIntent().getIntExtra("position", -1);
        changeTitle = getIntent().getStringExtra("changeTitle");
        tvChangeTitle.setText(changeTitle);

        // Needs at least seven entries, or get throws IndexOutOfBoundsException. Inserting at
        // index i into a list of size i appends, so resIds entry i pairs with entities entry i.
        for (int i = 0; i < 7; i++) {
            resIds.add(i, entities.get(i).getResIds());
        }
        initCoverFlow();
    }

    private void initCoverFlow() {

        // The pager inside the container becomes the cover strip; with seven pages, an offscreen
        // limit of 7 keeps every page built.
        LinkagePager cover = pagerContainer.getViewPager();
        coverAdapter = new ViewPagerAdapter(resIds, context);
        cover.setAdapter(coverAdapter);
        cover.setOffscreenPageLimit(7);
        // The builder applies the margin, scale, spacing and rotation effect to the cover pager;
        // its return value is not kept.
        new CoverFlow.Builder()
                .withLinkage(cover)
                .pagerMargin(30f)
                .scale(0.3f)
                .spaceSize(10f)
                .rotationY(0.5f)
                .build();
        //创建Fragment 并设置适配器
        initFragmentAndSetAdapter(cover, coverAdapter);
    }

    /**
     * Builds the seven fragments in a fixed order. Each gets its entity under a section-specific
     * key, plus token and lience, in its arguments, and gets the shared resIds and cover adapter
     * through setters. Every fragment except the CXSJ one also receives isUpdate.
     */
    private void initFragmentAndSetAdapter(LinkagePager cover, ViewPagerAdapter coverAdapter) {
        fragments = new ArrayList<>();
        //车型数据
        cxsjFragment = new CXSJFragment();
        Bundle cxsjBundle = new Bundle();
        cxsjBundle.putString("token", token);
        cxsjBundle.putString("lience", lience);
        cxsjBundle.putSerializable("cxsj", entities.get(0));
        cxsjFragment.setArguments(cxsjBundle);
        cxsjFragment.setResIds(resIds);
        cxsjFragment.setViewPagerAdapter(coverAdapter);
        fragments.add(cxsjFragment);

        //车辆信息
        clxxFragment = new CLXXFragment();
        Bundle clxxBundle = new Bundle();
        clxxFragment.setResIds(resIds);
        clxxFragment.setAdapter(coverAdapter);
        clxxFragment.setUpdateButtonIsVisiable(isUpdate);
        clxxBundle.putString("lience", lience);
        clxxBundle.putString("token", token);
        clxxBundle.putSerializable("clxx", entities.get(1));
        clxxFragment.setArguments(clxxBundle);
        fragments.add(clxxFragment);

        //车辆违章
        clwzFragment = new CLWZFragment();
        Bundle clwzBundle = new Bundle();
        clwzFragment.setViewPagerAdapter(coverAdapter);
        clwzFragment.setResIds(resIds);
        clwzFragment.setUpdateButtonIsVisiable(isUpdate);
        clwzBundle.putString("lience", lience);
        clwzBundle.putString("token", token);
        clwzBundle.putSerializable("clwz", entities.get(2));
        clwzFragment.setArguments(clwzBundle);
        fragments.add(clwzFragment);

        //抵押状态
        dyztFragment = new DYZTFragment();
        Bundle dyztBundle = new Bundle();
        dyztFragment.setResIds(resIds);
        dyztFragment.setViewPagerAdapter(coverAdapter);
        dyztFragment.setUpdateButtonIsVisiable(isUpdate);
        dyztBundle.putString("lience", lience);
        dyztBundle.putString("token", token);
        dyztBundle.putSerializable("dyzt", entities.get(3));
        dyztFragment.setArguments(dyztBundle);
        fragments.add(dyztFragment);

        //重大事故
        zdsgFragment = new ZDSGFragment();
        Bundle zdsgBundle = new Bundle();
        zdsgBundle.putString("token", token);
        zdsgBundle.putString("lience", lience);
        zdsgFragment.setResIds(resIds);
        zdsgFragment.setUpdateButtonIsVisiable(isUpdate);
        zdsgFragment.setViewPagerAdapter(coverAdapter);
        zdsgBundle.putSerializable("zdsg", entities.get(4));
        zdsgFragment.setArguments(zdsgBundle);
        fragments.add(zdsgFragment);

        //车辆估值
        clgzFragment = new CLGZFragment();
        clgzFragment.setViewPagerAdapter(coverAdapter);
        clgzFragment.setResIds(resIds);
        clgzFragment.setUpdateButtonIsVisiable(isUpdate);
        Bundle clgzBundle = new Bundle();
        clgzBundle.putString("lience", lience);
        clgzBundle.putString("token", token);
        clgzBundle.putSerializable("clgz", entities.get(5));
        clgzFragment.setArguments(clgzBundle);
        fragments.add(clgzFragment);

        //保养维修
        bywxFragment = new BYWXFragment();
        bywxFragment.setResIds(resIds);
        bywxFragment.setViewPagerAdapter(coverAdapter);
        Bundle bywxBundle = new Bundle();
        bywxBundle.putString("lience", lience);
        bywxBundle.putString("token", token);
        bywxFragment.setUpdateButtonIsVisiable(isUpdate);
        bywxBundle.putSerializable("bywx", entities.get(6));
        bywxFragment.setArguments(bywxBundle);
        fragments.add(bywxFragment);

        CheckReportDetailsAdapter adapter = new CheckReportDetailsAdapter(getSupportFragmentManager(), fragments);
        // The cover is positioned before the two pagers are linked; the content pager is moved to
        // the same page afterwards, with smooth scrolling.
        cover.setCurrentItem(position);

        // With seven pages and a limit of 6, every other fragment stays alive from any page; for
        // example, from page 0 the pages 1 to 6 are all within range.
        pager.setOffscreenPageLimit(6);
        pager.setAdapter(adapter);

        // The link is set in both directions so that moving either pager moves the other.
        cover.setLinkagePager(pager);
        pager.setLinkagePager(cover);
        pager.setCurrentItem(position,true);
        setListener(cover);
    }

    private void setListener(LinkagePager cover) {
        // Selecting a content page marks that fragment visible and sets the matching title; the
        // titles follow the fragment order built above.
        pager.addOnPageChangeListener(new LinkagePager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        fragments.get(0).setUserVisibleHint(true);
                        tvChangeTitle.setText("车型数据");
                        break;
                    case 1:
                        fragments.get(1).setUserVisibleHint(true);
                        tvChangeTitle.setText("车辆信息");
                        break;
                    case 2:
                        fragments.get(2).setUserVisibleHint(true);
                        tvChangeTitle.setText("违章查询");
                        break;
                    case 3:
                        fragments.get(3).setUserVisibleHint(true);
                        tvChangeTitle.setText("抵押状态");
                        break;
                    case 4:
                        fragments.get(4).setUserVisibleHint(true);
                        tvChangeTitle.setText("重大事故");
                        break;
                    case 5:
                        fragments.get(5).setUserVisibleHint(true);
                        tvChangeTitle.setText("车辆估值");
                        break;
                    case 6:
                        fragments.get(6).setUserVisibleHint(true);
                        tvChangeTitle.setText("保养维修");
                        break;

                }
            }
        });

        // The cover listener only updates the title; fragment visibility is set only by the
        // content pager's listener.
        cover.addOnPageChangeListener(new LinkagePager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        tvChangeTitle.setText("车型数据");
                        break;
                    case 1:
                        tvChangeTitle.setText("车辆信息");
                        break;
                    case 2:
                        tvChangeTitle.setText("违章查询");
                        break;
                    case 3:
                        tvChangeTitle.setText("抵押状态");
                        break;
                    case 4:
                        tvChangeTitle.setText("重大事故");
                        break;
                    case 5:
                        tvChangeTitle.setText("车辆估值");

                        break;
                    case 6:
                        tvChangeTitle.setText("保养维修");

                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_close})
    public void onClick(View view) {
        // Both buttons clear the static OneKeyCheckLoadingNet.loadingNet. Back then finishes only
        // this activity, while close calls ActivityManager.exit first.
        switch (view.getId()) {
            case R.id.rl_back:
                OneKeyCheckLoadingNet.loadingNet = null;
                finish();
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                OneKeyCheckLoadingNet.loadingNet = null;

                break;

        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The analytics resume is reported from initData and paired with the pause report in
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
