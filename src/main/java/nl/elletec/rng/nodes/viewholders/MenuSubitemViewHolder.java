/*
 * Shows one child row of an expandable menu and, on tap, posts a MenuSelectedEvent for the row's
 * menuItem to the EventBus given at construction. The dashboard flag, also fixed at construction,
 * picks the event's source: DASHBOARD when true, MEER_MENU otherwise.
 */
package nl.elletec.rng.nodes.viewholders;

import nl.elletec.rtlnieuws.R;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.elletec.rng.events.MenuSelectedEvent;

import nl.elletec.rng.data.entity.MenuItem;

import org.greenrobot.eventbus.EventBus;

public class MenuSubitemViewHolder extends ChildViewHolder<MenuItem> {
  @BindView(R.id.title)
  public TextView textView;
  @BindView(R.id.underline)
  public View underline;

  /**
   * Set by whoever binds the row; a tap posts whatever this field holds at that moment.
   */
  public MenuItem menuItem;

  private EventBus eventBus;

  private boolean dashboard;

  public MenuSubitemViewHolder(
    View itemView,
    EventBus eventBus,
    boolean dashboard
  ) {
    super(itemView);

    this.eventBus = eventBus;
    this.dashboard = dashboard;

    ButterKnife.bind(this, itemView);

    final MenuSubitemViewHolder holder = this;
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        holder.onItemClicked(v);
      }
    });
  }

  private void onItemClicked(View v) {
    MenuSelectedEvent.MenuSource source = dashboard ? MenuSelectedEvent.MenuSource.DASHBOARD : MenuSelectedEvent.MenuSource.MEER_MENU;
    eventBus.post(new MenuSelectedEvent(menuItem, source));
  }
}
