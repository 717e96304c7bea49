/*
 * Attaches a MenuItemViewHolder's fields to views in its item layout and sends taps on the
 * expansion sign to the holder's onExpansionSignClicked. ButterKnife.bind finds this class by the
 * holder's class name and calls the constructor. Later, unbind nulls every field it set and
 * detaches the listener, and it may run only once.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class MenuItemViewHolder_ViewBinding implements Unbinder {
  private MenuItemViewHolder target;

  private View expansionSignView;

  public MenuItemViewHolder_ViewBinding(final MenuItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The title is required, so a layout without it makes this lookup throw. The views looked up
    // below may be absent and simply stay null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.title, "field 'textView'", TextView.class);
    target.underline = source.findViewById(R.id.underline);
    target.themedLine = source.findViewById(R.id.themedLine);
    view = source.findViewById(R.id.expansionSign);
    target.expansionSign = Utils.castView(view, R.id.expansionSign, "field 'expansionSign'", ImageView.class);
    // The listener is attached, and the view remembered for unbind, only when the layout has an
    // expansion sign; otherwise unbind has nothing to detach.
    if (view != null) {
      expansionSignView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onExpansionSignClicked();
        }
      });
    }
    target.darkModeSwitch = Utils.findOptionalViewAsType(source, R.id.darkModeSwitch, "field 'darkModeSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    MenuItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.underline = null;
    target.themedLine = null;
    target.expansionSign = null;
    target.darkModeSwitch = null;

    if (expansionSignView != null) {
      expansionSignView.setOnClickListener(null);
      expansionSignView = null;
    }
  }
}
