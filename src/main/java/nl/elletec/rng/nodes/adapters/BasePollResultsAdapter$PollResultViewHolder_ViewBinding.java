/*
 * Binds a poll result row with ButterKnife. The constructor looks up the choice text, the
 * percentage text and the column view in the row and stores them on the holder; unbind sets them
 * back to null so the holder lets go of the views.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the result row's bound views from its item view, and clears them in unbind.
 */
public class BasePollResultsAdapter$PollResultViewHolder_ViewBinding implements Unbinder {
  private BasePollResultsAdapter.PollResultViewHolder target;

  public BasePollResultsAdapter$PollResultViewHolder_ViewBinding(BasePollResultsAdapter.PollResultViewHolder target, View source) {
    this.target = target;
    // This lookup is required: if the id is missing or the view has another type, the lookup fails
    // with a message naming the field given here.
    target.choiceText = Utils.findRequiredViewAsType(source, R.id.choiceText, "field 'choiceText'", TextView.class);
    target.choicePercents = Utils.findRequiredViewAsType(source, R.id.choicePercents, "field 'choicePercents'", TextView.class);
    target.choiceColumn = Utils.findRequiredView(source, R.id.choiceColumn, "field 'choiceColumn'");
  }

  @Override
  public void unbind() {
    BasePollResultsAdapter.PollResultViewHolder target = this.target;
    // Unbinding works only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.choiceText = null;
    target.choicePercents = null;
    target.choiceColumn = null;
  }
}
