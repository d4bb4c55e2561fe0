/*
 * Takes the date chosen in the birthday time picker, formats it as year-month-day and shows it in
 * the birthday text view of the user-info activity that was passed to the constructor.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @ClassName: BirthdayPickListener
 * @Description: 生日时间选择监听
 */
public class BirthdayPickListener implements com.airsaid.pickerviewlibrary.TimePickerView.OnTimeSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UserMsgInfoActivity activity;

    BirthdayPickListener(UserMsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date) {
        // When an installed Robust patch handles method index 186, the patched code runs instead
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 186, new Class[]{Date.class}, Void.TYPE).isSupported) {
            return;
        }
        //获取日期
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A pick of 5 March 1990 becomes "1990-03-05"; the pattern uses the device's default
        // locale.
        String time = format.format(date);
        LogUtil.log("生日时间。。。。。", time);
        activity.tvUserInfoBirthday.setText(time);
    }
}
