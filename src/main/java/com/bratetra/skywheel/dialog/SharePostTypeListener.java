/*
 * Callback that receives the poster type chosen in DialogApprenticeShare.
 */
package com.bratetra.skywheel.dialog;

/**
 * 选择海报类型的回调接口
 */
public interface SharePostTypeListener {
    void onPostTypeSelected(DialogApprenticeShare.PostType postType);
}
