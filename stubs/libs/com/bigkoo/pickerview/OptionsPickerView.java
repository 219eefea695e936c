// Stands in for com.bigkoo:pickerview's OptionsPickerView: two or three linked wheels; 确定 reports the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private ArrayList<T> items1;
    private ArrayList<ArrayList<T>> items2;
    private ArrayList<ArrayList<ArrayList<T>>> items3;
    private boolean[] cyclic = {false};
    private int select1;
    private NumberPicker wheel1, wheel2, wheel3;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
    }

    /** 两级联动（linkage 总是联动） */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2, boolean linkage) {
        setPicker(options1, options2, null, linkage);
    }

    /** 三级联动：第二、三级随上一级的选中项变化 */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        // linkage is not read here, so the later wheels always follow the earlier ones; in the
        // library, false turns that following off.
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
    }

    public void setCyclic(boolean... cyclic) {
        this.cyclic = cyclic;
    }

    public void setSelectOptions(int option1) {
        this.select1 = option1;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    private boolean cyclic(int i) {
        return cyclic.length == 0 ? false : cyclic[Math.min(i, cyclic.length - 1)];
    }

    private static <E> E at(List<E> list, int i) {
        return list == null || i >= list.size() ? null : list.get(i);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel1 = newWheel(row);
        wheel2 = newWheel(row);
        fill(wheel1, items1, select1, cyclic(0));
        if (items3 != null) wheel3 = newWheel(row);
        NumberPicker.OnValueChangeListener follow = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == wheel1) fill(wheel2, at(items2, newVal), 0, cyclic(1));
                if (wheel3 != null) fill(wheel3, at(at(items3, wheel1.getValue()), wheel2.getValue()), 0, cyclic(2));
            }
        };
        wheel1.setOnValueChangedListener(follow);
        wheel2.setOnValueChangedListener(follow);
        follow.onValueChange(wheel1, 0, wheel1.getValue());
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3 == null ? 0 : wheel3.getValue());
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
