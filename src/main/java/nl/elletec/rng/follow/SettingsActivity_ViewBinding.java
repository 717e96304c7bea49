/*
 * Fills SettingsActivity's view fields from a root view and clears them again on unbind. The
 * toolbar is required and its lookup throws if it is missing. The section name is optional and may
 * stay null, and the toolbar icon is a plain findViewById that yields null when absent.
 */
package nl.elletec.rng.follow;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View view) {
        this.target = target;

        target._toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field '_toolbar'", Toolbar.class);
        target._sectionName = butterknife.internal.Utils.findOptionalViewAsType(view, R.id.sectionName, "field '_sectionName'", TextView.class);
        target._toolbarIcon = view.findViewById(R.id.toolbarIcon);
    }

    @Override
    public void unbind() throws IllegalStateException {

        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target._toolbar = null;
        target._sectionName = null;
        target._toolbarIcon = null;
    }
}
