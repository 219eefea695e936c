/*
 * Shows a sample maintenance-and-repair report built from a JSON string held in the class rather
 * than fetched over the network. initView adds a header and a footer to the ExpandableListView
 * first, because findView stores the header's description text and the footer's RecyclerView in
 * fields that parseData and setAdapter later fill. parseData splits the JSON into car-info groups
 * for the list and image entries for the RecyclerView. Each image row loads its picture and opens
 * a photo preview on tap. The header's report row and the footer's image row each toggle their
 * section open and closed.
 */
package com.misadex.cheerdai.activity;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.BYWXExListViewAdapter;
import com.misadex.cheerdai.customview.ExGridView;
import com.misadex.cheerdai.customview.FullyLinearLayoutManager;
import com.misadex.cheerdai.entity.BYWXFragmentEntity;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述     保养维修示例
 */

public class BYWXExampleActivity extends BaseActivity{


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.expandable_listview)
    ExpandableListView expandableListview;

    private ExGridView gridView;
    /**
     * tv_title and tv_desc are looked up in the header layout rather than injected; tv_desc
     * receives result_description.
     */
    private TextView tv_desc,tv_title;
    private ImageView iv_down;
    private RecyclerView recyclerView;
    private CommonAdapter<BYWXFragmentEntity.ImageBean> adapter;
    private BYWXExListViewAdapter bywxExListViewAdapter;

    /**
     * Sample report: four car_info entries, each with title, desc, status and reportDescription,
     * two image entries with imagePath, and a result_description text.
     */
    private String parse = "{\"car_info\":[{\"title\":\"结构部件\",\"desc\":\"正常\",\"status\":1,\"reportDescription\":\"原始记录中并未显示公里异常等记录。注：历史记录仅供参考，请您以实际车况为主。\"},{\"title\":\"发动机\",\"desc\":\"正常\",\"status\":1,\"reportDescription\":\"原始记录中并未显示发动机异常、维修等记录。注：历史记录仅供参考，请您以实际车况为主。\"},{\"title\":\"里程数\",\"desc\":\"正常\",\"status\":1,\"reportDescription\":\"原始记录中并未显示关于本车结构部件的维修工项等记录。注：历史记录仅供参考，请您以实际车况为主。\"},{\"title\":\"安全气囊\",\"desc\":\"正常\",\"status\":1,\"reportDescription\":\"原始记录中并未显示安全气囊系统及其零部件的维修工项\"}],\"image\":[{\"imagePath\":\"http://images.example/Uploads/2016-09-02/20160902163316_1457064174_78757c9394c19f93.png\"},{\"imagePath\":\"http://images.example/Uploads/2016-09-02/20160902163316_1457064174_78757c9394c19f93.png\"}],\"result_description\":\"\\n事故介绍-【详情参见】:\\n此车无4s店事故记录，请您实地看车为准\\n\"}";



    private List<BYWXFragmentEntity.CarInfoBean> carInfoBeans = new ArrayList<>();
    private List<BYWXFragmentEntity.ImageBean> entities = new ArrayList<>();

    /**
     * Image paths in the order rows were first bound; the preview receives this list with a row
     * position as its start index.
     */
    private ArrayList<String> urls = new ArrayList<>();

    /**
     * While true, image rows are fully bound; it turns false once the last position has been
     * bound.
     */
    private boolean isLoadOntTime = true;
    /**
     * This flag and isClickImage both start true, meaning the section is open; each click flips
     * it.
     */
    private boolean isClickReport = true;
    private boolean isClickImage = true;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_bywxexample);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_bywx_re);
        rlLoading.setVisibility(View.GONE);
        tvCarTypeDown.setText("保养维修");
        tvTitle.setText("川A2K8**");

        addHeaderView();
        addFooterView();

        parseData();
    }

    private void parseData() {
        BYWXFragmentEntity entity = JSON.parseObject(parse, BYWXFragmentEntity.class);

        // The entity holds car_info and image as JSON text, so each is parsed again into typed
        // beans.
        List<BYWXFragmentEntity.CarInfoBean> carInfoBeanes = JSON.
                parseArray(entity.getCar_info(), BYWXFragmentEntity.CarInfoBean.class);

        // Gives each car-info bean a one-item description list holding its reportDescription; with
        // the sample data, each of the four beans gets one entry.
        for (int i = 0; i < carInfoBeanes.size(); i++) {
            BYWXFragmentEntity.CarInfoBean.DescritionBean descritionBean = new BYWXFragmentEntity.CarInfoBean.DescritionBean();
            descritionBean.setMessage(carInfoBeanes.get(i).getReportDescription());
            List<BYWXFragmentEntity.CarInfoBean.DescritionBean> descritionBeans = new ArrayList<>();
            descritionBeans.add(descritionBean);
            carInfoBeanes.get(i).setDescritionBeans(descritionBeans);
        }
        carInfoBeans.addAll(carInfoBeanes);

        List<BYWXFragmentEntity.ImageBean> imageBeans = JSON.parseArray(entity.getImage(), BYWXFragmentEntity.ImageBean.class);
        entities.addAll(imageBeans);

        // The adapters are created only after both lists are filled.
        setAdapter();

        tv_desc.setText(entity.getResult_description());
    }


    private void addFooterView() {
        View footer = LayoutInflater.from(context).inflate(R.layout.common_bxwx_footer, null);
        findView(footer,false);
        expandableListview.addFooterView(footer);
    }

    private void addHeaderView() {
        View header = LayoutInflater.from(context).inflate(R.layout.common_bxwx, null);
        findView(header,true);
        expandableListview.addHeaderView(header);
    }

    /**
     * The header branch stores its views in fields. The footer branch keeps its arrow and image
     * area as final locals captured by its listener, and configures the RecyclerView.
     */
    private void findView(View view, boolean isHeader) {
        if(isHeader) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_desc = (TextView) view.findViewById(R.id.tv_descrition);
            RelativeLayout rl_report = (RelativeLayout) view.findViewById(R.id.rl_report);
            iv_down = (ImageView) view.findViewById(R.id.iv_down);
            rl_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first click hides the description and shows the down arrow; the next
                    // click restores the right arrow and the text.
                    if (isClickReport) {
                        iv_down.setImageResource(R.drawable.icon_expandable_down);
                        tv_desc.setVisibility(View.GONE);
                        isClickReport = false;
                    } else {
                        iv_down.setImageResource(R.drawable.icon_right);
                        tv_desc.setVisibility(View.VISIBLE);
                        isClickReport = true;
                    }
                }
            });
        }else {
            RelativeLayout rl_cls = (RelativeLayout) view.findViewById(R.id.rl_lcs);
            final ImageView iv_down = (ImageView) view.findViewById(R.id.iv_down);
            final RelativeLayout rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
            rl_cls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Vertical scrolling is turned off on the RecyclerView, leaving scroll gestures to the
            // ExpandableListView that contains the footer.
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
    }

    private void setAdapter() {
        bywxExListViewAdapter = new BYWXExListViewAdapter(context, carInfoBeans);
        expandableListview.setAdapter(bywxExListViewAdapter);
        // The group list uses carInfoBeans, and the footer's RecyclerView lists entities through
        // gridview_item rows.
        recyclerView.setAdapter(adapter = new CommonAdapter<BYWXFragmentEntity.ImageBean>(context, R.layout.gridview_item,entities) {
            @Override
            protected void convert(ViewHolder viewHolder, BYWXFragmentEntity.ImageBean item, int position) {
                // setValue runs only while the flag is true; after the row at entities.size() - 1
                // binds, later binds skip it. With the two sample images, positions 0 and 1 are
                // set up, and any rebind afterwards loads no image, adds no url and sets no
                // listener.
                if (isLoadOntTime) {
                    setValue(viewHolder, item, position);
                }
                if (position == entities.size() - 1)
                    isLoadOntTime = false;

            }
        });


    }

    private void setValue(final ViewHolder viewHolder, final BYWXFragmentEntity.ImageBean item, final int position) {
        final ImageView imageView = viewHolder.getView(R.id.imageView);
        // Empty paths skip the image load but are still added to urls, so each bound row adds
        // exactly one url.
        if(!item.getImagePath().equals(""))
            Glide.with(context).load(Uri.parse(item.getImagePath())).into(imageView);
        urls.add(item.getImagePath());

            viewHolder.setOnClickListener(R.id.imageView,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A single image opens the preview with just that path. Otherwise the whole
                    // urls list opens at this row's position; for example, tapping row 1 of two
                    // opens at index 1.
                    if(entities.size() == 1) {
                        startActivity(BGAPhotoPreviewActivity.newIntent(context, null, item.getImagePath(), true));
                    } else
                        startActivity(BGAPhotoPreviewActivity.newIntent(context, null, urls, position, true));
                }
            });
    }

    /**
     * The back area, wired by the injector, closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
    finish();
    }
}
