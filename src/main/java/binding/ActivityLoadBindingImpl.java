/*
 * Concrete binding for the activity_load layout, which declares no variables. It maps the tagged
 * views into a three-slot array, hands them to the base constructor, and tracks only a dirty flag.
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings only clears the
 * flag, so hasPendingBindings turns false after the first rebind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elletec.rng.utils.MutedVideoView;
import nl.elletec.rtlnieuws.R;

public class ActivityLoadBindingImpl extends ActivityLoadBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so it has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.force_update_overlay, 2);
    }

    public ActivityLoadBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) becomes container, slot 1 the video view and slot 2 the compose view,
        // matching the indices registered above.
        super(bindingComponent, root, 0, (ComposeView) bindings[2], (FrameLayout) bindings[0], (MutedVideoView) bindings[1]);
        // The value -1 sets every bit until invalidateAll below narrows the flag to 1.
        this.mDirtyFlags = -1L;
        ((ActivityLoadBinding) this).container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
