/*
 * Base for dialogs shown full width at the bottom of the screen. Subclasses supply their view
 * through createView and wire it in setupViews. onCreate calls these two in that order before
 * attaching the view and sizing the window.
 */
package com.bratetra.skywheel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 底部全宽显示的基础弹窗
 */

public abstract class DialogBaseAnim extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;

    protected DialogBaseAnim(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 369, new Class[]{Bundle.class}, void.class).isSupported) {
            super.onCreate(savedInstanceState);
            // The subclass view is built only when the dialog is first created, not in the
            // constructor, so fields bound in setupViews are null until then.
            View contentView = createView(LayoutInflater.from(context));
            setupViews(contentView);
            // Attached after setupViews, so subclasses finish wiring the view before it joins the
            // window.
            setContentView(contentView);

            Window w = getWindow();
            // Anchored bottom-left with zero offsets; with MATCH_PARENT width it spans the screen,
            // and WRAP_CONTENT lets the height follow the content.
            w.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams params = w.getAttributes();
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(params);
        }
    }

    public abstract View createView(LayoutInflater layoutInflater);

    public abstract void setupViews(View view);
}
