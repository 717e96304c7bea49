/*
 * Renders the three promo-video content types as square promo cards in a RecyclerView list.
 * isForViewType accepts the no-title, dark-title and light-title variants. onBindViewHolder runs
 * the base binding, forces a 1:1 image, then uses the variant to show or hide the label and title
 * and to pick the title's text color. Injection in the constructor supplies the bus and tracker
 * given to each new holder.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.ConfigService;

public class SectionItemPromoVideoAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

    /**
     * The ratio of promo image width to promo image height.
     */
    private static final float PROMO_IMAGE_ASPECT_RATIO = 1.f;

    @Inject
    protected ConfigService _configService;

    @Inject
    protected Picasso _picasso;

    protected LayoutInflater _inflater;
    
    protected Activity _activity;

    public SectionItemPromoVideoAdapterDelegate(Activity activity) {
        super(activity);
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        RngApplication.get(_activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BasePromoSectionItemViewHolder(_inflater.inflate(R.layout.viewholder_section_item_promo_video, parent, false), _bus, _trackerService);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        return type == Content2.ContentType.ITEM_PROMO_VIDEO_NO_TITLE || type == Content2.ContentType.ITEM_PROMO_VIDEO_DARK_TITLE || type == Content2.ContentType.ITEM_PROMO_VIDEO_LIGHT_TITLE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(items, position, holder, payloads);
        BasePromoSectionItemViewHolder itemViewHolder = (BasePromoSectionItemViewHolder)holder;
        itemViewHolder.image.setAspectRatio(PROMO_IMAGE_ASPECT_RATIO);
        
        Content2 item = items.get(position);
        Content2.ContentType type = item.getType();
        
        // Both titled variants show the title; only NO_TITLE hides it.
        boolean showTitle = type != Content2.ContentType.ITEM_PROMO_VIDEO_NO_TITLE;
        
        // The null checks let a layout omit the label or title view; a missing view is simply
        // skipped.
        if (itemViewHolder.label != null) {
            itemViewHolder.label.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            itemViewHolder.label.setTextColor(Color.WHITE);
            // The label is always white text on the holder's primary color, whatever the variant.
            itemViewHolder.label.setBackgroundColor(itemViewHolder.colorPrimary);
        }
        if (itemViewHolder.title != null) {
            itemViewHolder.title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            // LIGHT_TITLE gives white text and every other variant black: DARK_TITLE shows black
            // text, and NO_TITLE also gets black though its title is hidden.
            itemViewHolder.title.setTextColor(item.getType() == Content2.ContentType.ITEM_PROMO_VIDEO_LIGHT_TITLE ? Color.WHITE : Color.BLACK);
        }
    }
}
