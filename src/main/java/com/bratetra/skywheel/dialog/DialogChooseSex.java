/*
 * Bottom sheet with two choices and a cancel item. A choice dismisses the dialog and passes a code
 * string to the TextResultListener; cancel only dismisses. The view is inflated and bound in the
 * constructor, so the dialog is complete before show().
 */
package com.bratetra.skywheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogChooseSex extends Dialog implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  @BindView(R.id.tv_sexMan)
  TextView tvSexMan;
  @BindView(R.id.tv_sexWoman)
  TextView tvSexWoman;
  @BindView(R.id.tv_sexCancel)
  TextView tvSexCancel;

  private Context context;

  /**
   * Public and also settable through setListener; while it is null, the two choice items do
   * nothing and the dialog stays open.
   */
  public TextResultListener listener;

  public DialogChooseSex(Context context) {
    super(context,R.style.dialogPicCode);
    this.context = context;
    initView();
  }

  private void initView() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 370, new Class[0], void.class).isSupported) {
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null);
      setContentView(view);
      ButterKnife.bind(this, view);

      tvSexMan.setOnClickListener(this);
      tvSexWoman.setOnClickListener(this);
      tvSexCancel.setOnClickListener(this);

      // Outside touches are ignored, so only the cancel item, a choice or the back key closes it.
      setCanceledOnTouchOutside(false);
      getWindow().setGravity(Gravity.BOTTOM);//dialog在底部显示

      getWindow().setWindowAnimations(R.style.ActionSheetDialogStyle);
    }

  }


  @Override
  public void onClick(View view) {
    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 371, new Class[]{View.class}, void.class).isSupported) {
      switch (view.getId()) {
        case R.id.tv_sexMan:
          if (listener != null) {
            // Dismisses before the callback, so the listener sees a closed dialog; tv_sexMan
            // reports "1" and tv_sexWoman reports "2".
            dismiss();
            listener.onTextResult("1");
          }
          break;
        case R.id.tv_sexWoman:
          if (listener != null) {
            dismiss();
            listener.onTextResult("2");
          }
          break;
        case R.id.tv_sexCancel:
          // Cancel dismisses without calling the listener, so the caller receives no result.
          dismiss();
          break;
        default:
          break;
      }
    }
  }

  public void setListener(TextResultListener listener) {
    this.listener = listener;
  }
}
