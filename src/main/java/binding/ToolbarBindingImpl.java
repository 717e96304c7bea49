/*
 * Concrete binding for the toolbar layout, used as the child binding inside
 * ActivityMainBindingImpl, which calls its invalidateAll, executeBindings and hasPendingBindings.
 * It maps five slots, the root plus four views, and keeps only a dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.elletec.rtlnieuws.R;

public class ToolbarBindingImpl extends ToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        // Slots 1 to 4 hold the toolbar, back icon, toolbar icon and section name. Slot 0 is the
        // root frame layout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.backIcon, 2);
        sViewsWithIds.put(R.id.toolbarIcon, 3);
        sViewsWithIds.put(R.id.sectionName, 4);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: back icon (slot 2), section name (4),
        // toolbar (1), toolbar icon (3) and root (0).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (Toolbar) bindings[1], (ImageView) bindings[3], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        ((ToolbarBinding) this).root.setTag(null);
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
            // A nonzero flag here keeps the parent's hasPendingBindings true until this binding
            // executes.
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
