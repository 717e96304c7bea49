/*
 * Shows a section item of type BLOCK_ITEM_BOULEVARD_EXPLAINED in a content RecyclerView, using the
 * base section-item holder over this class's own layout. Binding is left to
 * SectionItemBaseAdapterDelegate; this class only adds a fixed aspect ratio to the holder's image.
 * The bus, Picasso and config service are injected here, while the tracker handed to the holder is
 * the one inherited from the base class.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemViewHolder;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.widget.AspectRatioImageView;

import org.greenrobot.eventbus.EventBus;

public class BlockItemBoulevardExplainedAdapterDelegate extends SectionItemBaseAdapterDelegate {

    @Inject
    protected EventBus _bus;

    @Inject
    protected Picasso _picasso;

    @Inject
    protected ConfigService _configService;

    protected LayoutInflater _inflater;
    protected Activity _activity;

    private static final float IMAGE_ASPECT_RATIO = 1.7708334F;

    public BlockItemBoulevardExplainedAdapterDelegate(Activity activity) {
        super(activity);
        _inflater = activity.getLayoutInflater();
        _activity = activity;
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BLOCK_ITEM_BOULEVARD_EXPLAINED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View v = _inflater.inflate(R.layout.viewholder_blockitem_boulevard_explained, parent, false);
        return new BaseSectionItemViewHolder(v, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position,
                                                      @NonNull RecyclerView.ViewHolder holder,
                                                      @NonNull List<Object> payloads) {
        super.onBindViewHolder(items, position, holder, payloads);
        final BaseSectionItemViewHolder bsiHolder = (BaseSectionItemViewHolder) holder;

        // The cast requires the holder's image to be an AspectRatioImageView, otherwise it throws
        // ClassCastException. A null image skips the ratio step.
        AspectRatioImageView image = (AspectRatioImageView) bsiHolder.image;
        if (image != null) {
            // The ratio is set on every bind, so a recycled holder always ends up with it.
            image.setAspectRatio(IMAGE_ASPECT_RATIO);
        }

    }
}
