/*
 * Replaces the default smooth scroll with a scroller that lines the target item's start up with
 * the list's start and then shifts the horizontal distance by centerOffset.
 */
package nl.elletec.rng.utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenteredLayoutManager extends LinearLayoutManager {
    private int centerOffset;

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenteredSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    protected CenteredLayoutManager() {
        super(null);
    }

    private class CenteredSmoothScroller extends LinearSmoothScroller {

        public CenteredSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return CenteredLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDxToMakeVisible(View view, int snapsPreference) {
            // -1 is LinearSmoothScroller.SNAP_TO_START and is used whatever preference is passed
            // in. For example, a base distance of -250 with centerOffset 40 gives -210. Only dx
            // changes; vertical scrolling keeps the default.
            return super.calculateDxToMakeVisible(view, -1) + centerOffset;
        }
    }
}
