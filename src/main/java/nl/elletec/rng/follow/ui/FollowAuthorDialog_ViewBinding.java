/*
 * Fills FollowAuthorDialog's eight view fields from the inflated root and wires the close view to
 * onCloseButtonClicked; unbind reverses both. Every lookup here is required, so a layout missing
 * any of these ids throws during binding rather than leaving a null field. The close view is kept
 * in a field so unbind can detach its listener.
 */
package nl.elletec.rng.follow.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;


import nl.elletec.rtlnieuws.R;

public class FollowAuthorDialog_ViewBinding extends Object implements Unbinder {

    /**
     * Set in the constructor and held only so unbind can remove the click listener.
     */
    private View closeButton;

    private FollowAuthorDialog target;

    public FollowAuthorDialog_ViewBinding(final FollowAuthorDialog target, View view) {
        this.target = target;

        target._dialogRoot = butterknife.internal.Utils.findRequiredView(view, R.id.dialogRoot, "field '_dialogRoot'");

        target._dialogTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.dialogTitle, "field '_dialogTitle'", TextView.class);
        target._dialogSubTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.dialogSubTitle, "field '_dialogSubTitle'", TextView.class);
        target._authorsImage = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.authorsImage, "field '_authorsImage'", ImageView.class);
        target._tipTextView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tipTextView, "field '_tipTextView'", TextView.class);
        target._loadingSpinner = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.loadingSpinner, "field '_loadingSpinner'", ProgressBar.class);
        target._otherAuthors = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.otherAuthors, "field '_otherAuthors'", RecyclerView.class);
        target._fetchSuggestionsError = butterknife.internal.Utils.findRequiredView(view, R.id.fetchSuggestionsError, "field '_fetchSuggestionsError'");

        View closeDialogView = butterknife.internal.Utils.findRequiredView(view, R.id.closeDialog, "method 'onCloseButtonClicked'");
        closeButton = closeDialogView;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not call onCloseButtonClicked twice.
        closeDialogView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FollowAuthorDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target._dialogRoot = null;
        target._dialogTitle = null;
        target._dialogSubTitle = null;
        target._authorsImage = null;
        target._tipTextView = null;
        target._loadingSpinner = null;
        target._otherAuthors = null;
        target._fetchSuggestionsError = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
