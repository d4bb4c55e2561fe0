/*
 * Builds a two-button confirm dialog from a fixed layout and reports button taps through a
 * ConfirmActionListener. The constructor stores the texts and then inflates and fills the views,
 * so the texts are fixed at construction. setListener can be called any time before a tap, because
 * ConfirmClickListener and CancelClickListener read the listener field at click time. A tap only
 * calls the listener and does not dismiss the dialog, and touches outside the dialog are ignored.
 */
package com.bratetra.skywheel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 二选一弹窗
 */
@SuppressLint("InflateParams")
public class ConfirmDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String title;
    private String content;
    private String okText;
    private String cancelText;
    private TextView titleView, contentView;
    private Button okButton, cancelButton;
    /**
     * Package-private so the click listener classes can read it; while it is null, taps are
     * ignored.
     */
    ConfirmActionListener listener;

    public ConfirmDialog(Context context, String pTitle, String pContent, String pCancel, String pOk) {
        super(context, R.style.dialogUpdateApp);
        this.context = context;
        this.title = pTitle;
        this.content = pContent;
        this.okText = pOk;
        this.cancelText = pCancel;
        // Runs last because initViews reads the text fields assigned above.
        initViews();
    }

    private void initViews() {
        // When PatchProxy.proxy reports the call as supported, the whole setup is skipped and no
        // view fields are assigned.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 373, new Class[0], Void.TYPE).isSupported) {
            LayoutInflater inflater = LayoutInflater.from(context);
            setContentView(inflater.inflate(R.layout.dialog_confirm, null));
            /*设置弹窗controller对象*/
            titleView = findViewById(R.id.title_name);
            contentView = findViewById(R.id.content_name);
            cancelButton = findViewById(R.id.btn_cancel);
            okButton = findViewById(R.id.btn_ok);
            /*确定按钮*/
            if (okText != null) {
                okButton.setText(okText);
            }
            // A null cancel text removes the cancel button entirely, which leaves a single-button
            // dialog.
            if (cancelText != null) {
                /*取消按钮*/
                cancelButton.setText(cancelText);
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            /*提示内容*/
            if (content != null) {
                contentView.setText(content);
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
            if (title != null) {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            /*点击*/
            okButton.setOnClickListener(new ConfirmClickListener(this));
            cancelButton.setOnClickListener(new CancelClickListener(this));
            setCanceledOnTouchOutside(false);
        }
    }


    public void setListener(ConfirmActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does not call super.onKeyDown, so the Dialog's default key handling is skipped. The first
     * back press returns false (not handled), and every other key or repeated back event returns
     * true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 374, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //屏蔽手机返回键，不让弹窗隐藏
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return true;
    }
}
