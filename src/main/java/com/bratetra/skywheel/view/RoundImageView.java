/*
 * Draws the image as a circle, rounded rectangle or oval. onDraw scales the drawable into an
 * offscreen bitmap the size of the view, then masks it with a shape bitmap using DST_IN so only
 * pixels inside the shape remain. Both the shape mask and the masked result are cached between
 * draws. invalidate drops both caches, so the next onDraw rebuilds them. Each overridden or public
 * mutating method first asks PatchProxy and returns early when that call reports it handled the
 * work.
 */
package com.bratetra.skywheel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

@SuppressLint("DrawAllocation")
public class RoundImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * DST_IN keeps the destination (drawn image) pixels, scaled by the source (mask) alpha, so
     * areas outside the shape become transparent.
     */
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private Paint paint = new Paint();
    private int shapeType; // one of ShapeType
    private int roundBorderRadius;
    /**
     * Shape mask sized to the view. It is reused across draws until invalidate recycles it.
     */
    private Bitmap cachedBitmap;
    /**
     * Held weakly, so the masked result can be reclaimed by the garbage collector, which forces a
     * rebuild on the next draw.
     */
    private WeakReference<Bitmap> drawnBitmapRef;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        shapeType = ShapeType.CIRCLE;
        roundBorderRadius = 10;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this,
                changeQuickRedirect, false, 988, new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 如果是圆形，保证宽高相等
        if (shapeType == ShapeType.CIRCLE) {
            // For example, a measured 300x200 becomes 200x200.
            int width = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(width, width);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 989, new Class[]{Canvas.class},
                void.class).isSupported) {
            return;
        }
        Bitmap drawnBitmap = null == drawnBitmapRef ? null : drawnBitmapRef.get();
        if (null != drawnBitmap && !drawnBitmap.isRecycled()) {
            // The shared paint may still hold DST_IN from a previous compositing pass, which would
            // mask the view canvas itself.
            paint.setXfermode(null);
            canvas.drawBitmap(drawnBitmap, 0, 0, paint);
            return;
        }
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawnBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas drawnCanvas = new Canvas(drawnBitmap);
        float scale = 1.0f;
        if (shapeType == ShapeType.CIRCLE) {
            // The shorter drawable side fills the view width. For example, view width 200 and
            // drawable 100x400 give scale 2 and bounds 200x800.
            scale = getWidth() * 1.0f / Math.min(width, height);
        } else if (shapeType == ShapeType.ROUND_CORNER || shapeType == ShapeType.OVAL) {
            // The larger ratio makes the image cover both dimensions. For example, view 200x100
            // and drawable 100x100 give max(2, 1) = 2, so bounds are 200x200 and the overflow is
            // cropped.
            scale = Math.max(getWidth() * 1.0f / width, getHeight() * 1.0f / height);
        }
        // Bounds start at the origin, so any overflow is cut off at the right and bottom rather
        // than centred.
        drawable.setBounds(0, 0, (int) (width * scale), (int) (height * scale));
        drawable.draw(drawnCanvas);
        if (cachedBitmap == null || cachedBitmap.isRecycled()) {
            cachedBitmap = getDrawBitmap();
        }
        // reset also drops the anti-alias flag set in the constructor, so the mask is composited
        // without it.
        paint.reset();
        paint.setFilterBitmap(false);
        paint.setXfermode(xfermode);
        drawnCanvas.drawBitmap(cachedBitmap, 0, 0, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(drawnBitmap, 0, 0, null);
        // Caches the result so later draws take the fast path above until invalidate clears it.
        drawnBitmapRef = new WeakReference<>(drawnBitmap);
    }

    /**
     * Paints the current shape opaque on a transparent bitmap the size of the view. For an
     * unrecognised shapeType nothing is painted, so the mask is fully transparent and DST_IN
     * erases the whole image.
     */
    private Bitmap getDrawBitmap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 990,
                new Class[0], Bitmap.class);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        if (shapeType == ShapeType.CIRCLE) {
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
        } else if (shapeType == ShapeType.ROUND_CORNER) {
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), roundBorderRadius, roundBorderRadius, paint);
        } else if (shapeType == ShapeType.OVAL) {
            canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);
        }
        return bitmap;
    }

    @Override
    public void invalidate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 991, new Class[0],
                void.class).isSupported) {
            return;
        }
        // Clearing both caches makes the next onDraw rebuild them with the current shape, radius
        // and view size.
        drawnBitmapRef = null;
        if (cachedBitmap != null) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
        super.invalidate();
    }

    public int getRoundBorderRadius() {
        return roundBorderRadius;
    }

    public void setRoundBorderRadius(int roundBorderRadius) {
        // Redraws only when the value actually changes.
        if (!PatchProxy.proxy(new Object[]{new Integer(roundBorderRadius)}, this, changeQuickRedirect, false, 992,
                new Class[]{int.class}, void.class).isSupported && this.roundBorderRadius != roundBorderRadius) {
            this.roundBorderRadius = roundBorderRadius;
            invalidate();
        }
    }

    public int getType() {
        return shapeType;
    }

    public void setType(int type) {
        if (!PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 993,
                new Class[]{int.class}, void.class).isSupported && this.shapeType != type) {
            this.shapeType = type;
            invalidate();
        }
    }

    /**
     * Plain int constants that setType accepts. onMeasure, onDraw and getDrawBitmap compare
     * against them.
     */
    public interface ShapeType {
        int CIRCLE = 1;
        int ROUND_CORNER = 2;
        int OVAL = 3;
    }
}
