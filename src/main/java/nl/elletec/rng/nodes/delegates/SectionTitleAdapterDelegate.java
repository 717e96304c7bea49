/*
 * Renders title rows (section titles, related-content titles and broadcast titles) in a
 * RecyclerView list of Content2 items. isForViewType claims those three types and
 * onCreateViewHolder inflates the title layout. onBindViewHolder fills the holder from the item:
 * the title text, an optional Block taken from the first argument, the divider and more-button
 * visibility, and colors. The Block stored on the holder is what the more button later opens when
 * it is clicked.
 */
package nl.elletec.rng.nodes.delegates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

public class SectionTitleAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;
    protected Activity activity;

    public SectionTitleAdapterDelegate(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    @Override
    public boolean isForViewType(List<Content2> items, int position) {
        // Accepts only the three title types, and these are the same types that onBindViewHolder
        // handles.
        Content2.ContentType type = items.get(position).getType();
        return type == Content2.ContentType.SECTION_TITLE || type == Content2.ContentType.ARTICLE_RELATED_CONTENT_TITLE || type == Content2.ContentType.BROADCAST_TITLE;
    }

    @Override
    public void onBindViewHolder(List<Content2> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        SectionTitleViewHolder sectionTitleViewHolder = (SectionTitleViewHolder) holder;

        Content2 data = items.get(position);
        // Title stays null for content that is neither a Section nor a String, and setTextOrHide
        // below then receives null.
        String title = null;
        if (data.getContent() instanceof Section) {
            Section sec = (Section) data.getContent();
            title = sec.getTitle();
        } else if (data.getContent() instanceof String) {
            title = (String) data.getContent();
        }

        Object[] extraData = data.getArgs();
        // The block is reset to null when the first argument is absent or is not a Block, so a
        // recycled holder never keeps the link of an earlier row.
        if (extraData != null && data.getArgs().length > 0 && data.getArgs()[0] instanceof Block) {
            sectionTitleViewHolder.block = (Block) data.getArgs()[0];
        } else {
            sectionTitleViewHolder.block = null;
        }

        UrlUtils.setTextOrHide(sectionTitleViewHolder.titleView, title);

        boolean hideDivider = data.getType() == Content2.ContentType.ARTICLE_RELATED_CONTENT_TITLE;
        if (sectionTitleViewHolder.divider != null) {
            sectionTitleViewHolder.divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        }

        if (sectionTitleViewHolder.moreButton != null) {
            // The more button shows only for section and related-content titles that carry a
            // Block; broadcast titles hide it even when a Block is present.
            sectionTitleViewHolder.moreButton.setVisibility((data.getType() == Content2.ContentType.BROADCAST_TITLE || sectionTitleViewHolder.block == null) ? View.GONE : View.VISIBLE);
        }

        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();

        int backgroundColor = style.getContentBackgroundColor();
        // Colors are looked up from the color mode style on every bind rather than being cached in
        // the holder.
        sectionTitleViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(backgroundColor));
        sectionTitleViewHolder.titleView.setTextColor(activity.getResources().getColor(style.getPrimaryTextColor()));

        if (sectionTitleViewHolder.titleBlock != null) {
            // The title block takes the primary color of the item's style sheet, not a color from
            // the color mode.
            sectionTitleViewHolder.titleBlock.setBackgroundColor(sectionTitleViewHolder.titleBlock.getResources().getColor(data.styleSheet.getPrimaryColor()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SectionTitleViewHolder(inflater.inflate(R.layout.viewholder_section_title, parent, false));
    }

    public class SectionTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView titleView;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.moreButton)
        public View moreButton;

        @BindView(R.id.titleBlock)
        public View titleBlock;

        /**
         * Set on each bind. It is null when the row has no Block, and clicks then do nothing.
         */
        public Block block;

        public SectionTitleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        @OnClick()
        @Optional
        public void onMoreButtonClicked(View view) {
            if(block != null && block.getLink() != null) {
                UrlUtils.openLink(view.getContext(), block.getLink().getUrl());
            }
        }
    }
}
