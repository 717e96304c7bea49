/*
 * Variant of the article delegate for popular-article rows. It matches only
 * SECTION_ITEM_ARTICLE_POPULAR and inflates its own layout, while all binding, including the
 * conditional bindPayload step, is inherited from SectionItemArticleAdapterDelegate.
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

public class SectionItemArticlePopularDelegate extends SectionItemArticleAdapterDelegate {

  public SectionItemArticlePopularDelegate(final Activity activity) {
    super(activity);
    RngApplication.get(activity).component().inject(this);
  }

  @Override
  public boolean isForViewType(@NonNull final List<Content2> items, final int position) {
    // Replaces the parent's three-type check entirely, so this delegate claims none of the types
    // the parent handles.
    return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_ARTICLE_POPULAR;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    final View v = _inflater.inflate(R.layout.viewholder_section_item_article_popular, parent, false);
    // Uses the same holder class as the parent, so the casts in the inherited onBindViewHolder
    // stay valid.
    return new BaseSectionItemViewHolder(v, _bus, _picasso, _trackerService);
  }

}
