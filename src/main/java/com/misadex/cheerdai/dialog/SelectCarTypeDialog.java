/*
 * Shows a title-less dialog that lists car models as radio buttons and passes the chosen model id,
 * brand id and brand name to a listener when the confirm button is pressed. The caller must supply
 * the entity list, a Context and a listener through the setters before the dialog is shown,
 * because the adapter and the toast read those fields directly. The selection lives in the states
 * map. A tap clears every stored flag, marks the tapped position and refreshes the list, and
 * rebinding the checked row copies its ids into the fields that onClick reads.
 */
package com.misadex.cheerdai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.ScreenUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class SelectCarTypeDialog extends DialogFragment implements View.OnClickListener {

    private ListView listView;
    private Button btn_sure;
    private List<SelectCarTypeDialogEntity> entities;
    private CommonAdapter<SelectCarTypeDialogEntity> adapter;
    private boolean isFirstClick;
    /**
     * Stays empty until a checked row has been bound, and onClick treats empty as nothing chosen.
     */
    private String modelId = "";
    private String brandName = "";
    private String brandId = "";

    //<Position,Boolean>,表示position处于的状态
    HashMap<Integer, Boolean> states = new HashMap<>();

    public void setEntities(List<SelectCarTypeDialogEntity> entities) {
        this.entities = entities;
    }

    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested here because window features have to be set before the dialog installs its
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout attributes are not applied, and the window
        // size is set in onResume instead.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.select_car_type,null);
        init(v);
        return v;
    }

    @Override
    public void onResume() {
        // Recomputed on every resume. The width is the screen width less dp2px(20), and the height
        // is also the screen width, less dp2px(50), so the height follows the screen width and not
        // its height.
        getDialog().getWindow().setLayout(ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 20), ScreenUtils.getScreenWidth(getActivity()) - DensityUtils.dp2px(getActivity(), 50));
        // Makes the window itself invisible, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onResume();
    }

    private void init(View view) {
        listView = (ListView) view.findViewById(R.id.dialog_listView);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        setAdapter();
    }


    private void setAdapter() {

        // Reads context and entities as they are at this moment, so setContext and setEntities
        // must be called before the view is created.
        listView.setAdapter(adapter = new CommonAdapter<SelectCarTypeDialogEntity>(context, R.layout.select_car_type_dialog_list_item, entities) {
            @Override
            protected void convert(final ViewHolder viewHolder, final SelectCarTypeDialogEntity item, final int position) {
                RelativeLayout view = viewHolder.getView(R.id.rl_bg);

                boolean res = false;//有没有被选中的项
                final RadioButton rb_carType = viewHolder.getView(R.id.rb_carType);
                rb_carType.setText(item.getModel_name());
                // A new listener is attached on every bind, so a recycled row view always captures
                // the position it currently shows.
                rb_carType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //重置，确保最多只有一项被选中
                        for (Integer p : states.keySet()) {
                            states.put(p, false);
                        }
                        // A radio button clicked by the user is already checked when this runs, so
                        // the tapped position becomes the only true entry.
                        states.put(position, rb_carType.isChecked());
                        // Rebinding redraws the other buttons as unchecked and lets the checked
                        // row copy its ids below.
                        notifyDataSetChanged();
                    }
                });
                // A position seen for the first time is stored as false, so the reset loop can
                // find and clear it later. Example: rows 0 to 3 are bound and row 2 is tapped.
                // Keys 0, 1 and 3 become false, key 2 becomes true, and the refresh checks only
                // row 2.
                if (states.get(position) == null || !states.get(position)) {
                    res = false;
                    states.put(position, res);
                } else {
                    res = true;
                }

                rb_carType.setChecked(res);

                // Only a checked row writes these three fields, so they keep the values from the
                // last checked row that was bound.
                if (rb_carType.isChecked()) {

                    brandId = item.getBrand_id();
                    brandName = item.getBrand_name();
                    modelId = item.getModel_id();

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the button does nothing, not even the toast.
        if (listenter != null) {

            // modelId is still empty when no checked row has been bound yet, so a short toast asks
            // for a choice and the dialog stays open.
            if (!modelId.equals("")) {
                listenter.click(modelId, brandId, brandName);
                dismiss();
            } else {
                Toast.makeText(context, "必须选其中一个", Toast.LENGTH_SHORT).show();
            }

        }
    }

    public SelectCarTypeListenter listenter;

    public void setListenter(SelectCarTypeListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * Receives the chosen model id, brand id and brand name, in that order.
     */
    public interface SelectCarTypeListenter {
        void click(String modelID, String brandID, String brandName);
    }
}
