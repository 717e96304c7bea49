/*
 * Builds the large bundle-item row for BUNDLE_ITEM_BIG entries, inflating the big bundle layout
 * into a BundleItemViewHolder wired to the inherited _bus. After the parent's binding it adjusts
 * three things: a landscape aspect ratio from the item's image, a badge driven by a Node in the
 * first argument, and a gold title background for branded labels. One constructor takes the
 * services directly. The other passes nulls and lets the application component inject them.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.BundleType;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rtlnieuws.R;

public class BundleItemBigAdapterDelegate extends BundleItemBaseAdapterDelegate {

    /**
     * Taken from the activity at construction and used only by onCreateViewHolder.
     */
    private LayoutInflater inflater;

    public BundleItemBigAdapterDelegate(Activity context, org.greenrobot.eventbus.EventBus actionHandler, Picasso imageLoaderService) {
        // The parent expects the image loader before the event bus, the reverse of this
        // constructor's parameter order.
        super(context, imageLoaderService, actionHandler);
        inflater = context.getLayoutInflater();
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (BundleItemBigAdapterDelegate_MembersInjector).
     */
    public BundleItemBigAdapterDelegate(Activity activity) {
        // Null services are passed first; the component's inject call on the next line then
        // supplies them for this instance.
        this(activity, null, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The parent binds first, so the changes below are applied on top of its result.
        super.onBindViewHolder(items, position, holder, payloads);

        // Safe only because onCreateViewHolder always builds a BundleItemViewHolder.
        BundleItemViewHolder viewHolder = (BundleItemViewHolder) holder;
        Content2 content = items.get(position);

        if (content.getData() instanceof BaseSectionItem) {
            BaseSectionItem item = (BaseSectionItem) content.getData();

            if (item.getImage() != null) {
                // Uses the image's landscape-crop ratio; with no image, the ratio is not touched
                // on this bind.
                viewHolder.backgroundImage.setAspectRatio(item.getImage().getAspectRatioForOrientation(CropType.LANDSCAPE));
            }

            if (content.getArgs() != null && content.getArgs().length > 0) {
                // With a Node argument, the badge shows only when its bundle type is
                // PRODUCT_COMPARISON and is hidden otherwise; without a Node, its visibility is
                // not changed here.
                if (content.getArgs()[0] instanceof Node) {
                    Node n = (Node) content.getArgs()[0];
						/*
						 * "Bright Stuff" badge.
						 */
                    boolean isVergelijker = (BundleType.PRODUCT_COMPARISON == n.getBundleType());
                    if (viewHolder.brightStuffBadge != null) {
                        viewHolder.brightStuffBadge.setVisibility(isVergelijker ? View.VISIBLE : View.GONE);
                    }
                }
            }

            // A BRANDED_LABEL gives the chapeau-and-title view the label_z_gold colour; other
            // label types do not change its background here.
            if(LabelType.BRANDED_LABEL.equals(item.getLabelType())) {
                if(viewHolder.chapeauAndTitle != null) {
                    viewHolder.chapeauAndTitle.setBackgroundColor(activity.getResources().getColor(R.color.label_z_gold));
                }
            }
        }
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.BUNDLE_ITEM_BIG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent because RecyclerView attaches item views itself.
        return new BundleItemViewHolder(inflater.inflate(R.layout.viewholder_bundle_item_big, parent, false), _bus);
    }
}
