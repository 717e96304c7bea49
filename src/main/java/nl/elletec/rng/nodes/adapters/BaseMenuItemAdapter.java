/*
 * Drives a two-level expandable menu. The parents are the root item's children, and each parent's
 * own children become its sub-items. The constructor hands the root's child list to the expandable
 * library, injects the bus and config, and decides once whether holders use dashboard mode.
 * Binding looks items up by position in the root's child tree, and only parent rows get the
 * active-item highlight, which subclasses can restyle by overriding _highlightSelected.
 */
package nl.elletec.rng.nodes.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.nodes.viewholders.MenuItemViewHolder;
import nl.elletec.rng.nodes.viewholders.MenuSubitemViewHolder;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class BaseMenuItemAdapter extends ExpandableRecyclerAdapter<MenuItem, MenuItem, MenuItemViewHolder, MenuSubitemViewHolder> {

	@Inject protected EventBus _bus;
    @Inject protected ConfigService _configService;
	/**
	 * Computed once in the constructor and passed to every holder; it cannot change for the
	 * adapter's life.
	 */
	private final boolean _isDashboard;
    /**
     * Index among the parent rows. It starts at 0, so the first parent is highlighted until
     * setActiveItem is called.
     */
    private int _activeItem;
    private MenuItem _rootMenuItem;

	public BaseMenuItemAdapter(Activity activity, MenuItem rootItem) {
		// The library's parent list comes from rootItem.getChildList(); binding calls
		// getChildList() again, so both must give the same order for positions to match.
		super(rootItem.getChildList());
        _rootMenuItem = rootItem;
		// Must run before any holder is created, since the create methods pass _bus to each
		// holder.
		RngApplication.get(activity).component().inject(this);

		// True on tablets whatever the app is; on a phone it is true only when Utils.isNieuws() is
		// false. For example, a phone running the Nieuws app gets false.
		_isDashboard = activity.getResources().getBoolean(R.bool.isTablet) || !Utils.isNieuws();
	}

	@Override
	public MenuItemViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parentViewGroup.getContext());
		final View itemView = inflater.inflate(R.layout.dashboard_menu_item, parentViewGroup, false);
		return new MenuItemViewHolder(itemView, _bus, _isDashboard);
	}

	@Override
	public MenuSubitemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(childViewGroup.getContext());
		final View subitemView = inflater.inflate(R.layout.dashboard_menu_subitem, childViewGroup, false);
		return new MenuSubitemViewHolder(subitemView, _bus, _isDashboard);
	}

	@Override
	public void onBindParentViewHolder(MenuItemViewHolder parentViewHolder, int position, MenuItem parentItem) {
        // The item is read by position from the root's children rather than from the library's
        // parentItem argument.
        List<MenuItem> list = _rootMenuItem.getChildList();
		final MenuItem item = list.get(position);
		parentViewHolder.textView.setText(item.getTitle());
		parentViewHolder.menuItem = item;
		if (parentViewHolder.expansionSign != null) {
			// Shows the expand sign only for parents that have children; holders whose layout
			// lacks the sign are skipped.
			parentViewHolder.expansionSign.setVisibility(Utils.isEmpty(item.getChildList()) ? View.GONE : View.VISIBLE);
		}
		// Every parent bind re-evaluates the highlight, so recycled rows do not keep a stale
		// selected state.
		_highlightSelected(parentViewHolder, position == _activeItem);
	}

	@Override
	public void onBindChildViewHolder(MenuSubitemViewHolder childViewHolder, int parentPosition, int childPosition, MenuItem category) {

        List<MenuItem> parentItems = _rootMenuItem.getChildList();
        // parentPosition indexes the root's children and childPosition indexes that parent's own
        // children; for example, (1, 2) is the third child of the second parent.
        MenuItem parentItem = parentItems.get(parentPosition);

        List<MenuItem> childItems = parentItem.getChildList();
		final MenuItem item = childItems.get(childPosition);
		childViewHolder.textView.setText(item.getTitle());
		childViewHolder.menuItem = item;

	}

	/**
	 * Overridable hook that styles a parent row as selected or not. In the Nieuws build this base
	 * version leaves the row unchanged.
	 */
	protected void _highlightSelected(MenuItemViewHolder viewHolder, boolean selected) {
		if (Utils.isNieuws()) {
			return;
		}
		// Selected rows get white text on a dark grey background; others get black text on white.
		// Both backgrounds also have a pressed state.
		viewHolder.textView.setTextColor(selected ? Color.WHITE : Color.BLACK);
        viewHolder.textView.setBackgroundResource(selected ? R.drawable.dark_grey_default_white_pressed : R.drawable.white_default_grey_pressed);
	}

	/**
	 * Sends no change notification, so the new highlight appears only when parent rows are next
	 * bound.
	 */
	public void setActiveItem(int activeItem) {
		_activeItem = activeItem;
	}
}
