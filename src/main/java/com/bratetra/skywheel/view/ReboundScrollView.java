/*
 * ScrollView whose first child can be pulled past the top or bottom edge by about a third of the
 * finger travel and springs back on release. onTouchEvent passes each event to handleTouchEvent,
 * then lets ScrollView scroll as usual. The first move at an edge saves the child's bounds in
 * originalRect, and later moves shift the child by layout. Lifting or cancelling during a pull
 * calls resetPosition, which animates the child back and empties the rect; a non-empty rect marks
 * a pull in progress.
 */
package com.bratetra.skywheel.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 弹性滑动的ScrollView
 */

public class ReboundScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 子View
     */
    private View childView;
    /**
     * 原始位置矩形
     */
    private Rect originalRect = new Rect();
    /**
     * 上次触摸到的y坐标
     */
    private float lastTouchY;

    /**
     * 在xml中使用必须实现此构造函数
     *
     * @param context
     * @param attrs
     */
    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 982, new Class[0],
                void.class).isSupported) {
            return;
        }
        if (getChildCount() > 0) {
            // Set only after inflation with a child; an instance built in code keeps childView
            // null, and onTouchEvent then scrolls without any rebound.
            childView = getChildAt(0);
        }
    }


    public ReboundScrollView(Context context) {
        super(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 983,
                new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (childView == null) {
            return super.onTouchEvent(ev);
        }
        handleTouchEvent(ev);
        // The rebound step only moves the child; ScrollView still handles the same event and
        // supplies the return value.
        return super.onTouchEvent(ev);
    }

    /**
     * 处理触摸事件
     *
     * @param ev 触摸事件
     */
    public void handleTouchEvent(MotionEvent ev) {
        if (PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 984,
                new Class[]{MotionEvent.class}, void.class).isSupported) {
            return;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录手指按下时的位置
                lastTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 记录手指移动时，偏移坐标
                float currentY = ev.getY();
                // The cast applies before the division, so the truncated pixel distance is divided
                // as an int: moving from 400 to 430 gives -30 / 3 = -10, which shifts the child
                // down 10 px, and any step under 3 px gives 0.
                int deltaY = (int) (lastTouchY - currentY) / 3;

                // Updated on every move, at an edge or not, so each delta covers only the latest
                // step.
                lastTouchY = currentY;

                //  如果滑动到顶部或者底部
                if (isScrolledToEdge()) {
                    // The first move at an edge only saves the bounds and shifts nothing; shifting
                    // starts with the next move.
                    if (originalRect.isEmpty()) {
                        //  记录原始位置
                        originalRect.set(childView.getLeft(),
                                childView.getTop(),

                                childView.getRight(),
                                childView.getBottom());

                    } else {
                        //  向上滑动，子View的顶部向上移动
                        //  向下滑动，顶部自然向下移动
                        int top = childView.getTop() - deltaY;
                        int right = childView.getRight();
                        int bottom = childView.getBottom() - deltaY;
                        int left = childView.getLeft();
                        // Moving the child by layout changes its real bounds, so getTop already
                        // includes this offset on the next move.
                        childView.layout(left, top, right, bottom);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is treated like a lift, so an interrupted pull still springs back.
            case MotionEvent.ACTION_CANCEL:
                //  当前如果已经回弹，执行回弹操作
                if (isRebounding()) {
                    // 启动动画回到原位
                    resetPosition();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回弹操作：平移动画回到原始位置
     */
    public void resetPosition() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 985, new Class[0],
                void.class).isSupported) {
            return;
        }
        //  设置平移动画，回弹到原位
        TranslateAnimation anim = new TranslateAnimation(0, 0,
                childView.getTop(), originalRect.top);
        // The animation runs as an offset from the pulled top to the saved top over the layout
        // restored just below: with a saved top of 0 and a pulled top of 40, it slides from +40 to
        // 0 in 200 ms while the child already sits at 0.
        anim.setDuration(200);
        childView.startAnimation(anim);
        childView.layout(originalRect.left, originalRect.top, originalRect.right,
                originalRect.bottom);
        //  将原始矩形清空
        originalRect.setEmpty();
    }

    /**
     * 判断是否回弹：根据childView是否回到原始位置判断
     */
    public boolean isRebounding() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 986,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True from the first edge move until the next resetPosition.
        return !originalRect.isEmpty();
    }


    /**
     * 判断ScrollView是否在滚动的顶部或底部：
     * <p>滚动到顶部：scrollY为0</p>
     * <p>childView的高度减去ScrollView的高度等于scrollY时为滚动到底部</p>
     *
     * @return boolean
     */
    public boolean isScrolledToEdge() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 987,
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //  childView的高度
        int childHeight = childView.getMeasuredHeight();
        //  ScrollView的高度
        int scrollViewHeight = getHeight();

        // With a child taller than the view, for example 1500 and 1000, this gives 500, so scrollY
        // 0 or 500 counts as an edge; a shorter child gives a negative value, scrollY stays 0, and
        // every move counts as being at the top.
        int maxDy = childHeight - scrollViewHeight;

        //  scrollY为0表示滑动到顶部
        int scrollY = getScrollY();

        boolean top = scrollY == 0;
        //  scrollY = childHeight - scrollViewHeight表示滑到到底部
        boolean bottom = scrollY == maxDy;

        return top || bottom;

    }
}
