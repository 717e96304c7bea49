/*
 * Connects a BasePromoSectionItemViewHolder to its layout: it fills the holder's view fields,
 * resolves colorPrimary, and connects up to three click sources to the holder's onItemClicked. The
 * image view is required and always gets a listener. parentView and followButton get one only when
 * the layout contains them. unbind clears the fields and the listeners and may be called only
 * once; a second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

public class SectionItemBasePromoAdapterDelegate$BasePromoSectionItemViewHolder_ViewBinding implements Unbinder {
  private SectionItemBasePromoAdapterDelegate.BasePromoSectionItemViewHolder target;

  /**
   * Each click view is kept so that unbind removes exactly the listeners set here; a null field
   * means that view was not in the layout.
   */
  private View imageClickView;

  private View parentClickView;

  private View followClickView;

  public SectionItemBasePromoAdapterDelegate$BasePromoSectionItemViewHolder_ViewBinding(
      final SectionItemBasePromoAdapterDelegate.BasePromoSectionItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.authorsImage = Utils.findOptionalViewAsType(source, R.id.authorsImage, "field 'authorsImage'", CircleImageView.class);
    target.label = Utils.findOptionalViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.bottomHalf = source.findViewById(R.id.bottomHalf);
    target.container = source.findViewById(R.id.container);
    // The image is looked up once and serves both as a typed field and as a click source; castView
    // fails if the view is not an AspectRatioImageView.
    view = Utils.findRequiredView(source, R.id.image, "field 'image'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", AspectRatioImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked();
      }
    });
    target.imageContainer = Utils.findOptionalViewAsType(source, R.id.image_container, "field 'imageContainer'", CardView.class);
    // findViewById returns null for an id that is not in the layout, so this click source and the
    // follow button below are optional, unlike the image.
    view = source.findViewById(R.id.parentView);
    if (view != null) {
      parentClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClicked();
        }
      });
    }
    view = source.findViewById(R.id.followButton);
    if (view != null) {
      followClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onItemClicked();
        }
      });
    }
    // The primary color is resolved once per binding from the source view's context, not on every
    // data bind.
    target.colorPrimary = androidx.core.content.ContextCompat.getColor(source.getContext(), R.color.colorPrimary);
  }

  @Override
  public void unbind() {
    SectionItemBasePromoAdapterDelegate.BasePromoSectionItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.authorsImage = null;
    target.label = null;
    target.bottomHalf = null;
    target.container = null;
    target.image = null;
    target.imageContainer = null;

    // No null check is needed here, since the constructor always sets imageClickView from the
    // required image lookup.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    // The optional click views are released only if the constructor found them.
    if (parentClickView != null) {
      parentClickView.setOnClickListener(null);
      parentClickView = null;
    }
    if (followClickView != null) {
      followClickView.setOnClickListener(null);
      followClickView = null;
    }
  }
}
