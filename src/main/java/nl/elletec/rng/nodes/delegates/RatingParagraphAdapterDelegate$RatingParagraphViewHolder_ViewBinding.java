/*
 * Links a rating paragraph holder to its layout. The pros and cons titles, rating text, rating
 * value and both lists are required, and binding fails if any is missing. The two holder views are
 * optional and may be null. unbind may run only once after construction and nulls every field so
 * the holder drops the views.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import nl.elletec.rtlnieuws.R;

public class RatingParagraphAdapterDelegate$RatingParagraphViewHolder_ViewBinding implements Unbinder {
  private RatingParagraphAdapterDelegate.RatingParagraphViewHolder target;

  public RatingParagraphAdapterDelegate$RatingParagraphViewHolder_ViewBinding(
      final RatingParagraphAdapterDelegate.RatingParagraphViewHolder target,
      View source) {
    this.target = target;

    target.prosTitle = Utils.findRequiredViewAsType(source
        , R.id.prosTitle, "field 'prosTitle'", TextView.class);
    target.consTitle = Utils.findRequiredViewAsType(source
        , R.id.consTitle, "field 'consTitle'", TextView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source
        , R.id.ratingTextView, "field 'ratingTextView'", TextView.class);
    target.ratingValueView = Utils.findRequiredViewAsType(source
        , R.id.ratingValueView, "field 'ratingValueView'", TextView.class);
    target.prosRecyclerView = Utils.findRequiredViewAsType(source
        , R.id.prosRecyclerView, "field 'prosRecyclerView'", RecyclerView.class);
    target.consRecyclerView = Utils.findRequiredViewAsType(source
        , R.id.consRecyclerView, "field 'consRecyclerView'", RecyclerView.class);
    // Plain findViewById, so layouts without these holders bind with null fields, which the
    // delegate checks before coloring them.
    target.prosHolder = source.findViewById(R.id.prosHolder);
    target.consHolder = source.findViewById(R.id.consHolder);
  }

  @Override
  public void unbind() {
    RatingParagraphAdapterDelegate.RatingParagraphViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.prosTitle = null;
    target.consTitle = null;
    target.ratingTextView = null;
    target.ratingValueView = null;
    target.prosRecyclerView = null;
    target.consRecyclerView = null;
    target.prosHolder = null;
    target.consHolder = null;
  }
}
