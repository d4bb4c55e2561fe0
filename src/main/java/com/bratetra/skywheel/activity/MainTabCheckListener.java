/*
 * Maps the main screen's three bottom tabs to pages 0, 1 and 2 of the main pager and switches
 * without animation. The second and third tabs need a login. A signed-out user is sent to the
 * login-or-register screen, with the login page type written to shared preferences before the
 * start. The tab selection is then pushed back to home. Checked ids other than the three tabs are
 * ignored.
 */
package com.bratetra.skywheel.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.constant.UserManager;
import com.bratetra.skywheel.guide.LoginOrRegisterActivity;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    public static ChangeQuickRedirect changeQuickRedirect;

    MainTabCheckListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!PatchProxy.proxy(new Object[]{group, checkedId}, this, changeQuickRedirect, false, 127, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
            switch (checkedId) {
                case R.id.rb_home:
                    activity.vpMain.setCurrentItem(0, false);
                    break;
                case R.id.rb_recruit:
                    if (UserManager.getInstance().isLoggedIn()) {
                        activity.vpMain.setCurrentItem(1, false);
                    } else {
                        Intent intent = new Intent(activity, LoginOrRegisterActivity.class);
                        // The value is stored before startActivity, so it is already saved when
                        // the next screen starts.
                        SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
                        activity.startActivity(intent);
                        // Checking home fires this listener again with rb_home, which moves the
                        // pager to page 0. A signed-out user is therefore left on the home page,
                        // not the gated one.
                        activity.rgMain.check(R.id.rb_home);
                    }
                    break;
                case R.id.rb_mine:
                    if (UserManager.getInstance().isLoggedIn()) {
                        activity.vpMain.setCurrentItem(2, false);
                    } else {
                        Intent intent = new Intent(activity, LoginOrRegisterActivity.class);
                        SharedPrefUtil.putInt(AppConstants.loginTypePageKey, AppConstants.loginTypeLogin);
                        activity.startActivity(intent);
                        // This is the same fallback as the recruit tab: re-checking home re-enters
                        // this listener and shows page 0.
                        activity.rgMain.check(R.id.rb_home);
                    }
                    break;
            }
        }
    }
}
