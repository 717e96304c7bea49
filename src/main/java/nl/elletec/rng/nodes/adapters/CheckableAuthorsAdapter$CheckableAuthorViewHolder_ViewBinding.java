/*
 * Wires the three views of one checkable author row into the holder's fields when the holder is
 * bound, and clears them again in unbind. Each lookup is required, so a layout without one of
 * these ids, or with a view of another type, throws and names the field.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.elletec.rtlnieuws.R;

public class CheckableAuthorsAdapter$CheckableAuthorViewHolder_ViewBinding implements Unbinder {
    private CheckableAuthorsAdapter.CheckableAuthorViewHolder target;

    public CheckableAuthorsAdapter$CheckableAuthorViewHolder_ViewBinding(CheckableAuthorsAdapter.CheckableAuthorViewHolder target, View source) {
        this.target = target;

        target._authorsImage = Utils.findRequiredViewAsType(source, R.id.authorsImage, "field '_authorsImage'", CircleImageView.class);
        target._authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field '_authorName'", TextView.class);
        target._selectedCheck = Utils.findRequiredViewAsType(source, R.id.selectedCheck, "field '_selectedCheck'", ImageView.class);
    }

    @Override
    public void unbind() {
        CheckableAuthorsAdapter.CheckableAuthorViewHolder target = this.target;
        // Unbind works only once. The first call nulls target, so a second call throws here
        // instead of silently touching a detached holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._authorsImage = null;
        target._authorName = null;
        target._selectedCheck = null;
    }
}
