/*
 * Shows one opening article of an autoscale block, restyling what BaseSectionItemViewHolder binds
 * for the current colour mode and the block's theme. The constructor binds the annotated fields
 * through ButterKnife and reads the image aspect ratio from resources once. applyTheme then binds
 * the item through the base class, colours the background, label, title and lead, limits titles to
 * three lines on tablets, and passes the stored ratio to the image when it is an
 * AspectRatioImageView.
 */
package nl.elletec.rng.nodes.viewholders;

import com.squareup.picasso.Picasso;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindColor;
import butterknife.ButterKnife;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import app.readstate.ReadStateRepository;

import org.greenrobot.eventbus.EventBus;

public class BlockItemAutoscaleOpeningViewHolder extends BaseSectionItemViewHolder {

  @BindBool(R.bool.isTablet)
  protected boolean _isTablet;
  @BindColor(R.color.autoscale_dark_theme)
  protected int _autoscaleDarkColor;
  @BindColor(R.color.autoscale_light_theme)
  protected int _autoscaleLightColor;

  /**
   * Set once in the constructor from a resource and applied to the image on every applyTheme call.
   */
  private float aspectRatio;

  public BlockItemAutoscaleOpeningViewHolder(View itemView, EventBus eventBus, Picasso imageLoader,
                                             AnalyticsTracker analyticsTracker,
                                             ReadStateRepository readStateRepository
                                             ) {
    super(itemView, eventBus, imageLoader, analyticsTracker);

    ButterKnife.bind(this, itemView);

    TypedValue typedValue = new TypedValue();
    itemView.getResources().getValue(R.dimen.autoscale_opening_image_aspect_ratio, typedValue, true);
    // getFloat reads the raw resource data as a float, so the resource must hold a plain float
    // rather than a dimension with a unit.
    aspectRatio = typedValue.getFloat();
  }

  /**
   * Binds and styles in one call; the base bind runs first so the styling below is applied to
   * freshly bound views.
   */
  public void applyTheme(BaseSectionItem item, Block.Theme blockTheme) {
    super.bind(item, null);

    ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
    itemView.setBackgroundColor(itemView.getResources().getColor(colorModeStyle.getContentBackgroundColor()));

    if (label != null) {
      // Items without metadata fall back to the RTLNIEUWS theme.
      Theme theme = item.getMetadata() == null ? Theme.RTLNIEUWS : item.getMetadata().getTheme();
      int defPadding = itemView.getResources().getDimensionPixelSize(R.dimen.label_default_padding);
      // Wider on the left: with a default padding of 4 px this gives left 12, top 4, right 8 and
      // bottom 4.
      label.setPadding(defPadding * 3, defPadding, defPadding * 2, defPadding);
      int labelBgColorRes = theme.getLabelBgColorResId();
      label.setBackgroundColor(label.getResources().getColor(labelBgColorRes));
      // Only the yellow theme gets black label text; every other theme gets white.
      label.setTextColor(theme == Theme.RTLNIEUWS_YELLOW ? Color.BLACK : Color.WHITE);
    }

    if (title != null) {
      title.setTextColor(itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }
    if (lead != null) {
      lead.setTextColor(itemView.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    // Phones keep the line limit the layout defines.
    if (title != null && _isTablet) {
      title.setMaxLines(3);
    }
    if (lead != null) {
      // Overrides the colour-mode colour set above: the lead is black only on a WHITE block theme
      // and white for any other, including null.
      lead.setTextColor(blockTheme != Block.Theme.WHITE ? Color.WHITE : Color.BLACK);
    }
    // Also false when image is null, so a layout without the image is skipped.
    if (image instanceof AspectRatioImageView) {
      ((AspectRatioImageView) image).setAspectRatio(aspectRatio);
    }
  }
}
