// Stand-in for expandablerecyclerview (served only on the pre-androidx support library): a list of parent rows,
// each followed by its child rows while it is expanded.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder<P, C>, CVH extends ChildViewHolder<C>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> parents;
    private final List<Boolean> expanded = new ArrayList<>();

    public ExpandableRecyclerAdapter(@NonNull List<P> parentList) {
        parents = parentList;
        for (P parent : parentList) expanded.add(parent.isInitiallyExpanded());
    }

    public abstract PVH onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(@NonNull PVH parentViewHolder, int parentPosition, @NonNull P parent);

    public abstract void onBindChildViewHolder(@NonNull CVH childViewHolder, int parentPosition, int childPosition, @NonNull C child);

    /** Parent index and child index (-1 for the parent row itself) of a flat position. */
    private int[] locate(int position) {
        int flat = 0;
        for (int p = 0; p < parents.size(); p++) {
            if (flat == position) return new int[]{p, -1};
            flat++;
            int children = expanded.get(p) ? childCount(p) : 0;
            if (position < flat + children) return new int[]{p, position - flat};
            flat += children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private int childCount(int parent) {
        List<C> children = parents.get(parent).getChildList();
        return children == null ? 0 : children.size();
    }

    void setExpanded(int flatPosition, boolean expand) {
        if (flatPosition == RecyclerView.NO_POSITION) return;
        int parent = locate(flatPosition)[0];
        if (expanded.get(parent) == expand) return;
        expanded.set(parent, expand);
        if (expand) notifyItemRangeInserted(flatPosition + 1, childCount(parent));
        else notifyItemRangeRemoved(flatPosition + 1, childCount(parent));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int p = 0; p < parents.size(); p++) count += 1 + (expanded.get(p) ? childCount(p) : 0);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // In this stub every parent row has view type 0 and every child row 1, unlike the library,
        // where a subclass can override getParentViewType and getChildViewType to give rows types
        // of its own.
        return locate(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            PVH parentHolder = (PVH) holder;
            parentHolder.expanded = expanded.get(at[0]);
            onBindParentViewHolder(parentHolder, at[0], parents.get(at[0]));
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], parents.get(at[0]).getChildList().get(at[1]));
        }
    }
}
