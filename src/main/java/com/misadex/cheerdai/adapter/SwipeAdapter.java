/*
 * Feeds a swipe list of report entries: BaseSwipeAdapter calls generateView to inflate a row and
 * fillValues to bind one entry into it. A row shows the plate number, the car title, a formatted
 * time, an image loaded with Glide, and the entry's status as a count of green circles. Tapping
 * the row's delete area first closes every swiped item and then hands that row's entity to the
 * listener. A listener must be set through setListener before any delete tap, because the tap
 * calls it without a null check.
 */
package com.misadex.cheerdai.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.BaseSwipeAdapter;
import com.misadex.cheerdai.entity.ReportFragmentEntity;
import com.misadex.cheerdai.interfaces.ResponseListener;
import com.misadex.cheerdai.util.TimeUtils;

import java.util.List;

public class SwipeAdapter extends BaseSwipeAdapter {
    private Context context;
    private List<ReportFragmentEntity> entities;
    /**
     * Stays null until setListener is called; it receives the entity whose delete area was tapped.
     */
    private ResponseListener<ReportFragmentEntity> listener;

    public void setListener(ResponseListener<ReportFragmentEntity> listener) {
        this.listener = listener;
    }

    public SwipeAdapter(Context context, List<ReportFragmentEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the report entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        // Inflated with the parent but not attached to it, so the row keeps the layout parameters
        // from its XML.
        return LayoutInflater.from(context).inflate(R.layout.report_fragment_listview_item, parent, false);
    }

    @Override
    public void fillValues(final int position, View convertView) {
        final  ReportFragmentEntity entity = entities.get(position);
        // The holder is built anew on every bind and never stored in a tag, so all five lookups
        // run each time a row is filled.
        ViewHolder holder = new ViewHolder();
        holder.iv_biglayout = (ImageView) convertView.findViewById(R.id.imageView);
        holder.tv_carCard = (TextView) convertView.findViewById(R.id.tv_carCard);
        holder.tv_carType = (TextView) convertView.findViewById(R.id.tv_carType);
        holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
        holder.ll_circle = (LinearLayout) convertView.findViewById(R.id.ll_circle);

        // getPlateNumber() must not be null; for example, "a12345" is shown as "川A12345".
        holder.tv_carCard.setText("川"+entities.get(position).getPlateNumber().toUpperCase());
        holder.tv_carType.setText(entities.get(position).getCarTitle());
        // An image is requested only for a non-empty path. A failed load or an empty path shows
        // icon_nodata, also on a reused row.
        if (!entities.get(position).getImage().equals("")){
            Glide.with(context).load(Uri.parse(entities.get(position).getImage())).error(R.drawable.icon_nodata).into(holder.iv_biglayout);
        }else {
            Glide.clear(holder.iv_biglayout);
            holder.iv_biglayout.setImageResource(R.drawable.icon_nodata);
        }
        // The time is turned into a string by concatenation before TimeUtils formats it.
        holder.tv_time.setText(TimeUtils.getTime(""+entities.get(position).getTime()));
       addCircle(holder.ll_circle,entities.get(position).getStatus());
        // Each bind replaces the click listener, and the captured final entity makes a tap report
        // the entry bound at the most recent fill of this row.
        convertView.findViewById(R.id.rl_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so no item is still open when the listener
                // runs.
                close();
                listener.response(entity);
            }
        });
    }
    /**
     * Asks the inherited item manager to close each index from 0 to the current entry count minus
     * 1.
     */
    void  close(){
        for (int i = 0; i < entities.size(); i++) {
            mItemManger.closeItem(i);
        }
    }
    // marks the first num circles green and the rest transparent
    private void addCircle(ViewGroup ll,int num){
        int j = 0;
        // Each child of the group must be an ImageView. For example, 5 circles with num 3 gives
        // three green and two transparent; a num of 0 or less makes all of them transparent, and a
        // num above the child count makes all of them green.
        for (int i = 0; i < ll.getChildCount();i++) {
            ImageView iv = (ImageView) ll.getChildAt(i);
            if(j<num){
                iv.setImageResource(R.drawable.green_circle);
                j++;
            }else{
                iv.setImageResource(R.drawable.transparent_circle);
            }
        }
    }
    /**
     * Holds the views found for one bind of a row; they are looked up again on every call to
     * fillValues.
     */
    class ViewHolder{
        ImageView iv_biglayout;
        TextView tv_carType;
        TextView tv_carCard;
        TextView tv_time;
        LinearLayout ll_circle;
        ImageView iv_circle;
    }

}
