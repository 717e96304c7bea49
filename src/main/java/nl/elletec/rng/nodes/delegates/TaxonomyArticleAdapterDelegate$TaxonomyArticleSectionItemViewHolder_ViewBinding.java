/*
 * Looks up the taxonomy article holder's views in the source view, stores them on the holder, and
 * clears them on unbind. Only image is required, so the lookup throws if the layout lacks it.
 * Date, title, titleWithDate and imageContainer are optional, and premiumIcon and divider use a
 * plain findViewById, so each of these is simply null when its id is absent. The holder can
 * therefore serve layouts that contain only some of these views.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import nl.elletec.rng.widget.TextViewWithDate;
import nl.elletec.rtlnieuws.R;

public class TaxonomyArticleAdapterDelegate$TaxonomyArticleSectionItemViewHolder_ViewBinding implements Unbinder {
    private TaxonomyArticleAdapterDelegate.TaxonomyArticleSectionItemViewHolder target;

    public TaxonomyArticleAdapterDelegate$TaxonomyArticleSectionItemViewHolder_ViewBinding(TaxonomyArticleAdapterDelegate.TaxonomyArticleSectionItemViewHolder target, View source) {
        this.target = target;

        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleWithDate = Utils.findOptionalViewAsType(source, R.id.titleWithDate, "field 'titleWithDate'", TextViewWithDate.class);
        target.premiumIcon = source.findViewById(R.id.premiumIcon);
        target.divider = source.findViewById(R.id.divider);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.imageContainer = Utils.findOptionalViewAsType(source, R.id.image_container, "field 'imageContainer'", CardView.class);
    }

    @Override
    public void unbind() {
        TaxonomyArticleAdapterDelegate.TaxonomyArticleSectionItemViewHolder target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
        target.title = null;
        target.titleWithDate = null;
        target.premiumIcon = null;
        target.divider = null;
        target.image = null;
        target.imageContainer = null;
    }
}
