/*
 * Builds a one-button notice dialog from a fixed layout and reports the OK tap through a
 * SingleDialogListener, which OkClickListener reads at click time. The title and content are
 * hidden when null, and a null OK text keeps the layout's button label. The dialog does not
 * dismiss on OK and ignores touches outside it.
 */
package com.bratetra.skywheel.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 单选弹窗
 */
@SuppressLint("InflateParams")
public class SingleDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String title;
    private String content;
    private String okText;
    private TextView titleView, contentView;
    private Button okButton;
    /**
     * Public so OkClickListener can read it; while it is null, OK taps do nothing.
     */
    public SingleDialogListener listener;

    public SingleDialog(Context context, String pTitle, String pContent,  String pOk) {
        super(context, R.style.dialogApp2);
        this.context = context;
        this.title = pTitle;
        this.content = pContent;
        this.okText = pOk;
        // Called after the fields are set because initViews reads them, so the texts can't change
        // afterwards.
        initViews();
    }

    private void initViews() {
        // If PatchProxy.proxy reports the call as supported, no views are inflated or wired.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 383, new Class[0], Void.TYPE).isSupported) {
            LayoutInflater inflater = LayoutInflater.from(context);
            setContentView(inflater.inflate(R.layout.dialog_single, null));
            /*设置弹窗controller对象*/
            titleView = findViewById(R.id.title_name);
            contentView = findViewById(R.id.content_name);

            okButton = findViewById(R.id.btn_ok);
            /*确定按钮*/
            if (okText != null) {
                okButton.setText(okText);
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
            okButton.setOnClickListener(new OkClickListener(this));
            setCanceledOnTouchOutside(false);
        }
    }
    public void setListener(SingleDialogListener listener) {
        this.listener = listener;
    }
}
