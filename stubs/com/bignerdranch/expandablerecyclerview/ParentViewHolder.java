// Stand-in for expandablerecyclerview (served only on the pre-androidx support library): the holder of a parent
// row, which expands and collapses its children in its adapter.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder {
    ExpandableRecyclerAdapter<?, ?, ?, ?> adapter;
    boolean expanded;

    public ParentViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (shouldItemViewClickToggleExpansion()) {
                if (expanded) collapseView(); else expandView();
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    protected void expandView() {
        if (!expanded && adapter != null) adapter.setExpanded(getBindingAdapterPosition(), true);
        expanded = true;
    }

    protected void collapseView() {
        if (expanded && adapter != null) adapter.setExpanded(getBindingAdapterPosition(), false);
        expanded = false;
    }
}
