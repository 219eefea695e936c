/*
 * Shows a fixed traffic violation example as a two-row list. initView puts the header into its
 * finished state with the query icon and texts. setAdapter then builds a list of two empty
 * WZCXEntity items and binds a CommonAdapter that writes sample violation details into the first
 * row. The back row closes the screen through onClick.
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
import com.misadex.cheerdai.entity.WZCXEntity;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CLWZExampleActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.listView)
    ListView listView;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_clwzexample);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_wzxc_re);
        rlLoading.setVisibility(View.GONE);
        tvCarTypeDown.setText("违章查询");
        tvTitle.setText("川A2K8**");
        setAdapter();
    }

    private List<WZCXEntity> entities;
    private CommonAdapter<WZCXEntity> adapter;
    private void setAdapter() {
        entities = new ArrayList<>();
        // The two empty entities only set the row count; convert reads nothing from them.
        entities.add(new WZCXEntity());
        entities.add(new WZCXEntity());
        adapter = new CommonAdapter<WZCXEntity>(context, R.layout.clwz_fragment_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, WZCXEntity item, int position) {
                // Only position 0 gets text: time, points, description, fine and place. Position 1
                // keeps whatever the inflated or reused row already shows.
                if (position == 0) {
                    viewHolder.setText(R.id.tv_time, "2016-01-07 16:25:05");
                    viewHolder.setText(R.id.tv_integral,"2");
                    viewHolder.setText(R.id.tv_content, "机动车违反禁令标志指示的");
                    viewHolder.setText(R.id.tv_amerce, "200");
                    viewHolder.setText(R.id.tv_place,"升华路");
                }
            }
        };
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
