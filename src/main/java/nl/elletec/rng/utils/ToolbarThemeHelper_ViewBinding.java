/*
 * The constructor looks up the toolbarLayout view by id and then throws, so construction never
 * completes; unbind throws IllegalStateException on every call.
 */
package nl.elletec.rng.utils;

import android.view.View;

import butterknife.Unbinder;

import nl.elletec.rtlnieuws.R;

public class ToolbarThemeHelper_ViewBinding implements Unbinder {

    public ToolbarThemeHelper_ViewBinding(ToolbarThemeHelper receiver, View view) {
        view.findViewById(R.id.toolbarLayout);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
