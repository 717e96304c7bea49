/*
 * Spaces items in a fixed-column grid by giving each item left and right offsets that depend on
 * its column, so every gap between neighbours adds up to the full horizontal spacing. includeEdge
 * chooses whether the outer edges and the first row's top also get spacing.
 */
package nl.elletec.rng.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int _spanCount;
    private int _horizontalSpacing;
    private int _verticalSpacing;
    private boolean _includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this._spanCount = spanCount;
        this._horizontalSpacing = horizontalSpacing;
        this._verticalSpacing = verticalSpacing;
        this._includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, which assumes every item takes exactly one
        // span.
        int column = position % _spanCount;

        if (_includeEdge) {
            // Example with 3 columns and spacing 30: lefts are 30, 20, 10 and rights 10, 20, 30,
            // so each inner gap is 30 and both outer edges get 30.
            outRect.left = _horizontalSpacing - column * _horizontalSpacing / _spanCount;
            outRect.right = (column + 1) * _horizontalSpacing / _spanCount;

            if (position < _spanCount) {
                outRect.top = _verticalSpacing;
            }

            outRect.bottom = _verticalSpacing;
        } else {
            // Same 3 columns and spacing 30 without edges: lefts 0, 10, 20 and rights 20, 10, 0,
            // so inner gaps stay 30 while outer edges get none.
            outRect.left = column * _horizontalSpacing / _spanCount;
            outRect.right = _horizontalSpacing - (column + 1) * _horizontalSpacing / _spanCount;

            // Only rows after the first get top space, so vertical spacing appears only between
            // rows.
            if (position >= _spanCount) {
                outRect.top = _verticalSpacing;
            }
        }
    }

}
