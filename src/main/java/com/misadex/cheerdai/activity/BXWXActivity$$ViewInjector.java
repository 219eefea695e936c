/*
 * Binds BXWXActivity's view fields to the views found in a source, and sends clicks on four of
 * them to the activity's click handler. inject looks up each id through the ButterKnife.Finder,
 * casts the result to the field's type and stores it on the target. For rl_back, rl_close,
 * btn_queryAgain and btn_notTry it also installs a listener that forwards the clicked view to
 * target.onClick. reset nulls every field that inject assigns, so the two methods have to cover
 * the same set of fields.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.CustomExpandableListView;

import me.itangqi.waveloadingview.WaveLoadingView;

public class BXWXActivity$$ViewInjector {
    /**
     * Assigns 27 fields in a fixed order, reusing one View local for every lookup. source is the
     * object the Finder searches. Each cast has to match the view class that the layout gives that
     * id, or a ClassCastException is thrown at that step and the fields after it stay unset.
     */
    public static void inject(ButterKnife.Finder finder, final BXWXActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent. The quoted text names the field, and the
        // handler where there is one, for that failure's message rather than the numeric id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) view;
        // The anonymous listener captures target, which is why the parameter is final. It passes
        // the clicked view through unchanged, so the activity's single onClick tells the sources
        // apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(
                                p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
        target.rlClose = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(
                                p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = (TextView) view;
        // rl_right is bound as a field only and gets no listener here, unlike rl_back and
        // rl_close.
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
        target.rlLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
        target.tvCarTypeUp = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
        target.llUp = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
        target.tvCarTypeDown = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_loadingRoute, "field 'ivLoadingRoute'");
        target.ivLoadingRoute = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
        target.ivLoading = (ImageView) view;
        view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'");
        target.waveLoadingView = (WaveLoadingView) view;
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
        target.rlLoading = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
        target.ivFinish = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
        target.rlFinish = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'");
        target.ivFail = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_fail, "field 'rlFail'");
        target.rlFail = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ll_down, "field 'llDown'");
        target.llDown = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = (LinearLayout) view;
        // btn_queryAgain is wired the same way as the two layouts above, and its id is one of the
        // cases handled in the activity's switch.
        view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
        target.btnQueryAgain = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(
                                p0
                        );
                    }
                });
        // btn_notTry is the last of the four views forwarded to onClick.
        view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
        target.btnNotTry = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(
                                p0
                        );
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
        target.llFail = (LinearLayout) view;
        // Bound as the custom expandable list type; the activity later adds its inflated header
        // and footer to this view.
        view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
        target.expandableListview = (CustomExpandableListView) view;
        view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
        target.llFinish = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_noValue, "field 'tvNoValue'");
        target.tvNoValue = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_loadNoFinish, "field 'llLoadNoFinish'");
        target.llLoadNoFinish = (LinearLayout) view;
    }

    /**
     * Nulls the same 27 fields that inject sets, dropping the activity's references to the views.
     * The listeners that inject attached stay on the views themselves, because nothing here
     * removes them.
     */
    public static void reset(BXWXActivity target) {
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlClose = null;
        target.tvRight = null;
        target.rlRight = null;
        target.rlLayout = null;
        target.tvCarTypeUp = null;
        target.llUp = null;
        target.tvCarTypeDown = null;
        target.ivLoadingRoute = null;
        target.ivLoading = null;
        target.waveLoadingView = null;
        target.rlLoading = null;
        target.ivFinish = null;
        target.rlFinish = null;
        target.ivFail = null;
        target.rlFail = null;
        target.llDown = null;
        target.llLoading = null;
        target.btnQueryAgain = null;
        target.btnNotTry = null;
        target.llFail = null;
        target.expandableListview = null;
        target.llFinish = null;
        target.tvNoValue = null;
        target.llLoadNoFinish = null;
    }
}
