/*
 * Notice dialog whose title and content are read once from SharedPrefUtil under two AppConstants
 * keys in the constructor. initView inflates and binds the layout and fills each text only when
 * its stored value is non-empty. It renders the content as HTML and hands the close icon's click
 * to NoticeDismissListener.
 */
package com.bratetra.skywheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bratetra.skywheel.R;
import com.bratetra.skywheel.constant.AppConstants;
import com.bratetra.skywheel.util.LogUtil;
import com.bratetra.skywheel.util.SharedPrefUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 公告弹窗
 */
public class DialogNotice extends Dialog {
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.iv_closeNotice)
  ImageView iv_closeNotice; //关闭图标
  @BindView(R.id.tv_titleNotice)
  TextView tv_titleNotice;
  @BindView(R.id.tv_contentNotice)
  TextView tv_contentNotice;
  @BindView(R.id.ll_dialogNoticeBg)
  LinearLayout ll_dialogNoticeBg;

  private Context context;

  /**
   * Read once at construction, so this instance never sees later changes to the stored values.
   */
  private String title, content;          //标题 , 内容

  public DialogNotice(Context context) {
    super(context,R.style.dialogUpdateApp);
    this.context = context;
    title = SharedPrefUtil.getString(AppConstants.initStatusPopupTitleKey);
    content = SharedPrefUtil.getString(AppConstants.initStatusPopupContentKey);
    initView();
  }

  private void initView() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 377, new Class[0], void.class).isSupported) {
      View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
      setContentView(view);
      ButterKnife.bind(this, view);

      LogUtil.log("\u516c\u544a\u5f39\u7a97\u663e\u793addddddddd\u3002\u3002\u3002\u3002", title);
      // TextUtils.isEmpty is true for both null and "", and in either case the layout's own text
      // stays.
      if (!TextUtils.isEmpty(title)){
        tv_titleNotice.setText(title);
      }
      if (!TextUtils.isEmpty(content)){
        // The content is parsed as HTML, so tags in the stored string format the text instead of
        // appearing literally.
        tv_contentNotice.setText(Html.fromHtml(content));
      }

      iv_closeNotice.setOnClickListener(new NoticeDismissListener(this));
      // Outside touches are ignored, leaving the close icon's listener as the on-screen way to
      // close it.
      setCanceledOnTouchOutside(false);
    }
  }

}
