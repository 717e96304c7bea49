/*
 * A grid layout manager with a switch that blocks vertical scrolling, an optional fixed amount of
 * extra off-screen layout space, and predictive item animations turned off.
 */
package nl.elletec.rng.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ImprovedGridLayoutManager extends GridLayoutManager {
    private boolean verticalScrollEnabled = true;

    private int extraLayoutSpace;

    public ImprovedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ImprovedGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean enabled) {
        this.verticalScrollEnabled = enabled;
    }

    public void setExtraLayoutSpace(int extraLayoutSpace) {
        this.extraLayoutSpace = extraLayoutSpace;
    }

    /**
     * Turning scrolling off only matters for a vertical grid; a horizontal grid cannot scroll
     * vertically anyway.
     */
    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Zero or a negative value falls back to the parent's default; for example, 600 lays out
        // 600 extra pixels beyond the visible area.
        if (this.extraLayoutSpace > 0) {
            return this.extraLayoutSpace;
        }
        return super.getExtraLayoutSpace(state);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
