/*
 * Common base for the section-item adapter delegates. It captures the activity, its LayoutInflater
 * and the isTablet resource flag, has the application component inject Picasso, EventBus,
 * ConfigService and AnalyticsTracker, and performs the shared binding step. The subclasses shown
 * choose content types and layouts and reuse this binding, either by calling super or by
 * inheriting it.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

public abstract class SectionItemBaseAdapterDelegate extends AdapterDelegate<List<Content2>> {
  /**
   * Applied to the holder's image only on tablets, at the end of onBindViewHolder.
   */
  private static final float IMAGE_ASPECT_RATIO = 1.7857143F;

  /**
   * These are filled by the component's inject call at the end of this constructor, so they are
   * already set when a subclass constructor continues after super(activity).
   */
  @Inject
  protected Picasso _picasso;
  @Inject
  protected EventBus _bus;
  @Inject
  protected ConfigService _configService;
  @Inject
  protected AnalyticsTracker _trackerService;

  protected LayoutInflater _inflater;
  protected Activity _activity;
  private final boolean _isTablet;


  public SectionItemBaseAdapterDelegate(final Activity activity) {
    _inflater = activity.getLayoutInflater();

    _activity = activity;
    _isTablet = _activity.getResources().getBoolean(R.bool.isTablet);

    RngApplication.get(activity).component().inject(this);
  }

  @Override
  public void onBindViewHolder(final List<Content2> items, final int position, @NonNull final RecyclerView.ViewHolder holder, final List<Object> payloads) {
    // The cast assumes every holder passed to these delegates is a BaseSectionItemViewHolder or a
    // subclass of it; any other holder throws ClassCastException.
    final BaseSectionItemViewHolder baseSectionItemViewHolder = (BaseSectionItemViewHolder) holder;
    final Content2 item = items.get(position);

    // Items whose data is not a BaseSectionItem are not bound here at all, but the tablet
    // aspect-ratio step below still runs for them.
    if (item.getData() instanceof BaseSectionItem) {
      baseSectionItemViewHolder.bind((BaseSectionItem) item.getData(), item.getType());

      // A Block is attached only when the first optional parameter is one. Null, an empty array or
      // any other first entry is ignored, and later entries are never examined.
      if (item.getOptionalParams() != null && item.getOptionalParams().length > 0 && item.getOptionalParams()[0] instanceof Block) {
        baseSectionItemViewHolder.setBlock((Block) item.getOptionalParams()[0]);
      }

    }

    // fix aspect ratio when needed
    if (baseSectionItemViewHolder.image != null && _isTablet && baseSectionItemViewHolder.image instanceof AspectRatioImageView) {
      ((AspectRatioImageView) baseSectionItemViewHolder.image).setAspectRatio(IMAGE_ASPECT_RATIO);
    }
  }
}
