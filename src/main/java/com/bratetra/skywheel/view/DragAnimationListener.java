/*
 * Tracks a DragGrid drag animation. The grid is flagged as animating while the animation runs.
 * When the animation whose toString matches the grid's animationTag ends, the adapter items at
 * fromPosition and toPosition are swapped and both positions move to toPosition. All of this state
 * lives in the grid's fields.
 */
package com.bratetra.skywheel.view;

import android.view.animation.Animation;

import com.bratetra.skywheel.adapter.AdapterHost;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DragAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DragGrid grid;

    DragAnimationListener(DragGrid grid) {
        super();
        this.grid = grid;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        // A loaded Robust patch for this method replaces the body below.
        if (PatchProxy.proxy(new Object[]{anim}, this, changeQuickRedirect, false, 967, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        /* Must prevent User from touching while animation,
         * else animation will lose the track of the drag item
		 */
        grid.animating = true;
    }

    @Override
    public void onAnimationRepeat(Animation anim) {

    }

    @Override
    public void onAnimationEnd(Animation anim) {
        if (PatchProxy.proxy(new Object[]{anim}, this, changeQuickRedirect, false, 968, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }

        // Animations with any other tag leave animating set, so touches stay blocked until the
        // tagged animation ends.
        if (anim.toString().equalsIgnoreCase(grid.animationTag)) {
            ((AdapterHost) grid.getAdapter()).swapItems(grid.fromPosition, grid.toPosition);
            // The dragged item now sits at toPosition, so the next swap starts from there.
            grid.fromPosition = grid.toPosition;
            grid.dragPosition = grid.toPosition;
            grid.animating = false;
        }
    }
}
