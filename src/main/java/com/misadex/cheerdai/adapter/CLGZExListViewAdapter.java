/*
 * Backs an expandable list of price evaluations: each EvalPrice entry in the list is a group, and
 * that entry's getBeans() list gives its children. Group rows show the entry's name and an arrow
 * icon chosen by the expanded state. Child rows fill six price texts and three NumberProgressBar
 * widgets from one ValueBean, or hide the whole block when the bean is null. Both row types are
 * inflated once and then reused, with their looked-up views cached in a holder kept in the row's
 * tag. Children are never selectable.
 */
package com.misadex.cheerdai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.NumberProgressBar;
import com.misadex.cheerdai.entity.CLGZFragmentEntity;

import java.text.DecimalFormat;
import java.util.List;

public class CLGZExListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Only the reference is stored, so the groups and children shown follow whatever the caller
     * holds in this list at the time the list view asks for them.
     */
    private List<CLGZFragmentEntity.EvalPrice> entities;
    public CLGZExListViewAdapter(Context context,List<CLGZFragmentEntity.EvalPrice> entities) {
        this.context = context;
        this.entities = entities;
    }


    @Override
    public int getGroupCount() {
        return entities.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty entity list gives 0; otherwise the count is the size of that group's bean list,
        // so getBeans() must not return null for any group.
        return entities.size()>0?entities.get(groupPosition).getBeans().size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entities.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes come from the counts above, so childPosition is always below the size of the
        // same bean list.
        return entities.get(groupPosition).getBeans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Plain positions serve as ids; because hasStableIds returns false, the list view does not
        // expect an id to follow an item after the data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View itemview, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A null row means nothing can be reused: inflate the layout once and keep its views in a
        // holder in the tag; a reused row gets its holder back from the tag instead of searching
        // again.
        if (itemview==null){
            itemview = LayoutInflater.from(context).inflate(R.layout.clgz_exlistview_item,null);
            viewHolder = new GroupViewHolder();
            viewHolder.iv_down = (ImageView) itemview.findViewById(R.id.iv_down);
            viewHolder.tv_title = (TextView) itemview.findViewById(R.id.tv_title);
            viewHolder.tv_fail = (TextView) itemview.findViewById(R.id.tv_fail);
            itemview.setTag(viewHolder);
        }else {
            viewHolder = (GroupViewHolder) itemview.getTag();
        }

        // Both branches set an icon, so a recycled row never keeps the arrow from the group it
        // showed before.
        if (isExpanded){
            viewHolder.iv_down.setImageResource(R.drawable.icon_right);
        }else {
            viewHolder.iv_down.setImageResource(R.drawable.icon_expandable_down);
        }
        viewHolder.tv_title.setText(entities.get(groupPosition).getName());
        return itemview;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View itemview, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (itemview==null){
            itemview = LayoutInflater.from(context).inflate(R.layout.clgz_exlistview_inner_item,null);
            viewHolder=  new ChildViewHolder();
            viewHolder.tv_carBuyMax = (TextView) itemview.findViewById(R.id.tv_carBuyMax);
            viewHolder.tv_carBuyMin = (TextView) itemview.findViewById(R.id.tv_carBuyMin);
            viewHolder.tv_carSaleMax = (TextView) itemview.findViewById(R.id.tv_carSaleMax);
            viewHolder.tv_carSaleMin = (TextView) itemview.findViewById(R.id.tv_carSaleMin);
            viewHolder.tv_personMax = (TextView) itemview.findViewById(R.id.tv_personMax);
            viewHolder.tv_personMin = (TextView) itemview.findViewById(R.id.tv_personMin);
            viewHolder.npb_buy = (NumberProgressBar) itemview.findViewById(R.id.npb_buy);
            viewHolder.npb_sale = (NumberProgressBar) itemview.findViewById(R.id.npb_carSale);
            viewHolder.npb_person = (NumberProgressBar) itemview.findViewById(R.id.npb_person);
            viewHolder.ll_success = (LinearLayout) itemview.findViewById(R.id.ll_success);
            itemview.setTag(viewHolder);
        }else {
            viewHolder = (ChildViewHolder) itemview.getTag();
        }
        // The bean is read again from the entity list on each bind, so changes to the list appear
        // the next time the row is drawn.
        List<CLGZFragmentEntity.EvalPrice.ValueBean> beans = entities.get(groupPosition).getBeans();
        CLGZFragmentEntity.EvalPrice.ValueBean bean = beans.get(childPosition);
        // A null bean hides the price block; setting VISIBLE here brings it back when a row that
        // had hidden it is reused for a bean that exists.
        if (bean!=null){
            viewHolder.ll_success.setVisibility(View.VISIBLE);
            DecimalFormat format = new DecimalFormat(".00");
            // Prices are turned into text by string concatenation, so each getter's value is shown
            // exactly as Java converts it to a string, with no rounding.
            viewHolder.tv_carSaleMax.setText(""+bean.getDealer_high_sold_price());
            viewHolder.tv_carSaleMin.setText(""+bean.getDealer_low_sold_price());
            viewHolder.tv_personMax.setText(""+bean.getDealer_low_sold_price());
            viewHolder.tv_personMin.setText(""+bean.getIndividual_low_sold_price());
            viewHolder.tv_carBuyMin.setText(""+bean.getDealer_low_buy_price());
            viewHolder.tv_carBuyMax.setText(""+bean.getIndividual_low_sold_price());

            // All three bars use the main_title color for the progress text, the rect and the
            // reached part, and each bar gets its progress set before its money text.
            viewHolder.npb_buy.setProgressTextColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_buy.setmRectColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_buy.setReachedBarColor(context.getResources().getColor(R.color.main_title));
            // The progress is a fixed number for each bar (50 for buy, 40 for sale, 70 for
            // person), the same for every bean; only the money label comes from the data.
            viewHolder.npb_buy.setProgress(50);
            viewHolder.npb_buy.setMoney(""+(bean.getDealer_buy_price()));
            viewHolder.npb_sale.setProgressTextColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_sale.setmRectColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_sale.setReachedBarColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_sale.setProgress(40);
            viewHolder.npb_sale.setMoney(""+(bean.getDealer_price()));
            viewHolder.npb_person.setProgressTextColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_person.setmRectColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_person.setReachedBarColor(context.getResources().getColor(R.color.main_title));
            viewHolder.npb_person.setProgress(70);
            viewHolder.npb_person.setMoney(""+bean.getIndividual_price());

        }else {
            // The price texts and bars keep what they last showed, but they are not visible while
            // the block is GONE.
            viewHolder.ll_success.setVisibility(View.GONE);
        }



        return itemview;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
    /**
     * Caches the three views of a group row so that rebinding a row does not call findViewById
     * again.
     */
    class GroupViewHolder{
        public ImageView iv_down;
        public TextView tv_title;
        public TextView tv_fail;

    }
    /**
     * Caches the text fields, the three progress bars and the block that is hidden for a null
     * bean, for one child row.
     */
    class ChildViewHolder{
        public  NumberProgressBar npb_buy;
        public NumberProgressBar npb_sale;
        public NumberProgressBar npb_person;
        public TextView tv_carBuyMax;
        public TextView tv_carBuyMin;
        public TextView tv_carSaleMax;
        public TextView tv_carSaleMin;
        public TextView tv_personMax;
        public TextView tv_personMin;
        public LinearLayout ll_success;

    }


}
