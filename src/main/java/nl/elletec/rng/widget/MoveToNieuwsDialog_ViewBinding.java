/*
 * Connects the dialog's gotoNieuwsButton to onGotoNieuwsButtonClicked through a debouncing click
 * listener, and removes that connection again in unbind.
 */
package nl.elletec.rng.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import nl.elletec.rng.R;

public final class MoveToNieuwsDialog_ViewBinding implements Unbinder {
  private MoveToNieuwsDialog target;

  private View view7f0a0204;

  public MoveToNieuwsDialog_ViewBinding(final MoveToNieuwsDialog target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.gotoNieuwsButton);
    // If the layout has no such button, no listener is attached and unbind has nothing to detach.
    if (view != null) {
      view7f0a0204 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onGotoNieuwsButtonClicked(clickedView);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MoveToNieuwsDialog target = this.target;
    // Clearing target first means a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (view7f0a0204 != null) {
      view7f0a0204.setOnClickListener(null);
      view7f0a0204 = null;
    }
  }
}
