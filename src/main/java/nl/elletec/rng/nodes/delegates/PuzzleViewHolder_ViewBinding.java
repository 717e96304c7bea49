/*
 * Binds the puzzle holder's single ComposeView, which is required, so binding fails when the
 * layout lacks it; unbind clears the field and refuses a second call.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public final class PuzzleViewHolder_ViewBinding implements Unbinder {
  private PuzzleViewHolder target;

  public PuzzleViewHolder_ViewBinding(PuzzleViewHolder target, View source) {
    this.target = target;

    target.puzzleView = Utils.findRequiredViewAsType(source
        , R.id.puzzle_view, "field 'puzzleView'", ComposeView.class);
  }

  @Override
  public void unbind() {
    PuzzleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.puzzleView = null;
  }
}
