/*
 * Small opening item that reuses all binding and behaviour of BaseSectionItemViewHolder and adds
 * one view, darkTopHalf, for callers to style.
 */
package nl.elletec.rng.nodes.viewholders;

import nl.elletec.rtlnieuws.R;
import com.squareup.picasso.Picasso;

import android.view.View;

import butterknife.BindView;

import nl.elletec.rng.service.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

public class BlockItemOpeningSmallViewHolder extends BaseSectionItemViewHolder {
  /**
   * Filled by the matching ViewBinding, which leaves it null when the layout lacks this id.
   */
  @BindView(R.id.darkTopHalf)
  public View darkTopHalf;

  public BlockItemOpeningSmallViewHolder(View itemView, EventBus eventBus, Picasso imageLoader,
      AnalyticsTracker analyticsTracker) {
    super(itemView, eventBus, imageLoader, analyticsTracker);
  }
}
