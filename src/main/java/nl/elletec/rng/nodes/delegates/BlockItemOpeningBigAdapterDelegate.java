/*
 * Binds opening-article rows of two content types into a view holder that shows an image, a
 * chapeau and title, and related articles. The constructor injects shared services and reads the
 * image aspect ratio once. isForViewType claims the rows, and onCreateViewHolder inflates the
 * layout and hands the injected services to the holder. onBindViewHolder runs the base binding
 * first, then sets the image ratio and visibility, related articles, and background and text
 * colors from the current color mode.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.LabelType;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.viewholders.BaseSectionItemWithRelatedViewHolder;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.widget.AspectRatioImageView;

/**
 * Renders a big opening article image followed by chapeau and title.
 */
public class BlockItemOpeningBigAdapterDelegate extends SectionItemBaseAdapterDelegate {
    /**
     * Read once in the constructor from a dimen resource and applied to every bound
     * AspectRatioImageView.
     */
    private final float _aspectRatio;

    public BlockItemOpeningBigAdapterDelegate(Activity activity) {
        super(activity);
        // Fills the inherited _bus, _picasso and _trackerService fields, which onCreateViewHolder
        // passes on, so it must run before any holder is created.
        RngApplication.get(activity).component().inject(this);

        // Aspect ratio is stored as a float dimen resource
        TypedValue value = new TypedValue();
        // The final true resolves references to another resource. getFloat reads the data as a
        // float, so the dimen has to be declared as a float value.
        activity.getResources().getValue(R.dimen.big_opening_image_aspect_ratio, value, true);
        _aspectRatio = value.getFloat();
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        Content2.ContentType type = items.get(position).getType();
        // Both types share one layout; only the image visibility in onBindViewHolder tells them
        // apart.
        return type == Content2.ContentType.BLOCK_ITEM_OPENING_BIG
                || type == Content2.ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = _inflater.inflate(R.layout.viewholder_blockitem_opening_big, parent, false);
        // The holder receives the bus, Picasso and tracker injected into the base class.
        return new BaseSectionItemWithRelatedViewHolder(view, _bus, _picasso, _trackerService);
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // The steps below run after the base binding, so on any view both touch, these values are
        // applied last.
        super.onBindViewHolder(items, position, holder, payloads);

        // Safe only because onCreateViewHolder always creates this holder type for the same view
        // types.
        BaseSectionItemWithRelatedViewHolder viewHolder = (BaseSectionItemWithRelatedViewHolder) holder;

        final Content2 content = items.get(position);
        // Setup aspect ratio image
        if (viewHolder.image instanceof AspectRatioImageView) {
            ((AspectRatioImageView)viewHolder.image).setAspectRatio(_aspectRatio);
            // Keep the space for the image occupied while rendered in a block with window
            viewHolder.image.setVisibility(content.getType() == Content2.ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW ? View.INVISIBLE : View.VISIBLE);
        }

        // Setup title
        TextView title = viewHolder.title;

        // Related articles and colors are only set for BaseSectionItem data; other data leaves
        // those views as the base bind left them.
        if (content.getData() instanceof BaseSectionItem) {
            BaseSectionItem sectionItem = (BaseSectionItem)content.getData();
            Block block = null;
            // The enclosing Block, if any, is passed as the first optional parameter. A null
            // array, an empty array or another type leaves block null.
            if (content.getOptionalParams() != null && content.getOptionalParams().length > 0 && content.getOptionalParams()[0] instanceof Block) {
                block = (Block) content.getOptionalParams()[0];
            }

            // Related articles are dropped only when all four conditions hold. For example, with
            // isNieuws true, an RtlBase opening template and 3 articles the list is skipped, while
            // with 4 articles or no block it is bound.
            boolean skipRelated = Utils.isNieuws() && block != null && block.isRtlBaseOpeningTemplate() && block.getRtlBaseOpeningArticlesNumber() != 4;

            if (!skipRelated) {
                viewHolder.bindRelatedArticles(sectionItem);
            }

            if (viewHolder.sectionBackground != null) {
                // Colors are looked up on every bind, so rebinding after a color-mode change picks
                // up the new style.
                ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
                viewHolder.sectionBackground.setBackgroundColor(_activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));

                // chapeauAndTitle is styled only when sectionBackground also exists, because this
                // check is nested inside that one.
                if (viewHolder.chapeauAndTitle != null) {
                    //set background to label-z-gold and text color to white when LabelType.BRANDED_LABEL
                    if (LabelType.BRANDED_LABEL.equals(sectionItem.getLabelType())) {
                        viewHolder.chapeauAndTitle.setBackgroundColor(_activity.getResources().getColor(R.color.label_z_gold));
                        viewHolder.chapeauAndTitle.setTextColor(Color.WHITE);
                    } else {
                        // For non-branded labels the colors follow the color mode, which
                        // overwrites any gold or white left on a recycled holder.
                        viewHolder.chapeauAndTitle.setBackgroundColor(_activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
                        viewHolder.chapeauAndTitle.setTextColor(_activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
                    }
                }
            }
        }

    }
}
