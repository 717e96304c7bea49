/*
 * Renders LINK_TO_SECTION items as a "more about" button that opens the section it points to.
 * onBindViewHolder stores the Section on the holder and fills the button text from the section
 * title. It also tints the optional arrow with the theme's primary color and applies color-mode
 * backgrounds and text colors. A click posts an ArticleNavigationAction with the section URL to
 * the EventBus that onCreateViewHolder gave the holder.
 */
package nl.elletec.rng.nodes.delegates;

import events.ArticleNavigationAction;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;
import org.greenrobot.eventbus.EventBus;

public class LinkToSectionAdapterDelegate extends com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Content2>> {


    protected LayoutInflater inflater;
    protected Activity activity;
    protected EventBus _bus;

    public LinkToSectionAdapterDelegate(Activity act, EventBus _bus) {
        this.inflater = act.getLayoutInflater();
        this._bus = _bus;
        this.activity = act;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (LinkToSectionAdapterDelegate_MembersInjector).
     */
    public LinkToSectionAdapterDelegate(Activity activity) {
        // _bus starts null here and is filled, if at all, by the inject call. Each holder copies
        // whatever _bus holds when it is created.
        this(activity, null);
        RngApplication.get(activity).component().inject(this);
    }

    @Override
    public boolean isForViewType(@NonNull List<Content2> items, int position) {
        return items.get(position).getType() == Content2.ContentType.LINK_TO_SECTION;
    }

    @Override
    public void onBindViewHolder(@NonNull List<Content2> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final LinkToSectionViewHolder vh = ((LinkToSectionViewHolder) holder);
        Content2 content = items.get(position);

        // Content that is not a Section clears section; the button text stays as the previous bind
        // of this holder set it.
        vh.section = null;
        // Data that is null or not a Section skips the text and tint steps, leaving section null.
        if (content.getData() instanceof Section) {
            Section section = (Section) content.getData();
            // The section title fills the placeholder of more_about_s. setTextOrHide is given the
            // formatted string, never null.
            UrlUtils.setTextOrHide(vh.moreAboutButton, activity.getResources().getString(R.string.more_about_s, section.getTitle()));
            vh.section = section;

            if (vh.arrow != null) {
                // getMetadata() is dereferenced directly, so a Section reaching this point needs
                // metadata.
                Theme theme = section.getMetadata().getTheme();
                StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(theme);
                // The tint is the style sheet's primary color for the section's theme.
                int secondaryColor  = activity.getResources().getColor(styleSheet.getPrimaryColor());
                // SRC_ATOP paints the color only over the arrow's opaque pixels, keeping its
                // shape.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
                vh.arrow.setColorFilter(porterDuffColorFilter);
            }
        }

        // Adjust the coloring
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
        // Colors are reapplied on every bind, even for non-Section data, so recycled rows follow
        // the current color mode.
        vh.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        if (vh.moreAboutButton != null) {
            vh.moreAboutButton.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
            vh.moreAboutButton.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // The holder keeps its own reference to the bus, so a later change to _bus does not reach
        // holders already created.
        return new LinkToSectionViewHolder(inflater.inflate(R.layout.viewholder_link_to_section, parent, false), _bus);
    }

    static class LinkToSectionViewHolder extends RecyclerView.ViewHolder {

        /**
         * Copied from the delegate's _bus at creation and used for every click on this holder.
         */
        public EventBus dispatcher;

        @BindView(R.id.moreAboutButton)
        public TextView moreAboutButton;

        @BindView(R.id.arrow)
        public ImageView arrow;

        /**
         * Reset by each bind and set only for Section data.
         */
        public Section section;

        public LinkToSectionViewHolder(View view, EventBus dispatcher) {
            super(view);
            this.dispatcher = dispatcher;
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.moreAboutButton)
        public void onMoreAboutClicked(View view) {
            // section is null if this holder is not bound with Section content.
            if (section == null) {
                return;
            }
            // Posts the section's URL tagged as ContentKind.SECTION to the bus, for whichever
            // subscriber handles navigation.
            dispatcher.post(new ArticleNavigationAction(section.getUrl(), ContentKind.SECTION));
        }
    }
}
