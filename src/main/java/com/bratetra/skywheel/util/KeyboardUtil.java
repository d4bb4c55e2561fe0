/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager taken from the
 * given Context. Each method does nothing more when PatchProxy reports that a hot patch handled
 * the call.
 */
package com.bratetra.skywheel.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class KeyboardUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showSoftKeyboard(EditText editText, Context context) {
        if(!PatchProxy.proxy(new Object[]{editText, context},null,changeQuickRedirect,true,715,new Class[]{EditText.class,Context.class},Void.TYPE).isSupported){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is closed explicitly. The
            // toggleSoftInput call that follows passes SHOW_FORCED as the show flags and
            // HIDE_IMPLICIT_ONLY as the hide flags.
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void hideSoftKeyboard(EditText editText, Context context) {
        if(!PatchProxy.proxy(new Object[]{editText, context},null,changeQuickRedirect,true,716,new Class[]{EditText.class,Context.class},Void.TYPE).isSupported){
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The EditText's window token picks the window whose keyboard is closed; flags 0 sets
            // no hide restrictions.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
