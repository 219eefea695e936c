/*
 * Backs an expandable list in which each CLSJFragmentEntity is a group and its getDataBeans() list
 * holds the children. A null data list gives a group no children, while an empty list also gives
 * none but shows a failure text on the group row. Child rows show a title and a value. An empty
 * value shows as "--", and the values "1" and "0" show as a filled or an empty circle in place of
 * the text. The last child of each group gets a different set of border lines. Rows are reused
 * through holders kept in the view tag, and children are not selectable.
 */
package com.misadex.cheerdai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.CLSJFragmentEntity;

import java.util.List;

public class CLSJExListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Only the reference is kept, so the list view shows the caller's current contents each time
     * it asks.
     */
    private  List<CLSJFragmentEntity> entities;
    public CLSJExListViewAdapter(Context context, List<CLSJFragmentEntity> entities) {
        this.context = context;
        this.entities = entities;
    }


    @Override
    public int getGroupCount() {
        return entities.size();
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list counts as 0 children, so expanding that group shows nothing and its group
        // row does not show the failure text.
        return entities.get(groupPosition).getDataBeans()==null?0: entities.get(groupPosition).getDataBeans().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only called for positions below getChildrenCount, which is above 0 only when the list is
        // non-null.
        return entities.get(groupPosition).getDataBeans().get(childPosition);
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
        if (convertView==null){
            // Inflates the same group layout as the price adapter, so both adapters look up the
            // same iv_down, tv_title and tv_fail ids.
            convertView = LayoutInflater.from(context).inflate(R.layout.clgz_exlistview_item,null);
            viewHolder = new GroupViewHolder();
            viewHolder.iv_down = (ImageView) convertView.findViewById(R.id.iv_down);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_fail = (TextView) convertView.findViewById(R.id.tv_fail);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Both branches set the icon, so a reused group row never keeps the arrow state of the
        // group it showed before.
        if (isExpanded){
            viewHolder.iv_down.setImageResource(R.drawable.icon_right);
        }else {
            viewHolder.iv_down.setImageResource(R.drawable.icon_expandable_down);
        }
        CLSJFragmentEntity entity = entities.get(groupPosition);
        viewHolder.tv_title.setText(entity.getName());
        List<CLSJFragmentEntity.DataBean> dataBeans = entity.getDataBeans();
        // Only a non-null, empty list shows tv_fail; any other list hides it again on a reused row.
        if (dataBeans!=null&&dataBeans.size()==0){
            viewHolder.tv_fail.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tv_fail.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView==null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.clsj_fragment_listview_inner_item, null);
            viewHolder = new ChildViewHolder();
            viewHolder.iv_circle = (ImageView) convertView.findViewById(R.id.iv_circle);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
            viewHolder.view_left = convertView.findViewById(R.id.view_left);
            viewHolder.view_right = convertView.findViewById(R.id.view_right);
            viewHolder.view_top = convertView.findViewById(R.id.view_top);
            viewHolder.view_bottom = convertView.findViewById(R.id.view_bottom);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ChildViewHolder) convertView.getTag();
        }
        // This is non-null here, because a child view is requested only when getChildrenCount was
        // above 0 for this group.
        CLSJFragmentEntity.DataBean dataBean = entities.get(groupPosition).getDataBeans().get(childPosition);
        viewHolder.tv_title.setText(dataBean.getTitle());
        // getValue() must not be null, because equals is called on it directly; an empty string
        // shows as "--".
        if (dataBean.getValue().equals("")){
            viewHolder.tv_message.setText("--");
        }else {
            viewHolder.tv_message.setText(dataBean.getValue());
        }

        // "1" and "0" are shown as a filled or empty circle instead of text; a reused row is reset first
        viewHolder.tv_message.setVisibility(View.VISIBLE);
        viewHolder.iv_circle.setImageDrawable(null);
        // The text was already set above, but for these two values it is hidden with INVISIBLE,
        // which keeps its space in the row.
        if (dataBean.getValue().equals("1")){
            viewHolder.tv_message.setVisibility(View.INVISIBLE);
            viewHolder.iv_circle.setImageResource(R.drawable.gray_circle_shixin);
        }
        if (dataBean.getValue().equals("0")){
            viewHolder.tv_message.setVisibility(View.INVISIBLE);
            viewHolder.iv_circle.setImageResource(R.drawable.gray_circle);
        }
        // The last child of a group hides the side lines and shows the top and bottom lines; the others get the layout's lines back.
        if (childPosition==entities.get(groupPosition).getDataBeans().size()-1){
           // With 3 children only childPosition 2 takes this branch; with a single child, position
           // 0 is the last one and takes it too.
           viewHolder.view_left.setVisibility(View.GONE);
            viewHolder.view_right.setVisibility(View.GONE);
            viewHolder.view_bottom.setVisibility(View.VISIBLE);
            viewHolder.view_top.setVisibility(View.VISIBLE);

        }else {
            viewHolder.view_left.setVisibility(View.VISIBLE);
            viewHolder.view_right.setVisibility(View.VISIBLE);
            viewHolder.view_bottom.setVisibility(View.GONE);
            viewHolder.view_top.setVisibility(View.GONE);
        }

        return  convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
    /**
     * Holds the views of one group row; tv_fail is the text shown only for an empty data list.
     */
    class GroupViewHolder{
        public ImageView iv_down;
        public TextView tv_title;
        public TextView tv_fail;

    }
    /**
     * Holds the title, the value text, the circle image and the four border lines of one child
     * row.
     */
    class ChildViewHolder{
        public ImageView iv_circle;
        public TextView tv_title;
        public TextView tv_message;
        public View view_left;
        public View view_right;
        public View view_top;
        public View view_bottom;
    }
}
