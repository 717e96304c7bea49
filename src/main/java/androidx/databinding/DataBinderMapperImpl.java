/*
 * Maps a layout resource id to the binding class for that layout's single root view; four layouts
 * are known and any other id yields null. The overload for several root views, the tag lookup and
 * the id-to-name conversion answer null or 0 for every input, so only single-root bindings of
 * these four layouts are served.
 */
package androidx.databinding;

import android.view.View;

import binding.ActivityLoadBindingImpl;
import binding.ActivityMainBindingImpl;
import binding.FragmentHomeBindingImpl;
import binding.ToolbarBindingImpl;

import nl.elletec.rtlnieuws.R;

/**
 * The mapper DataBindingUtil looks up: binds the app's data-binding layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_load) {
            return new ActivityLoadBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_home) {
            return new FragmentHomeBindingImpl(component, view);
        } else if (layoutId == R.layout.toolbar) {
            return new ToolbarBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts inflated as several root views get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
