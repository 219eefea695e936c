/*
 * Shows grouped vehicle data in an expandable list built from a JSON string held in a field. After
 * setLayout sets the content view, initView configures the header views, then parserData turns the
 * JSON into entities and setAdapter binds them. That order matters, since setAdapter reads the
 * entities list that parserData creates. Each top-level "info" group carries a name and an
 * "infodata" array of title/value pairs, so parsing runs in two stages: first the groups, then
 * each group's pairs into DataBeans. The back view closes the activity.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.CLSJExListViewAdapter;
import com.misadex.cheerdai.entity.CLSJFragmentEntity;
import com.misadex.cheerdai.entity.Report;
import com.misadex.cheerdai.util.ExpandableListViewUtils;
import com.misadex.cheerdai.util.ListViewUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：查询示例
 */
public class CXSJExampleActivity extends BaseActivity {
    /**
     * These six fields are assigned by the generated view injector and must be non-null before
     * initView runs, because initView dereferences them without checks.
     */
    @InjectView(R.id.expandable_listview)
    ExpandableListView expandableListview;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    /**
     * Created by setAdapter from entities and attached to expandableListview; nothing else in this
     * class reads it.
     */
    private CLSJExListViewAdapter adapter;
    /**
     * Null until parserData fills it, so any code that uses it, setAdapter included, must run
     * after parserData.
     */
    private List<CLSJFragmentEntity> entities;
    /**
     * JSON source for the list: an object whose "info" array holds groups, each with a "name" and
     * an "infodata" array of {"title","value"} objects. Many value fields are empty strings, and
     * every value, numeric or not, is written as a string.
     */
    private String parse = "{\"info\":[{\"name\":\"基本参数\",\"infodata\":[{\"title\":\"市区工况油耗\",\"value\":\"\"},{\"title\":\"长*宽*高(mm)\",\"value\":\"4783*1810*1442\"},{\"title\":\"实测100-0km/h制动(m)\",\"value\":\"38.7\"},{\"title\":\"变速箱\",\"value\":\"7挡手自一体\"},{\"title\":\"工信部综合油耗(L/100km)\",\"value\":\"6.3\"},{\"title\":\"整车质保\",\"value\":\"三年不限公里\"},{\"title\":\"发动机\",\"value\":\"2.0T 184马力 L4\"},{\"title\":\"官方0-100km/h加速(s)\",\"value\":\"7.8\"},{\"title\":\"级别\",\"value\":\"中型车\"},{\"title\":\"最高车速(km/h)\",\"value\":\"226\"},{\"title\":\"厂商\",\"value\":\"北京奔驰\"},{\"title\":\"市郊工况油耗\",\"value\":\"\"},{\"title\":\"车身结构\",\"value\":\"4门5座三厢车\"}]},{\"name\":\"车身\",\"infodata\":[{\"title\":\"整备质量(kg)\",\"value\":\"\"},{\"title\":\"货箱尺寸(mm)\",\"value\":\"\"},{\"title\":\"行李箱电动吸合门\",\"value\":\"\"},{\"title\":\"座位数(个)\",\"value\":\"5\"},{\"title\":\"开门方式\",\"value\":\"\"},{\"title\":\"行李厢容积(L)\",\"value\":\"\"},{\"title\":\"高度(mm)\",\"value\":\"1442\"},{\"title\":\"宽度(mm)\",\"value\":\"1810\"},{\"title\":\"行李箱打开方式\",\"value\":\"\"},{\"title\":\"油箱容积(L)\",\"value\":\"\"},{\"title\":\"长度(mm)\",\"value\":\"4783\"},{\"title\":\"后轮距(mm)\",\"value\":\"1545\"},{\"title\":\"行李箱盖开合方式\",\"value\":\"\"},{\"title\":\"最小离地间隙(mm)\",\"value\":\"\"},{\"title\":\"轴距(mm)\",\"value\":\"2920\"},{\"title\":\"后排车门开启方式\",\"value\":\"\"},{\"title\":\"最大载重质量(kg)\",\"value\":\"\"},{\"title\":\"车门数(个)\",\"value\":\"4\"},{\"title\":\"前轮距(mm)\",\"value\":\"1563\"}]},{\"name\":\"发动机\",\"infodata\":[{\"title\":\"最大扭矩转速(rpm)\",\"value\":\"1200-4000\"},{\"title\":\"燃料形式\",\"value\":\"汽油\"},{\"title\":\"发动机特有技术\",\"value\":\"\"},{\"title\":\"缸盖材料\",\"value\":\"铝\"},{\"title\":\"最大扭矩(N·m)\",\"value\":\"300\"},{\"title\":\"气缸数(个)\",\"value\":\"4\"},{\"title\":\"发动机型号\",\"value\":\"M274\"},{\"title\":\"缸径(mm)\",\"value\":\"\"},{\"title\":\"最大功率转速(rpm)\",\"value\":\"5500\"},{\"title\":\"气缸排列形式\",\"value\":\"L型\"},{\"title\":\"压缩比\",\"value\":\"\"},{\"title\":\"缸体材料\",\"value\":\"铝\"},{\"title\":\"气门结构\",\"value\":\"\"},{\"title\":\"最大功率(kW)\",\"value\":\"135\"},{\"title\":\"配气机构\",\"value\":\"DOHC\"},{\"title\":\"每缸气门数(个)\",\"value\":\"4\"},{\"title\":\"供油方式\",\"value\":\"直喷\"},{\"title\":\"环保标准\",\"value\":\"欧5\"},{\"title\":\"发动机位置\",\"value\":\"\"},{\"title\":\"排量(mL)\",\"value\":\"1991\"},{\"title\":\"进气形式\",\"value\":\"涡轮增压\"},{\"title\":\"最大马力(Ps)\",\"value\":\"184\"},{\"title\":\"燃油标号\",\"value\":\"97#\"},{\"title\":\"排量(L)\",\"value\":\"2.0\"},{\"title\":\"行程(mm)\",\"value\":\"\"}]},{\"name\":\"车体\",\"infodata\":[{\"title\":\"车篷型式\",\"value\":\"\"},{\"title\":\"车顶型式\",\"value\":\"\"},{\"title\":\"车顶行李箱架\",\"value\":\"\"}]},{\"name\":\"电动机\",\"infodata\":[{\"title\":\"电池支持最高续航里程(km)\",\"value\":\"\"},{\"title\":\"电池容量(kWh)\",\"value\":\"\"},{\"title\":\"电动机最大扭矩(N·m)\",\"value\":\"\"},{\"title\":\"电动机最大功率(kW)\",\"value\":\"\"}]},{\"name\":\"变速箱\",\"infodata\":[{\"title\":\"简称\",\"value\":\"7挡手自一体\"},{\"title\":\"挡位个数\",\"value\":\"7\"},{\"title\":\"换档拨片\",\"value\":\"\"},{\"title\":\"变速箱类型\",\"value\":\"自动变速箱(AT)\"}]},{\"name\":\"底盘转向\",\"infodata\":[{\"title\":\"后悬架类型\",\"value\":\"多连杆独立悬架\"},{\"title\":\"助力类型\",\"value\":\"电动助力\"},{\"title\":\"前悬架类型\",\"value\":\"多连杆独立悬架\"},{\"title\":\"驱动方式\",\"value\":\"前置后驱\"},{\"title\":\"中央差速器结构\",\"value\":\"\"},{\"title\":\"车体结构\",\"value\":\"承载式\"},{\"title\":\"四驱形式\",\"value\":\"\"}]},{\"name\":\"车轮制动\",\"infodata\":[{\"title\":\"前轮毂规格\",\"value\":\"\"},{\"title\":\"前制动器类型\",\"value\":\"通风盘式\"},{\"title\":\"驻车制动类型\",\"value\":\"电子驻车制动\"},{\"title\":\"备胎规格\",\"value\":\"\"},{\"title\":\"后轮胎规格\",\"value\":\"225/50 R17\"},{\"title\":\"后制动器类型\",\"value\":\"盘式\"},{\"title\":\"后轮毂规格\",\"value\":\"\"},{\"title\":\"前轮胎规格\",\"value\":\"225/50 R17\"}]},{\"name\":\"安全装备\",\"infodata\":[{\"title\":\"无钥匙启动系统\",\"value\":\"1\"},{\"title\":\"前排头部气囊(气帘)\",\"value\":\"1\"},{\"title\":\"遥控钥匙\",\"value\":\"1\"},{\"title\":\"安全带限力功能\",\"value\":\"\"},{\"title\":\"儿童锁\",\"value\":\"\"},{\"title\":\"安全带未系提示\",\"value\":\"1\"},{\"title\":\"副驾驶座安全气囊\",\"value\":\"1\"},{\"title\":\"车内中控锁\",\"value\":\"1\"},{\"title\":\"后排中间三点式安全带\",\"value\":\"\"},{\"title\":\"发动机电子防盗\",\"value\":\"1\"},{\"title\":\"主驾驶座安全气囊\",\"value\":\"1\"},{\"title\":\"膝部气囊\",\"value\":\"1\"},{\"title\":\"后排安全带\",\"value\":\"\"},{\"title\":\"ISOFIX儿童座椅接口\",\"value\":\"1\"},{\"title\":\"后排侧气囊\",\"value\":\"\"},{\"title\":\"胎压监测装置\",\"value\":\"1\"},{\"title\":\"前安全带调节\",\"value\":\"\"},{\"title\":\"前排侧气囊\",\"value\":\"1\"},{\"title\":\"无钥匙进入系统\",\"value\":\"\"},{\"title\":\"后排头部气囊(气帘)\",\"value\":\"1\"},{\"title\":\"零胎压继续行驶\",\"value\":\"1\"},{\"title\":\"安全带预收紧功能\",\"value\":\"\"}]},{\"name\":\"内部配置\",\"infodata\":[{\"title\":\"定速巡航\",\"value\":\"1\"},{\"title\":\"真皮方向盘\",\"value\":\"1\"},{\"title\":\"前驻车雷达\",\"value\":\"1\"},{\"title\":\"多功能方向盘\",\"value\":\"1\"},{\"title\":\"方向盘调节\",\"value\":\"1\"},{\"title\":\"后倒车雷达\",\"value\":\"1\"},{\"title\":\"方向盘电动调节\",\"value\":\"\"},{\"title\":\"倒车视频影像\",\"value\":\"\"},{\"title\":\"方向盘记忆设置\",\"value\":\"\"},{\"title\":\"方向盘换挡\",\"value\":\"1\"},{\"title\":\"HUD抬头数字显示\",\"value\":\"\"},{\"title\":\"方向盘加热\",\"value\":\"\"},{\"title\":\"行车电脑显示屏\",\"value\":\"1\"},{\"title\":\"后驻车雷达\",\"value\":\"1\"}]},{\"name\":\"座椅配置\",\"infodata\":[{\"title\":\"后排座椅放倒方式\",\"value\":\"比例放倒\"},{\"title\":\"前排座椅按摩\",\"value\":\"\"},{\"title\":\"真皮/仿皮座椅\",\"value\":\"\"},{\"title\":\"腰部支撑调节\",\"value\":\"1\"},{\"title\":\"前排座椅加热\",\"value\":\"1\"},{\"title\":\"后排座椅加热\",\"value\":\"\"},{\"title\":\"电动座椅记忆\",\"value\":\"\"},{\"title\":\"肩部支撑调节\",\"value\":\"\"},{\"title\":\"前座中央扶手\",\"value\":\"1\"},{\"title\":\"副驾驶座电动调节\",\"value\":\"1\"},{\"title\":\"座椅高低调节\",\"value\":\"1\"},{\"title\":\"后排座椅通风\",\"value\":\"\"},{\"title\":\"第二排靠背角度调节\",\"value\":\"\"},{\"title\":\"后座中央扶手\",\"value\":\"1\"},{\"title\":\"主驾驶座电动调节\",\"value\":\"1\"},{\"title\":\"后排杯架\",\"value\":\"1\"},{\"title\":\"前排座椅通风\",\"value\":\"\"},{\"title\":\"第二排座椅移动\",\"value\":\"\"},{\"title\":\"后排座椅电动调节\",\"value\":\"\"},{\"title\":\"后排座椅按摩\",\"value\":\"\"},{\"title\":\"第三排座椅\",\"value\":\"\"},{\"title\":\"运动风格座椅\",\"value\":\"\"}]},{\"name\":\"多媒体配置\",\"infodata\":[{\"title\":\"后排液晶屏\",\"value\":\"\"},{\"title\":\"扬声器数量\",\"value\":\"\"},{\"title\":\"内置硬盘\",\"value\":\"\"},{\"title\":\"扬声器品牌\",\"value\":\"\"},{\"title\":\"中控台彩色大屏\",\"value\":\"1\"},{\"title\":\"定位互动服务\",\"value\":\"\"},{\"title\":\"GPS导航系统\",\"value\":\"0\"},{\"title\":\"多媒体系统\",\"value\":\"1\"},{\"title\":\"车载电视\",\"value\":\"\"},{\"title\":\"CD支持MP3/WMA\",\"value\":\"1\"},{\"title\":\"外接音源接口(AUX/USB/iPod等)\",\"value\":\"1\"},{\"title\":\"蓝牙/车载电话\",\"value\":\"1\"}]},{\"name\":\"灯光配置\",\"infodata\":[{\"title\":\"自动头灯\",\"value\":\"1\"},{\"title\":\"LED大灯\",\"value\":\"1\"},{\"title\":\"高位(第三)制动灯\",\"value\":\"\"},{\"title\":\"氙气大灯\",\"value\":\"\"},{\"title\":\"转向辅助灯\",\"value\":\"\"},{\"title\":\"LED尾灯\",\"value\":\"\"},{\"title\":\"日间行车灯\",\"value\":\"1\"},{\"title\":\"转向头灯(辅助灯)\",\"value\":\"\"},{\"title\":\"车厢前阅读灯\",\"value\":\"\"},{\"title\":\"大灯高度可调\",\"value\":\"1\"},{\"title\":\"转向头灯\",\"value\":\"\"},{\"title\":\"前大灯自动开闭\",\"value\":\"\"},{\"title\":\"大灯清洗装置\",\"value\":\"\"},{\"title\":\"行李箱灯\",\"value\":\"\"},{\"title\":\"车内氛围灯\",\"value\":\"\"},{\"title\":\"前雾灯\",\"value\":\"\"},{\"title\":\"侧转向灯\",\"value\":\"\"}]},{\"name\":\"玻璃/后视镜\",\"infodata\":[{\"title\":\"防紫外线/隔热玻璃\",\"value\":\"1\"},{\"title\":\"后排侧遮阳帘\",\"value\":\"1\"},{\"title\":\"后视镜记忆\",\"value\":\"\"},{\"title\":\"外后视镜自动防眩目\",\"value\":\"\"},{\"title\":\"遮阳板化妆镜\",\"value\":\"1\"},{\"title\":\"后视镜电动调节\",\"value\":\"1\"},{\"title\":\"内后视镜自动防眩目\",\"value\":\"\"},{\"title\":\"车窗防夹手功能\",\"value\":\"1\"},{\"title\":\"后视镜电动折叠\",\"value\":\"\"},{\"title\":\"感应雨刷\",\"value\":\"1\"},{\"title\":\"后视镜加热\",\"value\":\"1\"},{\"title\":\"后风挡遮阳帘\",\"value\":\"1\"},{\"title\":\"后电动车窗\",\"value\":\"1\"},{\"title\":\"后视镜带侧转向灯\",\"value\":\"\"},{\"title\":\"后排侧隐私玻璃\",\"value\":\"1\"},{\"title\":\"后雨刷\",\"value\":\"\"},{\"title\":\"前电动车窗\",\"value\":\"1\"}]},{\"name\":\"高科技配置\",\"infodata\":[{\"title\":\"中控液晶屏分屏显示\",\"value\":\"\"},{\"title\":\"并线辅助\",\"value\":\"\"},{\"title\":\"夜视系统\",\"value\":\"\"},{\"title\":\"车道偏离预警系统\",\"value\":\"\"},{\"title\":\"发动机启停技术\",\"value\":\"1\"},{\"title\":\"自适应巡航\",\"value\":\"\"},{\"title\":\"全景摄像头\",\"value\":\"\"},{\"title\":\"自动泊车入位\",\"value\":\"1\"},{\"title\":\"主动刹车/主动安全系统\",\"value\":\"1\"},{\"title\":\"整体主动转向系统\",\"value\":\"\"}]},{\"name\":\"空调/冰箱\",\"infodata\":[{\"title\":\"后座出风口\",\"value\":\"1\"},{\"title\":\"车载冰箱\",\"value\":\"\"},{\"title\":\"车内空气调节/花粉过滤\",\"value\":\"\"},{\"title\":\"空调控制方式\",\"value\":\"自动\"},{\"title\":\"温度分区控制\",\"value\":\"1\"},{\"title\":\"后排独立空调\",\"value\":\"\"}]}]}";

    /**
     * Sets the content view first, since views can only be looked up once the layout exists, then
     * colours the status bar with the transparent colour resource.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_cxsjexample);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    /**
     * Makes the finish area visible with its icon, hides the loading overlay and sets both header
     * texts. It then runs parserData before setAdapter, because the adapter is built from the
     * entities list that parserData creates.
     */
    @Override
    protected void initView() {
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_cxsj_re);
        rlLoading.setVisibility(View.GONE);
        tvCarTypeDown.setText("车型数据");
        tvTitle.setText("川A2K8**");
        parserData();
        setAdapter();
    }

    /**
     * Two-stage fastjson parse: the outer string becomes a Report, its info content is parsed as
     * an array of group entities, and each group's own infodata is parsed again into DataBean
     * objects stored through setDataBeans. A malformed string makes fastjson throw a
     * JSONException, and nothing here catches it.
     */
    private void parserData() {
        Report report = JSON.parseObject(parse, Report.class);
        List<CLSJFragmentEntity> cxsjEntities = JSON.parseArray(report.getInfo(), CLSJFragmentEntity.class);
        for (int i = 0; i < cxsjEntities.size(); i++) {
            // A group with no infodata gets null dataBeans rather than an empty list. Every group
            // in parse does have infodata, so with this string only the first branch runs. For
            // example, the group named 变速箱 has four title/value pairs and so ends up with four
            // DataBeans.
            if (cxsjEntities.get(i).getInfodata() != null) {
                cxsjEntities.get(i)
                        .setDataBeans(JSON.parseArray(cxsjEntities.get(i).getInfodata(), CLSJFragmentEntity.DataBean.class));
            } else {
                cxsjEntities.get(i).setDataBeans(null);
            }
        }
        // Copies the parsed groups into a fresh ArrayList, so entities is a list of known type
        // owned by this activity whatever list type parseArray returned.
        entities = new ArrayList<>();
        entities.addAll(cxsjEntities);
    }

    /**
     * Creates the adapter from entities, attaches it, then passes the same view (and adapter) to
     * ExpandableListViewUtils.showTotalItem and ListViewUtils.setExPandableListViewHeight. Both
     * helper calls come after setAdapter, so the adapter they are given is already attached to the
     * view.
     */
    private void setAdapter() {
        adapter = new CLSJExListViewAdapter(context, entities);
        expandableListview.setAdapter(adapter);
        ExpandableListViewUtils.showTotalItem(expandableListview, adapter);
        ListViewUtils.setExPandableListViewHeight(expandableListview);
    }

    /**
     * Bound to the rl_back view by the injector's click listener; finish() closes this activity.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
