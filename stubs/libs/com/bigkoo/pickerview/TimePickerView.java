// Stands in for com.bigkoo:pickerview's TimePickerView (YEAR_MONTH only): year and month wheels; 确定 reports the date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1990, END_YEAR = 2100;

    public enum Type {
        YEAR_MONTH
    }

    private final Calendar calendar = Calendar.getInstance();
    private boolean cyclic;
    private NumberPicker year, month;
    private OnTimeSelectListener listener;

    /**
     * The type argument is ignored and year and month wheels are always built, which matches the
     * library only because YEAR_MONTH is the one type this stub defines.
     */
    public TimePickerView(Context context, Type type) {
        super(context);
    }

    public void setTime(Date date) {
        calendar.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        year = newWheel(row);
        year.setMinValue(START_YEAR);
        year.setMaxValue(END_YEAR);
        year.setValue(calendar.get(Calendar.YEAR));
        year.setWrapSelectorWheel(cyclic);
        month = newWheel(row);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        month.setWrapSelectorWheel(cyclic);
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, 1);
            listener.onTimeSelect(c.getTime());
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
