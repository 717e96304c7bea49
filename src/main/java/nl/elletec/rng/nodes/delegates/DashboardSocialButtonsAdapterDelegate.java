/*
 * Supplies the dashboard social-network row for a list of Content2 items. It claims items of type
 * DASHBOARD_SOCIAL_NETWORKS, inflates their layout into a DashboardSocialButtonsViewHolder and
 * binds nothing per item. The event bus is injected in the constructor through the application
 * component.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.DashboardSocialButtonsViewHolder;

import org.greenrobot.eventbus.EventBus;

public class DashboardSocialButtonsAdapterDelegate extends AdapterDelegate<List<Content2>> {
  @Inject protected EventBus _bus;

  private LayoutInflater _inflater;

  public DashboardSocialButtonsAdapterDelegate(Activity activity) {
    _inflater = activity.getLayoutInflater();
    RngApplication.get(activity).component().inject(this);
  }

  @Override
  public boolean isForViewType(@NonNull List<Content2> items, int position) {
    return items.get(position).getType() == Content2.ContentType.DASHBOARD_SOCIAL_NETWORKS;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
    // Passing false for attachToRoot leaves adding the view to the RecyclerView, while the parent
    // still supplies the layout parameters.
    View itemView = _inflater.inflate(R.layout.viewholder_dashboard_social_networks, parent, false);

    return new DashboardSocialButtonsViewHolder(itemView);
  }

  /**
   * Left empty, so each such row shows only what its layout and holder set up, and payloads have
   * no effect.
   */
  @Override
  public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
  }
}
