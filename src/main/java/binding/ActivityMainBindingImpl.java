/*
 * Concrete binding for activity_main that also owns the included toolbar binding. Its dirty state
 * combines the local flag with the toolbar's own state. invalidateAll and executeBindings forward
 * to the toolbar, and hasPendingBindings reports true if either side is dirty. The layout declares
 * no variables, so a rebind only clears flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.elletec.rtlnieuws.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the child toolbar's pending bindings in the same pass, after this binding's flag is
        // cleared.
        ViewDataBinding.executeBindingsOn(((ActivityMainBinding) this).toolbarLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work, because hasPendingBindings only compares the
            // flag against 0.
            this.mDirtyFlags = 2L;
        }
        ((ActivityMainBinding) this).toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after this binding's lock is released, so the child is checked without holding
        // it.
        if (((ActivityMainBinding) this).toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        sIncludes = includedLayouts;
        // Slot 1 is filled by the toolbar layout included inside the root (slot 0), rather than by
        // a plain view.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 2 to 5 hold the fragment host and three compose views. Slot 3, the download
        // progress snack view, becomes composeTop.
        sparseIntArray.put(R.id.nav_host_fragment, 2);
        sparseIntArray.put(R.id.download_progress_snack, 3);
        sparseIntArray.put(R.id.bottomTab, 4);
        sparseIntArray.put(R.id.searchOverlay, 5);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes composeBottom, slot 3 composeTop and slot 5 searchOverlay. The 1 is the
        // local field count given to ViewDataBinding.
        super(bindingComponent, root, 1, (ComposeView) bindings[4], (ComposeView) bindings[3], (ConstraintLayout) bindings[0], (FragmentContainerView) bindings[2], (ComposeView) bindings[5], (ToolbarBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ActivityMainBinding) this).root.setTag(null);
        // Links the toolbar binding to this one as its container before the first invalidateAll.
        setContainedBinding(((ActivityMainBinding) this).toolbarLayout);
        setRootTag(root);
        invalidateAll();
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
