/*
 * Renders ITEM_PROMO_PROMO content as a promo card in a RecyclerView list. The constructor keeps
 * the activity's inflater and runs dependency injection, so the event bus and tracker are set
 * before onCreateViewHolder hands them to each new holder. Binding runs the base delegate's logic
 * first and then fixes the image at a 20:12 width-to-height ratio.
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

public class SectionItemPromoPromoAdapterDelegate extends SectionItemBasePromoAdapterDelegate {

    /**
     * The ratio of promo image width to promo image height.
     */
    private static final float PROMO_IMAGE_ASPECT_RATIO = 20.f/12.f;

    /**
     * Declared here as well as in the base delegate, so the injector fills this field separately
     * from the base copy.
     */
    @Inject
    protected ConfigService _configService;

    @Inject
    protected Picasso _picasso;

    protected LayoutInflater _inflater;

    protected Activity _activity;

    public SectionItemPromoPromoAdapterDelegate(Activity activity) {
        super(activity);
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        // Must run in the constructor, since onCreateViewHolder reads the injected bus and tracker
        // and would pass nulls without it.
        RngApplication.get(_activity).component().inject(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BasePromoSectionItemViewHolder(_inflater.inflate(R.layout.viewholder_section_item_promo_promo, parent, false), _bus, _trackerService);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Throws if position is outside items; exactly one content type selects this delegate.
        return items.get(position).getType() == Content2.ContentType.ITEM_PROMO_PROMO;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(items, position, holder, payloads);
        BasePromoSectionItemViewHolder itemViewHolder = (BasePromoSectionItemViewHolder)holder;
        // Set after the base bind, on every bind; 20/12 is about 1.67, so a 300-pixel-wide image
        // gets 180 pixels of height.
        itemViewHolder.image.setAspectRatio(PROMO_IMAGE_ASPECT_RATIO);
    }
}
