/*
 * Feeds an ExpandableListView from a list of CarInfoBean items: each bean is a group row with
 * title, result text, status colour and an arrow icon, and each entry of its description list is a
 * child row with one message line. Group rows are reused through a tagged view holder, while child
 * rows look up their TextView on each bind. Children are not selectable, and ids are plain
 * positions, so hasStableIds reports false.
 */
package com.misadex.cheerdai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.BYWXFragmentEntity;

import java.util.List;

/**
 * 保养维修检测项：每个 CarInfoBean 一组（标题、结果 desc，status 1 为正常显示绿色，否则红色），
 * 子项是它的 descritionBeans 里的说明文字
 */
public class BYWXExListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<BYWXFragmentEntity.CarInfoBean> entities;

    public BYWXExListViewAdapter(Context context, List<BYWXFragmentEntity.CarInfoBean> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getGroupCount() {
        return entities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null description list counts as zero children, so the list never asks getChild or
        // getChildView for that group.
        List<BYWXFragmentEntity.CarInfoBean.DescritionBean> beans = entities.get(groupPosition).getDescritionBeans();
        return beans == null ? 0 : beans.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return entities.get(groupPosition).getDescritionBeans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            // Inflated once per recycled row; the three views are cached in the tag so reused rows
            // skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.bywx_exlistview_item, null);
            viewHolder = new GroupViewHolder();
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
            viewHolder.iv_down = (ImageView) convertView.findViewById(R.id.iv_down);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        BYWXFragmentEntity.CarInfoBean bean = entities.get(groupPosition);
        viewHolder.tv_title.setText(bean.getTitle());
        viewHolder.tv_status.setText(bean.getDesc());
        // Only the exact value 1 gets the green colour; every other status value gets red.
        viewHolder.tv_status.setTextColor(bean.getStatus() == 1 ? Color.parseColor("#2ac8b1") : Color.parseColor("#ff4a4a"));
        // The arrow image is chosen from isExpanded on every bind, so it switches as the group
        // opens or closes.
        viewHolder.iv_down.setImageResource(isExpanded ? R.drawable.icon_right : R.drawable.icon_expandable_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Child rows have no holder; the message view is found again on each call.
            convertView = LayoutInflater.from(context).inflate(R.layout.bywx_exlistview_inner_item, null);
        }
        TextView tv_message = (TextView) convertView.findViewById(R.id.tv_message);
        tv_message.setText(entities.get(groupPosition).getDescritionBeans().get(childPosition).getMessage());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class GroupViewHolder {
        TextView tv_title;
        TextView tv_status;
        ImageView iv_down;
    }
}
