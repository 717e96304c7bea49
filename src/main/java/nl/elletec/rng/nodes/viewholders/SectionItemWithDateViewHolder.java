/*
 * Extends the base section item row with a title that carries a trailing formatted date. bind lets
 * the base class bind first, then reads the title and creation date from this.item. Layouts
 * without the titleWithDate view skip that step.
 */
package nl.elletec.rng.nodes.viewholders;

import nl.elletec.rtlnieuws.R;
import android.view.View;

import butterknife.BindView;

import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.widget.LabeledTextView;
import nl.elletec.rng.widget.TextViewWithDate;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

public class SectionItemWithDateViewHolder extends BaseSectionItemViewHolder {
  @BindView(R.id.titleWithDate) public TextViewWithDate titleWithDate;

  @Override
  public void bind (BaseSectionItem item, Content2.ContentType contentType) {
    // Runs before the lines below, which read this.item rather than the item argument.
    super.bind(item, contentType);

    String bodyText = this.item.getTitle();

    if( titleWithDate != null ) {
      titleWithDate.setOrder(LabeledTextView.LabelOrder.TRAILING_DATE);
      titleWithDate.setText(bodyText);
      titleWithDate.setDate(UrlUtils.formatDateOrTime(this.item.getDateCreated()));
    }
  }

  public SectionItemWithDateViewHolder(View itemView, EventBus eventBus, Picasso loader, AnalyticsTracker analyticsTracker) {
    super(itemView, eventBus, loader, analyticsTracker);
  }
}
