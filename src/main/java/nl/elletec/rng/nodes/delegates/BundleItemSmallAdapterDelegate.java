/*
 * Builds the small bundle-item row for BUNDLE_ITEM_SMALL entries, inflating the small bundle
 * layout into a BundleItemViewHolder with the inherited _bus. After the parent's binding it forces
 * the background image to a ratio of 1. As in the big variant, one constructor takes the services
 * and the other gets them from the application component.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class BundleItemSmallAdapterDelegate extends BundleItemBaseAdapterDelegate {

    private LayoutInflater inflater;


    public BundleItemSmallAdapterDelegate(Activity context, org.greenrobot.eventbus.EventBus actionHandler, Picasso imageLoaderService) {
        // The parent takes the image loader before the event bus, the reverse of this
        // constructor's order.
        super(context, imageLoaderService, actionHandler);
        inflater = context.getLayoutInflater();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BundleItemSmallAdapterDelegate_MembersInjector).
     */
    public BundleItemSmallAdapterDelegate(Activity activity) {
        // Nulls first; the component's inject call then supplies the services for this instance.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(items, position, holder, payloads);

        BundleItemViewHolder viewHolder = (BundleItemViewHolder) holder;

        // A ratio of 1f makes the background image square for every item, whatever the source
        // image is, unlike the big variant's landscape ratio.
        viewHolder.backgroundImage.setAspectRatio(1f);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BUNDLE_ITEM_SMALL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BundleItemViewHolder(inflater.inflate(R.layout.viewholder_bundle_item_small, parent, false), _bus);
    }
}
