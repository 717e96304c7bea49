/*
 * Wires a magazine cover header's holder to its item view and resources: the constructor finds
 * seven views that must exist and four that may be absent, and reads the image ratio from a
 * dimension resource; unbind sets every view field back to null and allows only one call.
 */
package nl.elletec.rng.nodes.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

/**
 * Fills the holder's bound views and resources from its item view, and clears the views in unbind.
 */
public class MagazineCoverAdapterDelegate$BundleHeaderViewHolder_ViewBinding implements Unbinder {
  private MagazineCoverAdapterDelegate.BundleHeaderViewHolder target;

  public MagazineCoverAdapterDelegate$BundleHeaderViewHolder_ViewBinding(MagazineCoverAdapterDelegate.BundleHeaderViewHolder target, View source) {
    this.target = target;
    // The context is needed only to read the dimension resource at the end.
    Context context = source.getContext();
    // Required lookups throw when the id is missing or the view there has another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", AspectRatioImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logoImage, "field 'logoImage'", ImageView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.articleLead, "field 'lead'", TextView.class);
    target.chapeau = Utils.findRequiredViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
    target.leftLine = Utils.findRequiredViewAsType(source, R.id.leftLine, "field 'leftLine'", View.class);
    target.rightLine = Utils.findRequiredViewAsType(source, R.id.rightLine, "field 'rightLine'", View.class);
    // Optional lookups leave the field null when the layout has no such view, so code using these
    // four has to allow for null.
    target.highlightedPager = Utils.findOptionalViewAsType(source, R.id.highlightedPager, "field 'highlightedPager'", ViewPager.class);
    target.highlight1 = Utils.findOptionalViewAsType(source, R.id.highlight1, "field 'highlight1'", ViewGroup.class);
    target.highlight2 = Utils.findOptionalViewAsType(source, R.id.highlight2, "field 'highlight2'", ViewGroup.class);
    target.swipeArrow = Utils.findOptionalViewAsType(source, R.id.swipeArrow, "field 'swipeArrow'", View.class);
    // Read as a float from a dimension resource; it is a value rather than a view, so unbind
    // leaves it in place.
    target.magazineImageRatio = Utils.getFloat(context, R.dimen.magazine_image_ratio);
  }

  @Override
  public void unbind() {
    MagazineCoverAdapterDelegate.BundleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first means a repeated unbind hits the check above and throws.
    this.target = null;
    target.title = null;
    target.backgroundImage = null;
    target.logoImage = null;
    target.lead = null;
    target.chapeau = null;
    target.leftLine = null;
    target.rightLine = null;
    target.highlightedPager = null;
    target.highlight1 = null;
    target.highlight2 = null;
    target.swipeArrow = null;
  }
}
