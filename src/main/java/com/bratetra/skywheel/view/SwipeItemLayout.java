/*
 * Holds a RecyclerView touch listener for swipeable rows. The listener intercepts nothing, so
 * every touch passes through to the list and its rows unchanged.
 */
package com.bratetra.skywheel.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * 列表条目的侧滑菜单。
 */
public class SwipeItemLayout {

    /**
     * 加在 RecyclerView 上，把触摸交给侧滑条目。现在的列表条目都没有侧滑菜单，所以不拦截任何触摸。
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The context is accepted but not stored or used.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Returning false means RecyclerView never routes a gesture to onTouchEvent below, so
            // that method stays empty.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
