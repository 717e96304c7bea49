/*
 * Article delegate for rows of type SECTION_ITEM_ARTICLE_WITH_DATE. It inflates a dated layout
 * into a SectionItemWithDateViewHolder and, after the inherited article binding, recolors the row
 * when color modes are enabled. The colors come from the current ColorModeStyle, whose resource
 * ids are resolved against the activity's or the title view's resources.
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
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.SectionItemWithDateViewHolder;
import nl.elletec.rng.utils.Utils;

public class SectionItemArticleWithDateAdapterDelegate extends SectionItemArticleAdapterDelegate {


  public SectionItemArticleWithDateAdapterDelegate(final Activity activity) {
    super(activity);
    RngApplication.get(activity).component().inject(this);
  }

  @Override
  public boolean isForViewType(@NonNull final List<Content2> items, final int position) {
    return items.get(position).getType() == Content2.ContentType.SECTION_ITEM_ARTICLE_WITH_DATE;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
    final View v = _inflater.inflate(R.layout.viewholder_section_item_article_with_date, parent, false);
    // The inherited onBindViewHolder casts to BaseSectionItemViewHolder, so this holder must be of
    // a compatible type or binding throws ClassCastException.
    return new SectionItemWithDateViewHolder(v, _bus, _picasso, _trackerService);
  }

  @Override
  public void onBindViewHolder(final List<Content2> items, final int position, @NonNull final RecyclerView.ViewHolder holder, final List<Object> payloads) {
    // Base and article binding run first, so the color-mode colors below are the last ones written
    // within this bind.
    super.onBindViewHolder(items, position, holder, payloads);
    final SectionItemWithDateViewHolder sectionHolder = (SectionItemWithDateViewHolder) holder;
    
    if (Utils.hasColorModes()) {
      ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
      sectionHolder.itemView.setBackgroundColor(_activity.getResources().getColor(style.getContentBackgroundColor()));
      
      // titleWithDate may be absent, so its text and background are recolored only when the view
      // exists; the row background is set either way.
      if (sectionHolder.titleWithDate != null) {
        sectionHolder.titleWithDate.setTextColor(sectionHolder.titleWithDate.getResources().getColor(style.getPrimaryTextColor()));
        sectionHolder.titleWithDate.setBackgroundColor(sectionHolder.titleWithDate.getResources().getColor(style.getContentBackgroundColor()));
      }
    }
  }
}
