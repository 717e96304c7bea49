/*
 * Snaps a RecyclerView so that an item's leading edge lines up with the list's padded start
 * instead of its center. For linear layouts findSnapView picks that item, and
 * calculateDistanceToFinalSnap returns the scroll needed on each axis. Orientation helpers are
 * created once and reused.
 */
package nl.elletec.rng.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Only delegates to the parent behavior.
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {

        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            // Only a scrollable axis gets a distance; the other axis stays 0.
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Linear layouts use the start-based choice; other layout managers keep the parent's
        // centered choice.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        }

        return super.findSnapView(layoutManager);
    }

    private int distanceToStart(View snapView, OrientationHelper helper) {
        // Example: an item starting at 120 with 16 of start padding gives a scroll of 104; a
        // negative result scrolls back.
        return helper.getDecoratedStart(snapView) - helper.getStartAfterPadding();
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();

            boolean isLastItem = linearLayoutManager
                    .findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // No snap when nothing is visible or the last item is fully shown, so the list can
            // rest at its end instead of being pulled back.
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View child = layoutManager.findViewByPosition(firstChild);
            // The first visible item is kept while at least half its extent still lies past
            // coordinate 0: for a 200-wide item, an end at 150 keeps it, while an end at 80 snaps
            // to the next item instead.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                    && helper.getDecoratedEnd(child) > 0) {
                return child;
            } else {
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        }

        return super.findSnapView(layoutManager);
    }

    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    /**
     * Built on first use for the layout manager passed at that time and reused on later calls.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
