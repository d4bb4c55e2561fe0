/*
 * Shows a full-screen guide layer over an activity, stepping through a queue of images one at a
 * time. attach inflates R.layout.guide and adds it over the whole decor view at once. add queues
 * GuideItems, and showNext makes the layer visible and shows the next queued image. A tap on that
 * image runs the current item's listener, which can call showNext to advance or hide to close the
 * layer.
 */
package com.bratetra.skywheel.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.LinkedList;
import java.util.List;

public class GuideOverlay implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity activity;
    private GuideItem currentItem;
    private final ImageView imageView;
    /**
     * A FIFO queue: showNext removes from the head, so items show in the order they were added and
     * each shows once.
     */
    List<GuideItem> items = new LinkedList<>();
    private final View root;

    private GuideOverlay(Activity activity) {
        this.activity = activity;
        this.root = activity.getLayoutInflater().inflate(R.layout.guide, null);
        this.imageView = this.root.findViewById(R.id.imageView);
        this.imageView.setOnClickListener(this);
        ViewUtil.getDecorView(activity).addView(this.root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static GuideOverlay attach(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, 708, new Class[]{Activity.class}, GuideOverlay.class);
        return proxy.isSupported ? (GuideOverlay) proxy.result : new GuideOverlay(activity);
    }

    public GuideOverlay add(GuideItem item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 709, new Class[]{GuideItem.class}, GuideOverlay.class);
        if (proxy.isSupported) {
            return (GuideOverlay) proxy.result;
        }
        this.items.add(item);
        // Returns this so that add calls can be chained.
        return this;
    }

    public GuideItem showNext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], GuideItem.class);
        if (proxy.isSupported) {
            return (GuideItem) proxy.result;
        }
        this.root.setVisibility(View.VISIBLE);
        // Callers must make sure items is non-empty, since remove(0) on an empty LinkedList throws
        // IndexOutOfBoundsException.
        this.currentItem = this.items.remove(0);
        this.imageView.setImageResource(this.currentItem.imageResId);
        return this.currentItem;
    }

    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 711, new Class[0], Void.TYPE).isSupported) {
            // GONE only hides the layer; root stays attached, so showNext can bring it back.
            this.root.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 712, new Class[]{View.class}, Void.TYPE).isSupported) {
            // currentItem is null until showNext runs, so a tap before that throws
            // NullPointerException.
            this.currentItem.clickListener.onClick(this.imageView);
        }
    }
}
