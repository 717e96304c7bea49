/*
 * Typed holder for the toolbar layout's views, used by ActivityMainBinding for its included
 * toolbar. Unlike the other bindings, it declares no inflate helpers of its own.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView sectionName;
    public final Toolbar toolbar;
    public final ImageView toolbarIcon;
    public final FrameLayout root;

    protected ToolbarBinding(Object obj, View view, int i, ImageView imageView, TextView textView, Toolbar toolbar, ImageView imageView2, FrameLayout frameLayout) {
        super(obj, view, i);
        this.backIcon = imageView;
        this.sectionName = textView;
        this.toolbar = toolbar;
        this.toolbarIcon = imageView2;
        this.root = frameLayout;
    }
}
