/*
 * Binds PuzzleActivity's _puzzleHolder field to its view and clears it again on unbind, leaving
 * the rest to BaseActivity_ViewBinding.
 */
package nl.elletec.rng;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import nl.elletec.rng.activity.BaseActivity_ViewBinding;

public class PuzzleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PuzzleActivity target;

  public PuzzleActivity_ViewBinding(PuzzleActivity target) {
    // Uses the window's decor view as the root in which views are searched for.
    this(target, target.getWindow().getDecorView());
  }

  public PuzzleActivity_ViewBinding(PuzzleActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target._puzzleHolder = Utils.findRequiredViewAsType(source, R.id.puzzleHolder, "field '_puzzleHolder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PuzzleActivity target = this.target;
    // The first unbind clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._puzzleHolder = null;

    super.unbind();
  }
}
