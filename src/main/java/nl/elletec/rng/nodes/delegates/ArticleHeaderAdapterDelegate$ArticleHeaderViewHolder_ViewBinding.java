/*
 * Connects the views of one article header row to the holder's fields and click handlers, and
 * later disconnects them. The constructor looks up each id in the source view. It stores the
 * result in the matching holder field and, for views with a listener, keeps its own reference so
 * the listener can be removed later. Most lookups are optional and leave the field null when the
 * layout lacks the id. unbind may run once: it nulls every holder field, detaches every listener
 * and clears the kept references, and a second call throws.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rtlnieuws.R;

public class ArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target;

  /**
   * These eight kept views are set only when the id was found and a listener was attached, so
   * unbind knows which listeners to remove; they stay null otherwise.
   */
  private View authorNameView;

  private View authorsImageView;

  private View infoCircleView;

  private View facebookView;

  private View playButtonView;

  private View shareView;

  private View twitterView;

  private View whatsappView;

  public ArticleHeaderAdapterDelegate$ArticleHeaderViewHolder_ViewBinding(
      final nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups: a layout without the id leaves the field null, so holder code has to
    // null-check these fields before use.
    target.title = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.articleTitle, "field 'title'", TextView.class);
    target.articleCaption = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.caption, "field 'articleCaption'", TextView.class);
    target.copyright = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.copyright, "field 'copyright'", TextView.class);
    target.authorsTwitter = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.authorsTwitter, "field 'authorsTwitter'", TextView.class);
    target.authorAndDate = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.authorAndDate, "field 'authorAndDate'", TextView.class);
    target.date = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dateLastUpdated = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.dateLastUpdated, "field 'dateLastUpdated'", TextView.class);
    // The view serves both as a field and as a click target, so it is looked up once and reused;
    // when it is missing, the field ends up null and no listener is attached.
    view = source.findViewById(R.id.authorName);
    target.authorName = butterknife.internal.Utils.castView(view, R.id.authorName, "field 'authorName'", TextView.class);
    if (view != null) {
      authorNameView = view;
      // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
      // not open the author link twice.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Author name and author image both route to the same handler, which opens the author's
          // link.
          target.onAuthorsImageClicked(clicked);
        }
      });
    }
    view = source.findViewById(R.id.authorsImage);
    target.authorsImage = butterknife.internal.Utils.castView(view, R.id.authorsImage, "field 'authorsImage'", CircleImageView.class);
    if (view != null) {
      authorsImageView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onAuthorsImageClicked(clicked);
        }
      });
    }
    // image and lead are looked up as required, so a layout without them fails here; the bind code
    // uses both without null checks.
    target.image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.lead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.articleLead, "field 'lead'", TextView.class);
    target.chapeau = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chapeau, "field 'chapeau'", TextView.class);
    target.chapeauAndTitle = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.chapeauAndTitle, "field 'chapeauAndTitle'", LabeledTextView.class);
    // Plain View fields take findViewById's result directly, so a missing id simply gives null.
    target.gradient = source.findViewById(R.id.gradient);
    target.brightStuffBadge = source.findViewById(R.id.brightStuffBadge);
    target.brandedLabel = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.brandedLabel, "field 'brandedLabel'", TextView.class);
    target.premiumIcon = source.findViewById(R.id.premiumIcon);
    // The field is typed as View, but the listener needs a cast to CompoundButton, so the layout's
    // infoCircle must be one or the cast throws ClassCastException.
    view = source.findViewById(R.id.infoCircle);
    target.infoCircle = view;
    if (view != null) {
      infoCircleView = view;
      ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
          // Passes the new checked state, which shows the caption when checked and hides it when
          // unchecked.
          target.infoCircleClicked(checked);
        }
      });
    }
    target.divider = source.findViewById(R.id.divider);
    view = source.findViewById(R.id.playButton);
    target.videoPlayButton = butterknife.internal.Utils.castView(view, R.id.playButton, "field 'videoPlayButton'", ImageView.class);
    if (view != null) {
      playButtonView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onPlayVideoClicked(clicked);
        }
      });
    }
    // The share views have no holder field; only a listener is attached and the view is kept so
    // unbind can detach it. Their handlers take no arguments.
    view = source.findViewById(R.id.facebook);
    if (view != null) {
      facebookView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onFacebookClicked();
        }
      });
    }
    view = source.findViewById(R.id.twitter);
    if (view != null) {
      twitterView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onTwitterClicked();
        }
      });
    }
    view = source.findViewById(R.id.whatsapp);
    if (view != null) {
      whatsappView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onWhatsappClicked();
        }
      });
    }
    view = source.findViewById(R.id.share);
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onShareClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before anything else, so a second call
    // finds null and throws instead of clearing twice.
    nl.elletec.rng.nodes.delegates.ArticleHeaderAdapterDelegate.ArticleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the holder received in the constructor.
    target.title = null;
    target.articleCaption = null;
    target.copyright = null;
    target.authorsTwitter = null;
    target.authorAndDate = null;
    target.date = null;
    target.dateLastUpdated = null;
    target.authorName = null;
    target.authorsImage = null;
    target.image = null;
    target.lead = null;
    target.chapeau = null;
    target.chapeauAndTitle = null;
    target.gradient = null;
    target.brightStuffBadge = null;
    target.brandedLabel = null;
    target.premiumIcon = null;
    target.infoCircle = null;
    target.divider = null;
    target.videoPlayButton = null;

    // Listeners are removed only from views that were actually found, matching the optional
    // lookups in the constructor.
    if (authorNameView != null) {
      authorNameView.setOnClickListener(null);
      authorNameView = null;
    }
    if (authorsImageView != null) {
      authorsImageView.setOnClickListener(null);
      authorsImageView = null;
    }
    if (infoCircleView != null) {
      ((CompoundButton) infoCircleView).setOnCheckedChangeListener(null);
      infoCircleView = null;
    }
    if (playButtonView != null) {
      playButtonView.setOnClickListener(null);
      playButtonView = null;
    }
    if (facebookView != null) {
      facebookView.setOnClickListener(null);
      facebookView = null;
    }
    if (twitterView != null) {
      twitterView.setOnClickListener(null);
      twitterView = null;
    }
    if (whatsappView != null) {
      whatsappView.setOnClickListener(null);
      whatsappView = null;
    }
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
  }
}
