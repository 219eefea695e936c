/*
 * Shows a fixed sample of the accident-record screen and makes no network request. initView shows
 * the finished panel with a set title and label. setAdapter then fills the list with one blank
 * ZDSGFragmentEntity. Because convert binds nothing, that row shows whatever zdsg_listview_item
 * holds by default.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.ZDSGFragmentEntity;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZDSGExampleActivity extends BaseActivity {
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.listView)
    ListView listView;
    private CommonAdapter<ZDSGFragmentEntity> adapter;
    private List<ZDSGFragmentEntity> entities;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_zdsgexample);
        StatusBarColorUtils.setColor(ZDSGExampleActivity.this
                , getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        // Only the finished panel is shown; the masked plate in the title is fixed text and is not
        // read from the intent.
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_zdsg_re);
        rlLoading.setVisibility(View.GONE);

        tvCarTypeDown.setText("重大事故");
        tvTitle.setText("川A2K8**");
        setAdapter();
    }

    private void setAdapter() {
        entities = new ArrayList<>();
        // The loop bound of 1 gives exactly one sample row.
        for (int i = 0; i < 1; i++) {
            entities.add(new ZDSGFragmentEntity());
        }
        listView.setAdapter(adapter = new CommonAdapter<ZDSGFragmentEntity>(context, R.layout.zdsg_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, ZDSGFragmentEntity item, int position) {

            }
        });
    }

    /**
     * Back only closes this screen; unlike ZDSGActivity, it shows no toast.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
