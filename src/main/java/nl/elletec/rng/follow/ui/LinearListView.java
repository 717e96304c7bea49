package nl.elletec.rng.follow.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * A vertical list that lays out every row of its adapter as a child, so it can sit inside a
 * ScrollView. Rows are rebuilt whenever the adapter reports a change; a tap on a row goes to the
 * item click listener with the row's position and id.
 */
public class LinearListView extends DividerLinearLayout {

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildRows();
        }

        @Override
        public void onInvalidated() {
            rebuildRows();
        }
    };

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuildRows();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        rebuildRows();
    }

    private void rebuildRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, this);
            final int position = i;
            if (onItemClickListener != null && adapter.isEnabled(i)) {
                row.setOnClickListener(v -> onItemClickListener.onItemClick(this, v, position, adapter.getItemId(position)));
            }
            addView(row);
        }
    }
}
