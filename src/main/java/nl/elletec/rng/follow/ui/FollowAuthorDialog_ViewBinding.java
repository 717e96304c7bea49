package nl.elletec.rng.follow.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import g6.b_2;
import g6.d_2;

import nl.elletec.rtlnieuws.R;

public class FollowAuthorDialog_ViewBinding extends Object implements Unbinder {

    private View closeButton;

    private FollowAuthorDialog target;

    public FollowAuthorDialog_ViewBinding(final FollowAuthorDialog target, View view) {
        this.target = target;

        target._dialogRoot = d_2.d(view, R.id.dialogRoot, "field '_dialogRoot'");

        target._dialogTitle = d_2.e(view, R.id.dialogTitle, "field '_dialogTitle'", TextView.class);
        target._dialogSubTitle = d_2.e(view, R.id.dialogSubTitle, "field '_dialogSubTitle'", TextView.class);
        target._authorsImage = d_2.e(view, R.id.authorsImage, "field '_authorsImage'", ImageView.class);
        target._tipTextView = d_2.e(view, R.id.tipTextView, "field '_tipTextView'", TextView.class);
        target._loadingSpinner = d_2.e(view, R.id.loadingSpinner, "field '_loadingSpinner'", ProgressBar.class);
        target._otherAuthors = d_2.e(view, R.id.otherAuthors, "field '_otherAuthors'", RecyclerView.class);
        target._fetchSuggestionsError = d_2.d(view, R.id.fetchSuggestionsError, "field '_fetchSuggestionsError'");

        // The description names the method this view is wired to, not a field.
        View closeDialogView = d_2.d(view, R.id.closeDialog, "method 'onCloseButtonClicked'");
        closeButton = closeDialogView;
        closeDialogView.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onCloseButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FollowAuthorDialog target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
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
        // The anonymous listener captures target, so clearing it stops the close button from
        // keeping the dialog alive.
        closeButton.setOnClickListener(null);
        closeButton = null;
    }
}
