/*
 * Connects a podcast player view holder to the views of its layout and clears them again, building
 * on the binding for followable holders. The parent binding runs first, then most views are looked
 * up as required and make binding fail if missing. The RSS button and divider are optional and may
 * stay null. The lead arrow, and the RSS button when present, get debounced click listeners that
 * call into the holder. unbind clears this class's fields and listeners before passing on to the
 * parent's unbind, and throws if called a second time.
 */
package nl.elletec.rng.nodes.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.elletec.rng.nodes.viewholders.FollowableViewHolder_ViewBinding;
import nl.elletec.rtlnieuws.R;

public class PodcastPlayerAdapterDelegate$PodcastPlayerViewHolder_ViewBinding extends FollowableViewHolder_ViewBinding {
  private PodcastPlayerAdapterDelegate.PodcastPlayerViewHolder target;

  private View openLeadArrowView;

  private View rssButtonView;

  public PodcastPlayerAdapterDelegate$PodcastPlayerViewHolder_ViewBinding(
      final PodcastPlayerAdapterDelegate.PodcastPlayerViewHolder target, View source) {
    // The parent's followable fields are bound before this class's own views.
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    View view;
    // Required, so openLeadArrowView is set after construction and unbind can clear its listener
    // without a null check.
    view = Utils.findRequiredView(source, R.id.openLeadArrow, "field 'openLeadArrow'");
    target.openLeadArrow = view;
    openLeadArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenLeadArrowClicked();
      }
    });
    target.moreDataHolder = Utils.findRequiredView(source, R.id.moreDataHolder, "field 'moreDataHolder'");
    target.lead = Utils.findRequiredViewAsType(source, R.id.lead, "field 'lead'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progressText, "field 'progressText'", TextView.class);
    target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.playPauseButton, "field 'playPauseButton'", ToggleButton.class);
    target.soundButton = Utils.findRequiredViewAsType(source, R.id.soundButton, "field 'soundButton'", ToggleButton.class);
    // Optional: a layout without the RSS button leaves both the holder field and rssButtonView
    // null.
    view = source.findViewById(R.id.rssButton);
    target.rssButton = view;
    if (view != null) {
      rssButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRssButtonClicked();
        }
      });
    }
    target.durationText = Utils.findRequiredViewAsType(source, R.id.durationText, "field 'durationText'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.divider = source.findViewById(R.id.divider);
  }

  @Override
  public void unbind() {
    PodcastPlayerAdapterDelegate.PodcastPlayerViewHolder target = this.target;
    // Clearing target marks the binding as used; a second call throws here, before the parent's
    // unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.label = null;
    target.image = null;
    target.openLeadArrow = null;
    target.moreDataHolder = null;
    target.lead = null;
    target.progressText = null;
    target.playPauseButton = null;
    target.soundButton = null;
    target.rssButton = null;
    target.durationText = null;
    target.seekBar = null;
    target.divider = null;

    openLeadArrowView.setOnClickListener(null);
    openLeadArrowView = null;
    if (rssButtonView != null) {
      rssButtonView.setOnClickListener(null);
      rssButtonView = null;
    }

    // The parent clears its own fields only after this class has released its listeners.
    super.unbind();
  }
}
