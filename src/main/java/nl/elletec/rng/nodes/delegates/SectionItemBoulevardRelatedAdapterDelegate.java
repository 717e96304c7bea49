/*
 * Delegate for SECTION_ITEM_BOULEVARD_RELATED rows. It inflates the related boulevard article
 * layout into a BaseSectionItemViewHolder and, after the shared base binding, forces its own
 * aspect ratio on the image whenever that image is an AspectRatioImageView, on phones and tablets
 * alike.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.widget.AspectRatioImageView;

public class SectionItemBoulevardRelatedAdapterDelegate extends SectionItemBaseAdapterDelegate {

  /**
   * Replaces the base class's tablet ratio for this row type, because it is applied after the base
   * binding.
   */
  private static final float IMAGE_ASPECT_RATIO = 1.5384616F;

  public SectionItemBoulevardRelatedAdapterDelegate(final Activity activity) {
    super(activity);
    _inflater = activity.getLayoutInflater();

    RngApplication.get(activity).component().inject(this);
  }

  @Override
  public boolean isForViewType(@NonNull final List<Content2> items, final int position) {
    return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_BOULEVARD_RELATED;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    final View v = _inflater.inflate(R.layout.viewholder_boulevard_article_related, parent, false);
    return new BaseSectionItemViewHolder(v, _bus, _picasso, _trackerService);
  }

  @Override
  public void onBindViewHolder(final List<Content2> items, final int position, @NonNull final RecyclerView.ViewHolder holder, final List<Object> payloads) {
    // The base call may already have set its tablet ratio; the later call below overrides it, so
    // the last value written wins.
    super.onBindViewHolder(items, position, holder, payloads);
    final BaseSectionItemViewHolder baseSectionItemViewHolder = (BaseSectionItemViewHolder) holder;
    final ImageView image = baseSectionItemViewHolder.image;
    // A plain ImageView or a null image fails the instanceof test, so nothing is changed in that
    // case.
    if (image instanceof AspectRatioImageView) {
      ((AspectRatioImageView) image).setAspectRatio(IMAGE_ASPECT_RATIO);
    }
  }
}
