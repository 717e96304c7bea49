/*
 * Shows a two-level menu in an expandable RecyclerView. The root MenuItem's children are the
 * parent rows, and their own children are the expandable subitems. Parent and child rows inflate
 * separate layouts and get holders that share the same EventBus and tablet flag. Binding looks
 * each item up again from the stored root by group and child position, then writes the title and
 * the item into the holder.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.nodes.viewholders.MenuItemViewHolder;
import nl.elletec.rng.nodes.viewholders.MenuSubitemViewHolder;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import org.greenrobot.eventbus.EventBus;

public class MenuItemAdapter extends ExpandableRecyclerAdapter<MenuItem, MenuItem, MenuItemViewHolder, MenuSubitemViewHolder> {

    private final boolean tablet;
    protected EventBus listener;
    protected AppConfig menuService;
    private MenuItem menuItem;
    private int selectedIndex;

    public MenuItemAdapter(Activity activity, MenuItem menuItem, EventBus listener, AppConfig menuService) {
        // The root itself is never shown; only its child list is handed to the expandable adapter
        // as the parent rows.
        super(menuItem.getChildList());
        this.menuItem = menuItem;

        // Read once in the constructor and passed unchanged to every holder created afterwards.
        tablet = activity.getResources().getBoolean(R.bool.isTablet);
        this.listener = listener;
        this.menuService = menuService;
    }

    @Override
    public MenuSubitemViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_menu_subitem, parent, false);
        return new MenuSubitemViewHolder(view, listener, tablet);
    }

    @Override
    public MenuItemViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_menu_item, parent, false);
        return new MenuItemViewHolder(view, listener, tablet);
    }

    @Override
    public void onBindParentViewHolder(MenuItemViewHolder holder, int groupPosition, MenuItem group) {
        // The row is taken from the root's child list by groupPosition rather than from the group
        // argument; for example, groupPosition 2 binds the root's third child.
        MenuItem item = menuItem.getChildList().get(groupPosition);
        holder.textView.setText(item.getTitle());
        holder.menuItem = item;
        if (holder.expansionSign != null) {
            // Shown only when the row has subitems to expand into; layouts without the sign leave
            // it null and skip this step.
            holder.expansionSign.setVisibility(!UrlUtils.isEmptyList(item.getChildList()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindChildViewHolder(MenuSubitemViewHolder holder, int groupPosition, int childPosition, MenuItem child) {
        // Resolves two levels deep: first the parent at groupPosition, then that parent's child at
        // childPosition.
        MenuItem item = menuItem.getChildList().get(groupPosition).getChildList().get(childPosition);
        holder.textView.setText(item.getTitle());
        holder.menuItem = item;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
