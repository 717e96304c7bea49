/*
 * Wires a poll choices-or-results holder to its inflated layout. The constructor looks up the
 * parent view and the nested list by id and fails if either is missing. It looks up the show/hide
 * button leniently and, only when the button exists, attaches a debounced click listener that
 * calls the holder's toggle method. unbind may run only once after construction; it clears the
 * holder's view fields and detaches the listener so the holder stops referencing the views.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class PollChoicesOrResultsAdapterDelegate$PollChoicesOrResultsViewHolder_ViewBinding implements Unbinder {
  private PollChoicesOrResultsAdapterDelegate.PollChoicesOrResultsViewHolder target;

  /**
   * Remembers the button that got the listener so unbind can remove it; it stays null when the
   * layout has no such button.
   */
  private View clickedView;

  public PollChoicesOrResultsAdapterDelegate$PollChoicesOrResultsViewHolder_ViewBinding(
      final PollChoicesOrResultsAdapterDelegate.PollChoicesOrResultsViewHolder target,
      View source) {
    this.target = target;

    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    View view;
    // Plain findViewById instead of a required lookup, so layouts without this button still bind,
    // and the null check below keeps a missing button from getting a listener.
    view = source.findViewById(R.id.showHideResultsButton);
    target.showHideResultsButton = Utils.castView(view, R.id.showHideResultsButton, "field 'showHideResultsButton'", Button.class);
    if (view != null) {
      clickedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showHideResultsButtonClicked();
        }
      });
    }

  }

  @Override
  public void unbind() {
    PollChoicesOrResultsAdapterDelegate.PollChoicesOrResultsViewHolder target = this.target;
    // The first call nulls target, so any later call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target._parentView = null;
    target._recyclerView = null;
    target.showHideResultsButton = null;

    if (clickedView != null) {
      clickedView.setOnClickListener(null);
      clickedView = null;
    }
  }
}
