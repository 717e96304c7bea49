/*
 * Indents every item, the first included, by the same left offset in pixels; the other sides of
 * the rectangle are left untouched.
 */
package nl.elletec.rng.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LeftOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int leftOffset;

    public LeftOffsetDecoration(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftOffset;
    }
}
