/*
 * Binds a list of MessageCenterEntity items to list rows showing name, formatted time and an
 * unread dot, and reports delete taps to an optional ResponseListener. Row views are reused
 * through a tagged ViewHolder, and the delete handler is rebound on every getView so it always
 * carries the entity now shown in that row.
 */
package com.misadex.cheerdai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.MessageCenterEntity;
import com.misadex.cheerdai.interfaces.ResponseListener;
import com.misadex.cheerdai.util.TimeUtils;

import java.util.List;

/**
 * 消息列表：标题、时间、未读红点（status 0 未读，1 已读）；点“删除”把这条消息交给 listener
 */
public class MessageCenterAdapter extends BaseAdapter {
    private Context context;
    private List<MessageCenterEntity> entities;
    private ResponseListener<MessageCenterEntity> listener;

    public MessageCenterAdapter(Context context, List<MessageCenterEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    /**
     * May be set at any time; delete taps while it is null do nothing.
     */
    public void setListener(ResponseListener<MessageCenterEntity> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with the parent but not attached, so the row gets the list's layout params
            // and the ListView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.message_center_listview_item, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.red_circle = convertView.findViewById(R.id.red_circle);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MessageCenterEntity entity = entities.get(position);
        holder.tv_title.setText(entity.getName());
        // The time value is turned into a string by concatenation before formatting.
        holder.tv_time.setText(TimeUtils.dateFromat("" + entity.getTime()));
        // INVISIBLE rather than GONE keeps the dot's space, so rows line up whether read or
        // unread.
        holder.red_circle.setVisibility(entity.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
        // 删除控件是 TextView（不抢焦点），行本身仍可点击进入详情
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.response(entity);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        View red_circle;
        TextView tv_delete;
    }
}
