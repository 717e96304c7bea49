/*
 * Renders a "more" link row for a Block. It colours the text and backgrounds from the current
 * colour mode, tints the arrow with the primary colour of the linked content's theme, and opens
 * the link through UrlUtils when the text is tapped. Views come from ButterKnife in the
 * constructor. The text and arrow may be absent from the layout, so bind checks each before use.
 * The url field carries the link from bind to the click handler.
 */
package nl.elletec.rng.nodes.viewholders;

import nl.elletec.rtlnieuws.R;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import nl.elletec.rng.ContentKind;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;

public class MoreButtonWithDividerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read by onLinkClicked; null until bind has seen a Block with a link.
     */
    public String url;
    @BindColor(R.color.autoscale_dark_theme)
    public int _autoscaleDarkColor;
    @BindColor(R.color.autoscale_light_theme)
    protected int _autoscaleLightColor;
    @BindColor(R.color.textGrey)
    public int _textGrey;
    @BindColor(R.color.sections_divider_dark)
    public int _sectionsDividerDark;
    @BindColor(R.color.sections_divider_light)
    public int _sectionsDividerLight;
    @BindColor(R.color.timelineUnderlineColor)
    public int _timelineUnderlineColor;
    @BindColor(R.color.linkUnderlineColorDark)
    public int _linkUnderlineColorDark;

    @BindView(R.id.text)
    public TextView textView;

    @BindView(R.id.greyLine)
    public View greyLine;
    @BindView(R.id.arrow)
    public ImageView arrow;

    public MoreButtonWithDividerViewHolder(View itemView){
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind (Block item) {
        // Read on every bind, so a recycled row picks up a colour-mode switch.
        ColorModeStyle theme = ColorModeManager.Companion.getColorModeStyle();

        if( textView != null ) {
            textView.setTextColor(textView.getResources().getColor(theme.getPrimaryTextColor()));
            textView.setBackgroundColor(itemView.getResources().getColor(theme.getContentBackgroundColor()));
        }
        itemView.setBackgroundColor(itemView.getResources().getColor(theme.getSectionBackgroundColor()));

        // Tinting needs the link's metadata to look up a theme; without it the arrow keeps
        // whatever filter it already had.
        if( arrow != null && item.getLink()!=null && item.getLink().getMetadata() != null) {
            Theme itemTheme = item.getLink().getMetadata().getTheme();
            StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(itemTheme);

            int frontColor = itemView.getContext().getResources().getColor(styleSheet.getPrimaryColor());

            // SRC_ATOP paints the colour over the arrow's opaque pixels only, keeping its shape.
            PorterDuffColorFilter frontFilter = new PorterDuffColorFilter(frontColor, PorterDuff.Mode.SRC_ATOP);
            arrow.setColorFilter(frontFilter);
        }
    
        if( textView != null ) {
            if (item.getLink() != null) {
                // The listener reads this field at click time, so it opens the url of the most
                // recent bind.
                url = item.getLink().getUrl();
                final MoreButtonWithDividerViewHolder holder = this;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.onLinkClicked(v);
                    }
                });
                UrlUtils.setTextOrHide(textView, item.getLink().getText());
            }
            else {
                // With no link there is nothing to open, so the text is hidden.
                textView.setVisibility(View.GONE);
            }

        }
    }

    private void onLinkClicked(View view) {
        UrlUtils.handleLink(view.getContext(), url, null, ContentKind.SECTION);
    }

}
