/*
 * Binds a section title row: it sets the title text, hides the whole row when the title is empty,
 * applies text and background colours from the current colour-mode style, tints the optional title
 * block with the stylesheet's primary colour, and shows the more button only when the block has a
 * link URL. The block is stored so the button's click handler can open that link.
 */
package nl.elletec.rng.nodes.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

public class TitleWithDividerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.greyLine)
    public View greyLine;

    @BindView(R.id.greyLine2)
    public View greyLine2;

    @BindView(R.id.moreButton)
    public View moreButton;

    @BindView(R.id.title_block)
    public View titleBlock;

    @BindView(R.id.text)
    public TextView textView;

    @BindColor(R.color.autoscale_dark_theme)
    public int _autoscaleDarkColor;

    @BindColor(R.color.autoscale_light_theme)
    public int _autoscaleLightColor;

    @BindColor(R.color.sections_divider_dark)
    public int _sectionsDividerDark;

    @BindColor(R.color.sections_divider_light)
    public int _sectionsDividerLight;

    /**
     * Set by bind and read by onMoreButtonClicked, so a click before the first bind does nothing.
     */
    private Block block;


    public TitleWithDividerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(Block block, StyleSheet styleSheet) {
        this.block = block;

        textView.setText(block.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so a row with no title collapses to GONE.
        itemView.setVisibility(TextUtils.isEmpty(block.getTitle()) ? View.GONE : View.VISIBLE);

        ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
        // The style supplies colour resource ids, which are resolved to colour values here.
        textView.setTextColor(textView.getResources().getColor(style.getPrimaryTextColor()));
        itemView.setBackgroundColor(textView.getResources().getColor(style.getContentBackgroundColor()));

        // The title block is optional in the layout and is null when it is absent.
        if (titleBlock != null) {
            titleBlock.setBackgroundColor(titleBlock.getResources().getColor(styleSheet.getPrimaryColor()));
        }

        if (moreButton != null) {
            // Uses the same link and URL tests as the click handler, so a visible button always
            // has a URL to open.
            moreButton.setVisibility(block == null || block.getLink() == null || block.getLink().getUrl() == null ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick(R.id.moreButton) @Optional
    public void onMoreButtonClicked(View view) {
        // Also checks the link, so a click that arrives before bind or with no link is ignored.
        if (block != null && block.getLink() != null) {
            UrlUtils.openLink(view.getContext(), block.getLink().getUrl());
        }
    }
}
