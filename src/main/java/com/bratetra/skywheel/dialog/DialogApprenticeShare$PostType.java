package com.bratetra.skywheel.dialog;

import com.meituan.robust.ChangeQuickRedirect;

public enum DialogApprenticeShare$PostType {
  /**
   * 面对面
   */
  PACE_TO_FACE,

  /**
   * 分享
   */
  SHARE;

  public static ChangeQuickRedirect changeQuickRedirect;
}
