/*
 * Connects a BreakingNewsbarAdapterDelegate.TitleViewHolder to its layout: it stores the text view
 * and routes clicks on the close button and on the popup area to the holder's two handlers. unbind
 * clears the text view and both listeners and may run only once per binding.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class BreakingNewsbarAdapterDelegate$TitleViewHolder_ViewBinding implements Unbinder {
    private BreakingNewsbarAdapterDelegate.TitleViewHolder target;

    private View closeButton;

    private View breakingNewsPopup;

    public BreakingNewsbarAdapterDelegate$TitleViewHolder_ViewBinding(final BreakingNewsbarAdapterDelegate.TitleViewHolder target,
            View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
        View view;
        // Both click views are required lookups, so a layout missing closeButton or
        // breakingNewsPopup makes the constructor throw instead of leaving a handler unwired.
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClicked'");
        closeButton = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
        // double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onCloseButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.breakingNewsPopup, "method 'onPopupClicked'");
        breakingNewsPopup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onPopupClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BreakingNewsbarAdapterDelegate.TitleViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;

        // No null checks are needed: both views were required when binding, so they are set
        // whenever target was.
        closeButton.setOnClickListener(null);
        closeButton = null;
        breakingNewsPopup.setOnClickListener(null);
        breakingNewsPopup = null;
    }
}
