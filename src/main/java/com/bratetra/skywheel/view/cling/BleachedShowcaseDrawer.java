/*
 * Clears a rectangle in the showcase overlay so that the host view shows through, and decides
 * which touches the overlay consumes. The host view's position and size give both the cutout and
 * the touch bounds. Before running its own body, each patched method asks PatchProxy whether a
 * replacement handles the call. If result.isSupported is true, the replacement's result is used
 * and the body is skipped. The overlay colour set by setBackgroundColour fills the bitmap in
 * erase, drawShowcase then clears the host view's rectangle from it, and drawToCanvas paints the
 * result onto the screen canvas.
 */
package com.bratetra.skywheel.view.cling;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.view.MotionEvent;
import android.view.View;

import com.github.amlcurran.showcaseview.ShowcaseDrawer;
import com.github.amlcurran.showcaseview.targets.Target;
import com.bratetra.skywheel.R;
import com.bratetra.skywheel.util.ViewUtil;
import com.bratetra.skywheel.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Each patched method passes its arguments, a per-method number and its parameter and return types
 * to PatchProxy.proxy, and runs its own body only when the returned result is not supported.
 */
public class BleachedShowcaseDrawer implements ShowcaseDrawer {
    /**
     * PatchProxy.proxy receives this redirect with every call to decide whether a patched body
     * replaces the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected final Drawable clingDrawable;
    protected final Paint clearPaint;
    protected int backgroundColor;
    private final Paint bitmapPaint;
    private final float viewWidth;
    private View hostView;

    public BleachedShowcaseDrawer(Resources resources, android.content.res.Resources.Theme theme, View hostView) {
        this.hostView = hostView;
        // In MULTIPLY mode the result is source alpha times destination alpha and source colour
        // times destination colour. A source with alpha 0 therefore turns every covered pixel
        // fully transparent.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        this.clearPaint = new Paint();
        this.clearPaint.setColor(16777215);
        // The alpha must be set after setColor, because setColor also sets the alpha. Without the
        // zero alpha, the rectangle would tint the overlay instead of cutting it.
        this.clearPaint.setAlpha(0);
        this.clearPaint.setXfermode(xfermode);
        this.clearPaint.setAntiAlias(true);
        this.bitmapPaint = new Paint();
        // This is a snapshot taken at construction. If the host is not yet laid out, it stays 0
        // for getBlockedRadius(), while getShowcaseWidth() and getShowcaseHeight() read the live size.
        this.viewWidth = (float) hostView.getWidth();
        this.clingDrawable = ResourcesCompat.getDrawable(resources, R.drawable.cling_bleached, theme);
    }

    public void drawShowcase(Bitmap cling, float dx, float dy, float minx) {
        if (!PatchProxy.proxy(new Object[]{cling, new Float(dx), new Float(dy), new Float(minx)}, this, changeQuickRedirect, false, 1064, new Class[]{Bitmap.class, Float.TYPE, Float.TYPE, Float.TYPE}, Void.TYPE).isSupported) {
            // The Canvas wraps the cling bitmap, so the rectangle is written into that bitmap's
            // pixels rather than onto the screen.
            Canvas canvas = new Canvas(cling);
            // The position comes from the cached location of hostView (the view the target
            // wraps); the width and height come from hostView too.
            Point point = ViewUtil.getCachedViewLocation(hostView);
            LogUtil.log(this.hostView,point.x,point.y,point.x + hostView.getWidth(),hostView.getHeight() + point.y,hostView.getWidth(),hostView.getHeight());
            // For a view at (40, 100) that is 200 by 80, the transparent rectangle spans x 40 to
            // 240 and y 100 to 180.
            canvas.drawRect(point.x, point.y, hostView.getWidth() + point.x, hostView.getHeight() + point.y, clearPaint);
        }
    }

    public int getShowcaseWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1065, new Class[0], Integer.TYPE);
        // Reads the host's current width at each call, unlike viewWidth.
        return result.isSupported ? (Integer) result.result : this.hostView.getWidth();
    }

    public int getShowcaseHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1066, new Class[0], Integer.TYPE);
        return result.isSupported ? (Integer) result.result : this.hostView.getHeight();
    }

    /**
     * The colour tints clingDrawable by multiplication.
     */
    public void setShowcaseColour(int color) {
        if (!PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 1063, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.clingDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }

    }

    public float getBlockedRadius() {
        return this.viewWidth;
    }

    /**
     * Only stores the colour. It takes effect at the next erase.
     */
    public void setBackgroundColour(int color) {
        this.backgroundColor = color;
    }

    public void erase(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 1067, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            // Every pixel is replaced, so a cutout drawn before this call is lost. backgroundColor
            // stays 0 until setBackgroundColour sets it.
            bitmap.eraseColor(this.backgroundColor);
        }

    }

    /**
     * Draws the bitmap at the origin with a default Paint. The cutout coordinates therefore land
     * on the canvas unchanged, with no offset or scaling.
     */
    public void drawToCanvas(Canvas canvas, Bitmap cling) {
        if (!PatchProxy.proxy(new Object[]{canvas, cling}, this, changeQuickRedirect, false, 1068, new Class[]{Canvas.class, Bitmap.class}, Void.TYPE).isSupported) {
            canvas.drawBitmap(cling, 0.0F, 0.0F, this.bitmapPaint);
        }

    }

    // Move events are always consumed; other events only when they fall outside the target view.
    public boolean shouldConsumeTouch(double angle, int stageW, int stageH, MotionEvent event, Target item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(angle), new Integer(stageW), new Integer(stageH), event, item}, this, changeQuickRedirect, false, 1069, new Class[]{Double.TYPE, Integer.TYPE, Integer.TYPE, MotionEvent.class, Target.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            // This uses the live view location, whereas drawShowcase uses the cached one. The
            // cutout and the touch area can differ if the view moves after caching.
            Point point = ViewUtil.getViewLocation(hostView);
            // The edges count as inside. For a view at (40, 100) that is 200 by 80, rawX 240 with
            // rawY 150 is not consumed and reaches the view, while rawX 241 is consumed.
            return event.getRawX() < (float)point.x || event.getRawX() > (float)(point.x + hostView.getWidth()) || event.getRawY() < (float)point.y || event.getRawY() > (float)(point.y + hostView.getHeight());
        }
    }
}
