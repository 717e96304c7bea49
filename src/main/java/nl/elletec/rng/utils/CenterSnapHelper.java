/*
 * Decides where a linear RecyclerView settles after a fling or drag. findSnapView picks the first
 * visible item when enough of it shows, or else the next one. calculateDistanceToFinalSnap then
 * returns how far to scroll so that the item's decorated start meets the list's padded start. The
 * two orientation helpers are created lazily on first use and reused afterwards. Snapping stops
 * once the last item is completely visible, so the list can rest at its end.
 */
package nl.elletec.rng.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

public class CenterSnapHelper extends LinearSnapHelper {

    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis the manager cannot
        // scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        View target = null;
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                target = findCenterView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                target = findCenterView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            target = super.findSnapView(layoutManager);
        }

        return target;
    }

    /**
     * Compares start edges, not midpoints: a child starting at -120 with padding 0 gives -120, so
     * the list scrolls back by 120 pixels.
     */
    private int distanceToCenter(@NonNull  View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView);
        final int containerCenter = helper.getStartAfterPadding();
        return childCenter - containerCenter;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull  RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private View findCenterView(RecyclerView.LayoutManager p, OrientationHelper helper) {

        if (p instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) p;
            int firstVisibleView = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleView = layoutManager.findLastCompletelyVisibleItemPosition();

            boolean isLastSnapped = lastVisibleView == p.getItemCount() - 1;

            // Returning null means no snap happens: either nothing is visible or the last item is
            // already fully shown.
            if (firstVisibleView == RecyclerView.NO_POSITION || isLastSnapped) {
                return null;
            }

            View child = p.findViewByPosition(firstVisibleView);
            // center is half the child's own size, so the first visible child wins while its end
            // edge lies at least that far in. A 300-pixel child spanning -120 to 180 wins (180 ≥
            // 150); one spanning -200 to 100 loses to the next position.
            int center = helper.getDecoratedMeasurement(child) / 2;
            if (helper.getDecoratedEnd(child) >= center && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                if (((LinearLayoutManager) p).findLastCompletelyVisibleItemPosition() == p.getItemCount() - 1) {
                    return null;
                } else {
                    // Can be null when the next position has not been laid out.
                    return p.findViewByPosition(firstVisibleView + 1);
                }
            }
        }

        return super.findSnapView(p);
    }
}
