/*
 * Takes the code returned by the sex-selection dialog, stores it in the activity's sexValue and
 * shows the matching localized label in the sex text view.
 */
package com.bratetra.skywheel.activity;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.dialog.TextResultListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @ClassName: SexSelectListener
 * @Description: 性别选择的监听
 */
public class SexSelectListener implements TextResultListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UserMsgInfoActivity activity;

    SexSelectListener(UserMsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextResult(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 187, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw code is stored even when it is neither "1" nor "2". In that case the label shown
        // on screen stays as it was, so it can disagree with sexValue.
        activity.sexValue = text;
        if (text.equals("1")) {
            activity.tvUserInfoSex.setText(activity.getResources().getString(R.string.strSexMan));
        } else if (text.equals("2")) {
            activity.tvUserInfoSex.setText(activity.getResources().getString(R.string.strSexWomen));
        }
    }
}
