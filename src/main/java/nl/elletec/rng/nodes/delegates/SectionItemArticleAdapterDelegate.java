/*
 * Adapter delegate that claims three content types for the article layout and builds
 * BaseSectionItemViewHolder rows from the injected Picasso, bus and tracker. Binding first runs
 * the base binding; then, only on non-tablet devices where Utils.isNieuws() holds, it runs an
 * extra bindPayload pass on the same holder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.utils.Utils;

public class SectionItemArticleAdapterDelegate extends SectionItemBaseAdapterDelegate {

  private final boolean _isTablet;

  public SectionItemArticleAdapterDelegate(final Activity activity) {
    super(activity);
    RngApplication.get(activity).component().inject(this);
    // Read once per delegate from the isTablet boolean resource. The base class keeps its own
    // private copy, so this field is needed for the payload check in onBindViewHolder.
    _isTablet = _activity.getResources().getBoolean(R.bool.isTablet);
  }

  @Override
  public boolean isForViewType(@NonNull final List<Content2> items, final int position) {
    final Content2.ContentType type = items.get(position).getType();
    // Plain article, bundle item and the 1-in-4 article variant share one layout and holder type;
    // any other type is left for another delegate.
    return (type == Content2.ContentType.SECTION_ITEM_ARTICLE || type == Content2.ContentType.BUNDLE_ITEM || type == Content2.ContentType.SECTION_ITEM_ARTICLE_1_IN_4);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    final View v = _inflater.inflate(R.layout.viewholder_section_item_article, parent, false);
    return new BaseSectionItemViewHolder(v, _bus, _picasso, _trackerService);
  }

  @Override
  public void onBindViewHolder(final List<Content2> items, final int position, @NonNull final RecyclerView.ViewHolder holder, final List<Object> payloads) {
    super.onBindViewHolder(items, position, holder, payloads);
    final Content2 item = items.get(position);
    final BaseSectionItemViewHolder baseSectionItemViewHolder = (BaseSectionItemViewHolder) holder;

    // This runs after the base bind, so whatever bindPayload sets is applied on top of the base
    // binding rather than the other way round.
    if (Utils.isNieuws() && !_isTablet) {
      baseSectionItemViewHolder.bindPayload(item);
    }
  }
}
