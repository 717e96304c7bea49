package nl.elletec.rng;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * View binding of ContentFragment: the base binds no views itself (it looks up its loading and
 * error rows by id); subclasses' bindings chain to it.
 */
public class ContentFragment_ViewBinding implements Unbinder {
    private ContentFragment target;

    public ContentFragment_ViewBinding(ContentFragment target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
