/*
 * Drag reordering runs in steps. A down event records the touch point and installs a long-click
 * listener holding a copy of that event. Package code then calls setDrag, startDragging and
 * createDragSurface and fills the shared offset and size fields. From then on onTouchEvent
 * consumes every event. Each move repositions the floating image and, when no slide animation is
 * running, animates the items between the dragged slot and the slot under the finger. Up or cancel
 * tears the drag down and redraws the grid with the dragged item visible again.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * 可以长按拖动排序的频道网格。长按由 DragGridLongClickListener 开始拖动，被拖动条目的截图画在本控件的
 * overlay 上跟随手指；经过的条目用动画挪一格，动画结束时由 DragAnimationListener 交换适配器里的数据。
 */
public class DragGrid extends GridView {

    /**
     * 按下时的坐标（本控件内）
     */
    int downX;
    /**
     * Set on each ACTION_DOWN in view coordinates and not cleared afterwards.
     */
    int downY;
    /**
     * 本控件左上角在屏幕上的坐标
     */
    int dragX;
    /**
     * startDragging subtracts these from raw screen coordinates, so they must be set first.
     */
    int dragY;
    /**
     * 按下点相对被拖动条目左上角的偏移
     */
    int offsetX;
    /**
     * moveDragSurface subtracts these from the finger position, so they must be set before the
     * first draw.
     */
    int offsetY;
    int fromPosition;
    /**
     * The slot under the finger at the last successful move. setDrag resets it to dragPosition.
     */
    int toPosition;
    /**
     * Read here but never set in this class. It must point at the pressed item before setDrag
     * runs.
     */
    int dragPosition;
    /**
     * Together with itemWidth, this sets the floating image's bounds. If it is left at 0, the
     * image is drawn with no height.
     */
    int itemHeight;
    int itemWidth;
    int itemCount;
    int rowCount;
    int remainder;
    /**
     * 每行3列
     */
    int numColumns = 3;
    /**
     * 挪动条目的动画进行中时不再处理新的位置
     */
    boolean animating = false;
    /**
     * 一次挪动里最后一个动画的标记，它结束时才交换数据
     */
    String animationTag = "";

    /**
     * Together with a non-null dragSurface, this makes onTouchEvent take over every touch.
     */
    private boolean dragging = false;
    /**
     * Only while true does getDragPosition report the dragged slot for the adapter to leave blank.
     */
    private boolean hideDragItem = false;
    /**
     * Recycled in stopDrag, so it must not be shown anywhere else after the drag ends.
     */
    private Bitmap dragBitmap;
    private BitmapDrawable dragSurface;
    /**
     * Finger position at drag start in this view's coordinates, used to place the first frame.
     */
    private int dragPointX;
    private int dragPointY;

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run after super() and before this line, so numColumns is already 3
        // here.
        setNumColumns(numColumns);
    }

    /**
     * 正被拖动、需要留空的位置，没有时为 INVALID_POSITION
     */
    public int getDragPosition() {
        // Returns INVALID_POSITION (-1) unless hideDragItem is set, so the adapter hides an item
        // only during a drag.
        return hideDragItem ? dragPosition : INVALID_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // These are view-local coordinates, unlike the raw screen values that startDragging
            // receives.
            downX = (int) ev.getX();
            downY = (int) ev.getY();
            // 系统会复用 MotionEvent，长按时要读按下时的值，所以交给监听的是一份拷贝
            setOnItemLongClickListener(new DragGridLongClickListener(this, MotionEvent.obtain(ev)));
        }
        // The down event itself is never intercepted, so normal item clicks and scrolling still
        // reach the children.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Both conditions are needed: between setDrag and createDragSurface, events still go to
        // GridView.
        if (dragging && dragSurface != null) {
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The image follows every move, even while items are still animating.
                    moveDragSurface(x, y);
                    // Nothing in this class clears animating. Until something else does, later
                    // moves only drag the image.
                    if (!animating) {
                        onMove(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cancel ends the drag the same way as lifting the finger, so the overlay is
                    // never left behind.
                    stopDrag();
                    break;
            }
            // Consuming the event stops GridView from scrolling or firing clicks mid-drag.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 进入拖动状态
     */
    void setDrag() {
        dragging = true;
        // Starting with toPosition equal to dragPosition means a drag with no move describes no
        // reorder.
        toPosition = dragPosition;
    }

    /**
     * 刷新条目，拖动时被拖动的位置留空
     */
    void updateView(boolean hideDragItem) {
        // The flag is stored before the refresh, so getDragPosition already returns the new value
        // while items rebind. The adapter must be a BaseAdapter, or the cast throws.
        this.hideDragItem = hideDragItem;
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    /**
     * 记下被拖动条目的截图和按下的屏幕坐标
     */
    void startDragging(Bitmap bm, int rawX, int rawY) {
        dragBitmap = bm;
        // Converts screen coordinates to view coordinates. For example, rawX 500 with dragX 40
        // gives 460.
        dragPointX = rawX - dragX;
        dragPointY = rawY - dragY;
    }

    /**
     * 把截图加到 overlay 上，画在按下的位置
     */
    void createDragSurface() {
        // Wraps the bitmap from startDragging. That bitmap must be non-null by now.
        dragSurface = new BitmapDrawable(getResources(), dragBitmap);
        // Bounds are set before the drawable is added, so its first frame is already in place.
        moveDragSurface(dragPointX, dragPointY);
        // The overlay draws above all children and outside the adapter, so recycled item views do
        // not affect it.
        getOverlay().add(dragSurface);
    }

    private void moveDragSurface(int x, int y) {
        // Keeps the finger on the same spot of the item. With x 460 and offsetX 30, the left edge
        // is 430 and the right edge is 430 + itemWidth.
        int left = x - offsetX;
        int top = y - offsetY;
        dragSurface.setBounds(left, top, left + itemWidth, top + itemHeight);
    }

    /**
     * 手指移到另一个条目上时，拖动位置和它之间的条目都向拖动位置挪一格
     */
    private void onMove(int x, int y) {
        int position = pointToPosition(x, y);
        // Gaps between items and the dragged slot itself produce no animation.
        if (position == INVALID_POSITION || position == dragPosition) {
            return;
        }
        toPosition = position;
        int first = getFirstVisiblePosition();
        // The direction decides which way the items in between shift.
        int step = toPosition > dragPosition ? 1 : -1;
        Animation lastAnimation = null;
        // Covers the slots after dragPosition through toPosition inclusive. With dragPosition 2
        // and toPosition 5, items 3, 4 and 5 each slide into the slot before them.
        for (int i = dragPosition + step; step > 0 ? i <= toPosition : i >= toPosition; i += step) {
            // Child indexes count from the first visible item, so adapter positions are shifted by
            // first.
            View itemView = getChildAt(i - first);
            View targetView = getChildAt(i - step - first);
            // Slots scrolled off screen have no child view. They are skipped without animating.
            if (itemView == null || targetView == null) {
                continue;
            }
            // Slides from the item's current place to its neighbour's place, one slot toward the
            // dragged item.
            TranslateAnimation animation = new TranslateAnimation(0, targetView.getLeft() - itemView.getLeft(),
                    0, targetView.getTop() - itemView.getTop());
            animation.setDuration(300);
            animation.setAnimationListener(new DragAnimationListener(this));
            itemView.startAnimation(animation);
            lastAnimation = animation;
        }
        // animating is set only when at least one item actually moved. Otherwise the next move
        // event can try again.
        if (lastAnimation != null) {
            animating = true;
            animationTag = lastAnimation.toString();
        }
    }

    private void stopDrag() {
        // The drawable is removed from the overlay before its bitmap is recycled, so nothing draws
        // a recycled bitmap.
        getOverlay().remove(dragSurface);
        dragSurface = null;
        dragBitmap.recycle();
        dragBitmap = null;
        dragging = false;
        // Redraws with hideDragItem false, so the dragged item shows again.
        updateView(false);
        // Lets parents intercept touches again now that the drag is over.
        requestDisallowInterceptTouchEvent(false);
    }
}
