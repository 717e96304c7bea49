/*
 * Typed view holder for the activity_main layout. It exposes three compose views, a fragment
 * container, the root constraint layout, and the nested ToolbarBinding for the included toolbar.
 * The inflate methods cast the result of ViewDataBinding.inflateInternal to this type.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import nl.elletec.rtlnieuws.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ComposeView composeBottom;
    public final ComposeView composeTop;
    public final FragmentContainerView navHostFragment;
    public final ComposeView searchOverlay;
    public final ToolbarBinding toolbarLayout;
    public final ConstraintLayout root;

    /**
     * Parameter order differs from field order: composeView becomes composeBottom, composeView2
     * becomes composeTop and composeView3 becomes searchOverlay. Subclasses must pass the views in
     * exactly this order.
     */
    protected ActivityMainBinding(Object obj, View view, int i, ComposeView composeView, ComposeView composeView2, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ComposeView composeView3, ToolbarBinding toolbarBinding) {
        super(obj, view, i);
        this.composeBottom = composeView;
        this.composeTop = composeView2;
        this.root = constraintLayout;
        this.navHostFragment = fragmentContainerView;
        this.searchOverlay = composeView3;
        this.toolbarLayout = toolbarBinding;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, Object obj) {
        // Inflates without attaching to a parent, so the caller adds the root view itself.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, obj);
    }
}
