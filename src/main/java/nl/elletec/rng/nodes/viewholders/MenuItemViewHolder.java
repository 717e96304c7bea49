/*
 * Shows one row of an expandable menu and turns taps into actions. A tap on the row either toggles
 * the item's children or, for a leaf, posts a MenuSelectedEvent tagged with the dashboard or the
 * "meer" menu as its source; the dark mode row ignores row taps. Expansion and the open or closed
 * icon change together in onExpansionSignClicked, which both row taps and the expansion sign
 * reach.
 */
package nl.elletec.rng.nodes.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

import nl.elletec.rng.events.MenuSelectedEvent;

import org.greenrobot.eventbus.EventBus;

public class MenuItemViewHolder extends ParentViewHolder<MenuItem, MenuItem> {

  @BindView(R.id.underline)
  public View underline;

  @BindView(R.id.themedLine)
  public View themedLine;

  @BindView(R.id.expansionSign)
  public ImageView expansionSign;

  @BindView(R.id.darkModeSwitch)
  public Switch darkModeSwitch;

  @BindView(R.id.title)
  public TextView textView;

  /**
   * Public and assigned from outside; it must be set before the first tap, because the click
   * handler reads it without a null check.
   */
  public MenuItem menuItem;
  private boolean dashboardMode;
  private EventBus eventBus;

  public MenuItemViewHolder(View view, EventBus eventBus, boolean dashboardMode) {
    super(view);
    this.eventBus = eventBus;
    this.dashboardMode = dashboardMode;

    ButterKnife.bind(this, view);

    // The whole row is clickable. shouldItemViewClickToggleExpansion returns false, leaving row clicks to this
    // handler.
    itemView.setOnClickListener(this::onItemClicked);
  }

  private void onItemClicked(View v) {
    // Taps on the dark mode row are ignored here; only its switch reacts.
    if (menuItem.isDarkModeItem()) {
      // the dark mode item does not react to item clicks
      return;
    }

    // Items with children only expand or collapse; only leaf items post a selection event.
    if (!UrlUtils.isEmptyList(menuItem.getChildList())) {
      onExpansionSignClicked();
    } else {
      // dashboardMode, fixed at construction, decides which menu the event reports as its source.
      MenuSelectedEvent.MenuSource src = dashboardMode ? MenuSelectedEvent.MenuSource.DASHBOARD : MenuSelectedEvent.MenuSource.MEER_MENU;
      MenuSelectedEvent menuEvent = new MenuSelectedEvent(menuItem, src);
      eventBus.post(menuEvent);
    }
  }

  @OnClick
  @Optional
  public void onExpansionSignClicked() {
    // Items with children need an expansionSign view in their layout, since both branches set its
    // icon and row taps also reach this method.
    if (isExpanded()) {
      collapseView();
      expansionSign.setImageResource(R.drawable.ic_menu_item_closed);
    } else {
      expandView();
      expansionSign.setImageResource(R.drawable.ic_menu_item_opened);
    }
  }

  @Override
  public boolean shouldItemViewClickToggleExpansion() {
    // Keeps the library from toggling expansion on its own, so expansion changes only through
    // onExpansionSignClicked.
    return false;
  }
}
