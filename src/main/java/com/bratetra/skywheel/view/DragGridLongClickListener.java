package com.bratetra.skywheel.view;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.skywheel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Starts a drag on long press, using the touch-down event captured when this listener was created.
 */
public class DragGridLongClickListener implements AdapterView.OnItemLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DragGrid grid;
    final MotionEvent downEvent;

    DragGridLongClickListener(DragGrid grid, MotionEvent event) {
        this.grid = grid;
        this.downEvent = event;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, v, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 966, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int mDragOffsetX = (int) downEvent.getX();
        int mDragOffsetY = (int) downEvent.getY();

        // Uses the click position as the position to move
        grid.fromPosition = position;
        grid.dragPosition = position;

        // Child indexes count from the first visible item: position 12 with first visible 8 is
        // child 4.
        final View mDragItemView = grid.getChildAt(grid.dragPosition - grid.getFirstVisiblePosition());
        TextView text_view = mDragItemView.findViewById(R.id.text_item);
        RelativeLayout ri_delete = mDragItemView.findViewById(R.id.ri_delete);

        text_view.setSelected(true);
        text_view.setEnabled(false);

        ri_delete.setVisibility(View.INVISIBLE);

        grid.itemHeight = mDragItemView.getHeight();
        grid.itemWidth = mDragItemView.getWidth();

        //Gets the item's count
        grid.itemCount = grid.getCount();
        //The number of rows in total
        int rowCountDouble = (grid.itemCount) / grid.numColumns;
        // Ceiling division: 10 items in 4 columns give 2 full rows plus remainder 2, so 3 rows.
        // numColumns must not be zero.
        grid.remainder = (grid.itemCount) % grid.numColumns;

        if (grid.remainder != 0) {

            grid.rowCount = rowCountDouble + 1;

        } else {

            grid.rowCount = rowCountDouble;
        }

        //Take a snapshot of the view for later use
        if (grid.dragPosition != DragGrid.INVALID_POSITION) {

            grid.offsetX = grid.downX - mDragItemView.getLeft();
            grid.offsetY = grid.downY - mDragItemView.getTop();

            // Raw minus local coordinate gives the screen origin of the view the event was
            // delivered to: rawX 300 and x 40 give 260.
            grid.dragX = (int) (downEvent.getRawX() - mDragOffsetX);
            grid.dragY = (int) (downEvent.getRawY() - mDragOffsetY);

            // Drops any older cache so the snapshot shows the selected, disabled text set above.
            mDragItemView.destroyDrawingCache();

            if (ri_delete.getVisibility() == View.GONE) {
                ri_delete.setVisibility(View.VISIBLE);
            }

            //Use the View.setDrawingCacheEnabled (true) method to cause a touch on the click location to invoke the View.getDrawingCache () method and take a snapshot as a Bitmap
            mDragItemView.setDrawingCacheEnabled(true);

            grid.setDrag();
            grid.updateView(true);
            Bitmap bm = Bitmap.createBitmap(mDragItemView.getDrawingCache());
            grid.startDragging(bm, (int) downEvent.getRawX(), (int) downEvent.getRawY());

            grid.createDragSurface();
            // The child View will be Invisible
            mDragItemView.setVisibility(View.INVISIBLE);
            // Cleared so a flag left from an earlier animation does not block this drag.
            grid.animating = false;
            //Disabling third-party interception in the case of sliding conflicts
            grid.requestDisallowInterceptTouchEvent(true);
            // Returning true consumes the long press, so no item click follows.
            return true;
        }
        return false;
    }
}
