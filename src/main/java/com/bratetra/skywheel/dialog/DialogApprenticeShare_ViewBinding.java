/*
 * Binds DialogApprenticeShare's three option views by id and sets them to null on unbind.
 * ButterKnife.bind in setupViews creates it, so its field names must match the annotated fields in
 * that dialog.
 */
package com.bratetra.skywheel.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogApprenticeShare_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private DialogApprenticeShare target;

  public DialogApprenticeShare_ViewBinding(DialogApprenticeShare target, View source) {
    this.target = target;

    // Throws if an id is missing from the inflated share layout or its view is not a TextView; the
    // quoted string names the field in that error.
    target.tvFaceToFace = Utils.findRequiredViewAsType(source, R.id.tv_faceToFace, "field 'tvFaceToFace'", TextView.class);
    target.tvShareApprentice = Utils.findRequiredViewAsType(source, R.id.tv_shareApprentice, "field 'tvShareApprentice'", TextView.class);
    target.tvCancelShare = Utils.findRequiredViewAsType(source, R.id.tv_cancelShare, "field 'tvCancelShare'", TextView.class);
  }

  @Override
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 368, new Class[0], void.class).isSupported) {
      DialogApprenticeShare target = this.target;
      // A second unbind finds target already null and throws here.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      this.target = null;

      target.tvFaceToFace = null;
      target.tvShareApprentice = null;

      target.tvCancelShare = null;
    }
  }
}
