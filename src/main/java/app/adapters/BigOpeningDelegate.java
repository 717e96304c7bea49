/*
 * Binds big opening rows and their window variant. The constructor reads the image aspect ratio
 * from a dimen resource once. On bind the base class binds first, then the image gets that ratio
 * and is hidden for the window variant. For BaseSectionItem data, the optional Block decides
 * whether related articles are bound. When the layout has a section background, it and the
 * chapeau/title are coloured from the current colour mode, with branded labels shown gold on white
 * text.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.delegates.BaseSectionItemAdapterDelegate;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemWithRelatedViewHolder;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class BigOpeningDelegate extends BaseSectionItemAdapterDelegate {

    protected EventBus listener;
    protected Picasso imageLoader;
    protected AnalyticsTracker preferences;

    /**
     * Read once in the constructor, so every holder this delegate binds gets the same ratio.
     */
    private final float aspectRatio;

    public BigOpeningDelegate(
            Activity context,
            EventBus listener,
            Picasso imageLoader,
            AnalyticsTracker preferences
    ) {
        super(context);

        TypedValue aspectRatioTypedValue = new TypedValue();
        // resolveRefs is true, so a reference is followed to its final value, and getFloat then
        // reads that value's data as a float.
        context.getResources().getValue(R.dimen.big_opening_image_aspect_ratio, aspectRatioTypedValue, true);
        this.aspectRatio = aspectRatioTypedValue.getFloat();

        this.imageLoader = imageLoader;
        this.listener = listener;
        this.preferences = preferences;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // inflater comes from the base class, which was given the activity.
        View itemView = this.inflater.inflate(R.layout.viewholder_blockitem_opening_big, parent, false);
        return new BaseSectionItemWithRelatedViewHolder(itemView, this.listener, this.imageLoader, this.preferences);
    }

    @Override
    public boolean isForViewType(List<Content2> items, int pos) {
        Content2.ContentType type = items.get(pos).getType();
        return type == Content2.ContentType.BLOCK_ITEM_OPENING_BIG ||
                type == Content2.ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int pos, RecyclerView.ViewHolder holder, List<Object> payloads) {
        super.onBindViewHolder(items, pos, holder, payloads);

        final BaseSectionItemWithRelatedViewHolder basicViewHolder = (BaseSectionItemWithRelatedViewHolder) holder;
        Content2 content = items.get(pos);

        // The instanceof test also fails for a null image. In that case neither the aspect ratio
        // nor the visibility is set.
        if (basicViewHolder.image instanceof AspectRatioImageView) {
            ((AspectRatioImageView) basicViewHolder.image).setAspectRatio(this.aspectRatio);

            // INVISIBLE keeps the image's layout space, unlike GONE, so a window row keeps its
            // height with an empty image area.
            basicViewHolder.image.setVisibility(
                    content.getType() == Content2.ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW ?
                            View.INVISIBLE :
                            View.VISIBLE);
        }

        // By this point the image settings above are already applied; only related articles and
        // colours are skipped.
        if (!(content.getData() instanceof BaseSectionItem)) {
            return;
        }

        final BaseSectionItem item = (BaseSectionItem) content.getData();

        Block block = null;

        if (content.getOptionalParams() != null && content.getOptionalParams().length > 0 && content.getOptionalParams()[0] instanceof Block) {
            block = (Block) content.getOptionalParams()[0];
        }

        // For example, a base-opening-template block with 3 articles hides the preview, one with 4
        // shows it, and no block shows it. When hidden, bindRelatedArticles is simply not called.
        boolean hidePreview = block != null && block.isRtlBaseOpeningTemplate() && block.getRtlBaseOpeningArticlesNumber() != 4;
        if (!hidePreview) {
            basicViewHolder.bindRelatedArticles(item);
        }

        if (basicViewHolder.sectionBackground != null) {

            // The style is fetched on every bind, so rebinding after a colour mode change uses the
            // new colours.
            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

            basicViewHolder.sectionBackground.setBackgroundColor(activity.getResources()
                    .getColor((colorModeStyle.getSectionBackgroundColor())));

            if(basicViewHolder.chapeauAndTitle!=null) {
                // equals is called on the constant, so a null label type falls through to the else
                // branch.
                if(LabelType.BRANDED_LABEL.equals(item.getLabelType())) {
                    basicViewHolder.chapeauAndTitle.setBackgroundColor(activity.getResources()
                            .getColor(R.color.label_z_gold));

                    basicViewHolder.chapeauAndTitle.setTextColor(Color.WHITE);
                }

                else {
                    // Both branches set both the background and the text colour, so a recycled
                    // holder does not keep the gold styling.
                    basicViewHolder.chapeauAndTitle.setBackgroundColor(activity.getResources()
                            .getColor((colorModeStyle.getContentBackgroundColor())));

                    basicViewHolder.chapeauAndTitle.setTextColor(activity.getResources()
                            .getColor((colorModeStyle.getPrimaryTextColor())));
                }

            }

        }
    }
}
