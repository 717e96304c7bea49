/*
 * Variant of the menu adapter that marks the active parent row by showing an underline instead of
 * changing its colours.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.view.View;

import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.nodes.viewholders.MenuItemViewHolder;

public class BoulevardMenuItemAdapter extends BaseMenuItemAdapter {

	public BoulevardMenuItemAdapter(Activity activity, MenuItem rootItem) {
		super(activity, rootItem);
	}

	@Override
	protected void _highlightSelected(MenuItemViewHolder viewHolder, boolean selected) {
		if (viewHolder.underline != null) {
			// INVISIBLE rather than GONE keeps the underline's space, so rows keep the same
			// height.
			viewHolder.underline.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		}
	}
}
