/*
 * Binds a poll choice row with ButterKnife. The constructor stores the row's choice text, its
 * check box and its divider on the holder; unbind nulls them again so the holder no longer refers
 * to the row's views.
 */
package nl.elletec.rng.nodes.adapters;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the choice row's bound views from its item view, and clears them in unbind.
 */
public class PollChoicesAdapter$PollChoiceViewHolder_ViewBinding implements Unbinder {
  private PollChoicesAdapter.PollChoiceViewHolder target;

  public PollChoicesAdapter$PollChoiceViewHolder_ViewBinding(PollChoicesAdapter.PollChoiceViewHolder target, View source) {
    this.target = target;
    target.choiceText = Utils.findRequiredViewAsType(source, R.id.choiceText, "field 'choiceText'", TextView.class);
    // The check box must be an AppCompatCheckBox in the layout, or the required lookup fails with
    // a message naming this field.
    target.choiceCheckBox = Utils.findRequiredViewAsType(source, R.id.choiceCheckBox, "field 'choiceCheckBox'", AppCompatCheckBox.class);
    target.choiceDivider = Utils.findRequiredView(source, R.id.choiceDivider, "field 'choiceDivider'");
  }

  @Override
  public void unbind() {
    PollChoicesAdapter.PollChoiceViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.choiceText = null;
    target.choiceCheckBox = null;
    target.choiceDivider = null;
  }
}
