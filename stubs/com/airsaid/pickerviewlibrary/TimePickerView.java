// Stand-in for airsaid PickerView's com.airsaid.pickerviewlibrary.TimePickerView (a date-picking dialog), over the platform DatePicker.
package com.airsaid.pickerviewlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog holding a DatePicker in spinner mode. 确定 hands the picked day (at 00:00) to the
 * OnTimeSelectListener; 取消, or a touch outside when cancelable, closes it with nothing picked.
 */
public class TimePickerView {

    public enum Type {
        // 年月日
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final DatePicker datePicker;
    private boolean cyclic;
    private boolean cancelable;
    private OnTimeSelectListener timeSelectListener;
    private AlertDialog dialog;

    /**
     * The type argument is ignored in this stub, which always shows a platform DatePicker with
     * year, month and day spinners, unlike the library, where the type chooses which wheels
     * appear.
     */
    public TimePickerView(Context context, Type type) {
        // Type 只有 YEAR_MONTH_DAY：年月日三个滚轮
        this.context = context;
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
    }

    /**
     * 可选的年份范围，两头都包括
     */
    public void setRange(int startYear, int endYear) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(startYear, Calendar.JANUARY, 1);
        datePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(endYear, Calendar.DECEMBER, 31);
        datePicker.setMaxDate(calendar.getTimeInMillis());
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrap(datePicker);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * 设置选中的日期；null 为今天
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context)
                    .setView(datePicker)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (timeSelectListener != null) {
                                timeSelectListener.onTimeSelect(getTime());
                            }
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create();
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return calendar.getTime();
    }

    /**
     * The spinners are NumberPickers inside the DatePicker.
     */
    private void setWrap(View view) {
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setWrapSelectorWheel(cyclic);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setWrap(group.getChildAt(i));
            }
        }
    }
}
