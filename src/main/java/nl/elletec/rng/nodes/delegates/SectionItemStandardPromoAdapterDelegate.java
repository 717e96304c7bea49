/*
 * Renders ITEM_PROMO_STANDARD content as a promo card in a RecyclerView list. Creation inflates
 * the standard promo layout and passes the injected bus and tracker to the holder. Binding runs
 * the base delegate's logic and then sets the image to a 25:14 width-to-height ratio.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.ConfigService;

public class SectionItemStandardPromoAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

    /**
     * The ratio of promo image width to promo image height.
     */
    private static final float IMAGE_ASPECT_RATIO = 25.f/14.f;

    @Inject
    protected ConfigService _configService;

    @Inject
    protected Picasso _picasso;

    protected LayoutInflater _inflater;

    protected Activity _activity;

    public SectionItemStandardPromoAdapterDelegate(Activity activity) {
        super(activity);
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        // Must stay in the constructor, since onCreateViewHolder reads the injected bus and
        // tracker.
        RngApplication.get(_activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BasePromoSectionItemViewHolder(_inflater.inflate(R.layout.viewholder_section_item_promo_standard, parent, false), _bus, _trackerService);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_STANDARD;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(items, position, holder, payloads);
        // The cast relies on this delegate's onCreateViewHolder creating only
        // BasePromoSectionItemViewHolder instances.
        BasePromoSectionItemViewHolder itemViewHolder = (BasePromoSectionItemViewHolder)holder;
        // 25/14 is about 1.79, so a 350-pixel-wide image gets 196 pixels of height.
        itemViewHolder.image.setAspectRatio(IMAGE_ASPECT_RATIO);
    }
}
