/*
 * Shows the user's message list with paged loading, deletion and a read mark coming back from the
 * detail screen. initView builds the shared entities list and adapter before the first getMessage
 * call, so each page's callback can append to them, and onLoadingMore moves pageNum forward and
 * fetches again. Deleting starts from the adapter's listener, which opens a progress dialog that
 * deleteMessage's callbacks close. Tapping a row remembers its position and opens
 * MessageDetailsActivity for a result, and onActivityResult marks that row when status 1 comes
 * back.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.MessageCenterAdapter;
import com.misadex.cheerdai.customview.LoadMoreListView;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.entity.MessageCenterEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnRefreshListener;
import com.misadex.cheerdai.interfaces.ResponseListener;
import com.misadex.cheerdai.net.MessageCenterNet;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnRefreshListener{
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.listView)
    LoadMoreListView listView;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.ll_noData)
    LinearLayout llNoData;
    @InjectView(R.id.tv_noData)
    TextView tvNoData;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    private List<MessageCenterEntity>entities;
    private MessageCenterAdapter adapter;
    private CommitDialog dialog;
    /**
     * Page to request next. It starts at 1, is raised by onLoadingMore and is lowered again when a
     * later page fails.
     */
    private int pageNum=1;
    private static final int MESSAGE=12;
    private int status=-1;
    /**
     * Row index saved by onItemClick so onActivityResult knows which entity to update.
     */
    private int position;
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_message_center);
        StatusBarColorUtils.setColor(MessageCenterActivity.this,getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        tvTitle.setText("消息");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
         listView.setOnItemClickListener(this);
        setAdapter();
        getMessage();
        listView.setOnRefreshListener(this);
    }
    /**
     * The adapter holds this same list, so the screen changes by adding to or removing from
     * entities and then calling notifyDataSetChanged.
     */
    private void setAdapter(){
        entities=new ArrayList<>();
        adapter=new MessageCenterAdapter(context, entities);
        listView.setAdapter(adapter);
        adapter.setListener(new ResponseListener<MessageCenterEntity>() {
            @Override
            public void response(MessageCenterEntity data) {
                // The dialog is kept in the field so the delete callbacks can dismiss it on
                // success or on error.
                dialog= DialogUtils.uploadDialog(MessageCenterActivity.this,"删除中...");
                deleteMessage(data);
            }
        });
    }
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
  //列表点击跳转详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent=new Intent(context,MessageDetailsActivity.class);
        intent.putExtra("id",entities.get(position).getId());
        this.position=position;
        // MESSAGE (12) is the request code that onActivityResult checks before reading the
        // returned status.
        startActivityForResult(intent,MESSAGE);
    }
    private void getMessage(){
        String user_token= UserInfo.getInstance(context).getUser_Token();
        MessageCenterNet.getMessage(context, user_token, pageNum, new CallBack<List<MessageCenterEntity>>() {
            @Override
            public void onSuccess(List<MessageCenterEntity> data) {
               // Fewer than ten items is taken as the last page. For example, 7 rows switch
               // load-more off, while exactly 10 keep it on so the next scroll asks for page
               // pageNum+1.
               if (data.size()<10){
                   listView.setIsEnable(false);
               }else{
                   listView.setIsEnable(true);
               }
                llLoading.setVisibility(View.GONE);
                listView.hideFooterView();
                // Pages are appended, never replaced, so page 2 rows follow page 1 rows.
                entities.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                listView.hideFooterView();
                llLoading.setVisibility(View.GONE);
                // A failed later page keeps the messages shown and goes back one page, so the
                // next load asks for it again.
                if (pageNum > 1) {
                    pageNum--;
                    return;
                }
                // Only a failed first page shows the empty-state text.
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无消息");
            }
        });
    }
    //删除消息
    private void deleteMessage(final MessageCenterEntity data){
        MessageCenterNet.deleteMessage(context, data.getId(), new CallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                dialog.dismiss();
                ToastUtils.showShortToast(context,msg);
                // Removal goes by List.remove(Object), which takes out the first element equal to
                // the entity the adapter reported.
                entities.remove(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
                ToastUtils.showShortToast(context,msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==MESSAGE&&resultCode==RESULT_OK){
            // This local status shadows the field of the same name. It is -1 when the detail
            // screen sent no extra.
            int status=data.getIntExtra("status",-1);
            // Only status 1, which the detail screen sets after its content loads, updates the row
            // at the saved position.
            if (status==1){
                entities.get(position).setStatus(status);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadingMore() {
        pageNum++;
        getMessage();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the analytics page timing that onPause ends under the same page name.
        MobclickAgent.onPageStart("消息中心界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("消息中心界面");
        MobclickAgent.onPause(this);
    }
}
