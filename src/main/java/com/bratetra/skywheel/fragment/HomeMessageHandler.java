/*
 * Refreshes the home child list's adapter on the handler's thread when it receives message 0.
 * ArticleListCallback sends that message after appending a page.
 */
package com.bratetra.skywheel.fragment;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeMessageHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainHomeChildFragment homeChildFragment;

    HomeMessageHandler(MainHomeChildFragment mainHomeChildFragment) {
        this.homeChildFragment = mainHomeChildFragment;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with any other what are ignored.
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 416, new Class[]{Message.class}, Void.TYPE).isSupported || message.what != 0) {
            return;
        }
        this.homeChildFragment.adapter.notifyDataSetChanged();
    }
}
