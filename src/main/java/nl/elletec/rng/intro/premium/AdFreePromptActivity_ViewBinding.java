/*
 * Binds the activity's translucent toolbar into its toolbar field and clears it on unbind. A
 * second unbind throws.
 */
package nl.elletec.rng.intro.premium;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public final class AdFreePromptActivity_ViewBinding implements Unbinder {
    private AdFreePromptActivity target;

    public AdFreePromptActivity_ViewBinding(AdFreePromptActivity target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks toolbarTranslucent or that view is not a
        // Toolbar.
        View view = Utils.findRequiredViewAsType(source, R.id.toolbarTranslucent, "field 'toolbar'", Toolbar.class);
        target.toolbar = (Toolbar) view;
    }

    @Override
    public void unbind() {
        AdFreePromptActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
