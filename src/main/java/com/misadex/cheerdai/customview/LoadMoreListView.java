/*
 * ListView with a footer that either triggers paging or shows an end-of-list text. Scroll
 * callbacks funnel into checkLoadMore, which acts only when a listener is set, no load is running,
 * the list has data, and the last data row is visible. The isLoading flag set there is cleared
 * only by hideFooterView, so the caller must call it after each load to allow the next one.
 */
package com.misadex.cheerdai.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.interfaces.OnRefreshListener;

/**
 * 上拉加载更多的 ListView：滚到最后一条数据时，若可加载（setIsEnable(true)）则底部显示“正在加载...”
 * 并回调 onLoadingMore()，直到 hideFooterView()；不可加载时底部显示 setNumStr 的文字（如“共25条查询记录”）
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private View llFooter;
    private ProgressBar pbFooter;
    private TextView tvFooter;
    private OnRefreshListener listener;
    private boolean isEnable;
    private boolean isLoading;
    private String numStr;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastFirstItem = -1;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View footer = LayoutInflater.from(context).inflate(R.layout.load_more_footer, this, false);
        llFooter = footer.findViewById(R.id.ll_footer);
        pbFooter = (ProgressBar) footer.findViewById(R.id.pb_footer);
        tvFooter = (TextView) footer.findViewById(R.id.tv_footer);
        // Added as not selectable and with no data object, so it does not behave as a list item.
        addFooterView(footer, null, false);
        // The list listens to its own scrolls; another setOnScrollListener call would replace this
        // and stop loading.
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** 是否还有下一页可加载 */
    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    /** 没有更多时底部显示的文字 */
    public void setNumStr(String numStr) {
        this.numStr = numStr;
    }

    /** 一次加载结束（成功或失败）后调用：收起底部，允许下一次加载 */
    public void hideFooterView() {
        isLoading = false;
        llFooter.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        // Coming to rest also checks, catching the case where the last row came into view during a
        // fling.
        if (scrollState == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只在真的滚动时检查，单纯的重新布局（如刷新数据）不触发加载
        if (scrollState != SCROLL_STATE_IDLE || (lastFirstItem != -1 && firstVisibleItem != lastFirstItem)) {
            checkLoadMore();
        }
        lastFirstItem = firstVisibleItem;
    }

    private void checkLoadMore() {
        // Rows other than headers and footers; an empty list never loads.
        int dataCount = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (listener == null || isLoading || dataCount <= 0
                || getLastVisiblePosition() < getCount() - 1 - getFooterViewsCount()) {
            return;
        }
        if (isEnable) {
            isLoading = true;
            pbFooter.setVisibility(View.VISIBLE);
            tvFooter.setText("正在加载...");
            llFooter.setVisibility(View.VISIBLE);
            listener.onLoadingMore();
        } else if (numStr != null) {
            pbFooter.setVisibility(View.GONE);
            tvFooter.setText(numStr);
            llFooter.setVisibility(View.VISIBLE);
        }
    }
}
