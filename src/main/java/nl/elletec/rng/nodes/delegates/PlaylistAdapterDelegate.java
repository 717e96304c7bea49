/*
 * Renders the playlist entries of a content list as a horizontally scrolling row of videos inside
 * the outer RecyclerView. The delegate claims positions of type PLAYLIST or
 * PLAYLIST_RECOMMENDATIONS and inflates one layout per holder. On each bind it builds a fresh
 * horizontal layout manager and PlaylistAdapter from the services given to the constructor. The
 * title comes from a string resource for recommendations and from the playlist name otherwise, and
 * the title block takes the primary color of the first item's theme. On landscape tablets a scroll
 * button pages the row by half the display width and hides once the last item is visible.
 */
package nl.elletec.rng.nodes.delegates;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import java.util.List;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Theme;
import nl.elletec.rng.data.entity.VideoItems;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.PlaylistAdapter;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import org.greenrobot.eventbus.EventBus;

public class PlaylistAdapterDelegate extends AdapterDelegate<List<Content2>> {
    protected LayoutInflater inflater;
    protected EventBus _bus;
    protected AppConfig _configService;
    protected AnalyticsTracker sessionService;
    protected Picasso imageLoader;

    /**
     * Used as context for inflating, resources, layout managers and nested adapters, and by the
     * holder to open the video URL.
     */
    protected Activity activity;

    public PlaylistAdapterDelegate(Activity activity, EventBus _bus, AppConfig _configService, AnalyticsTracker sessionService, Picasso imageLoader) {
        super();
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
        this._bus = _bus;
        this._configService = _configService;
        this.imageLoader = imageLoader;
        this.sessionService = sessionService;
    }

    /**
     * For ContentAdapter, the older adapter, which passes only the activity: the services come
     * from the older graph (RngApplication.component()).
     */
    public PlaylistAdapterDelegate(Activity activity) {
        // Each service is fetched from the application component in turn, so the activity's
        // application must be the RngApplication.
        this(activity,
                RngApplication.get(activity).component().eventBus(),
                RngApplication.get(activity).component().appConfig(),
                RngApplication.get(activity).component().analyticsTracker(),
                RngApplication.get(activity).component().picasso());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.viewholder_playlist, parent, false);
        return new BlockViewHolder(v, _configService);
    }

    @Override
    public boolean isForViewType(List<Content2> data, int position) {
        Content2.ContentType contentType = data.get(position).getType();
        return contentType == Content2.ContentType.PLAYLIST
                || contentType == Content2.ContentType.PLAYLIST_RECOMMENDATIONS;
    }

    @Override
    public void onBindViewHolder(List<Content2> data, int position, RecyclerView.ViewHolder holder, List<Object> extraInfos) {
        final BlockViewHolder blockViewHolder = (BlockViewHolder) holder;

        Content2 content = data.get(position);
        // A layout without the list is left unbound, and so is content whose data is not
        // VideoItems.
        if (blockViewHolder.list == null) return;
        if (!(content.getData() instanceof VideoItems)) return;

        boolean recommendations = Content2.ContentType.PLAYLIST_RECOMMENDATIONS == content.getType();

        VideoItems videoItems = (VideoItems) content.getData();

        // A new layout manager and adapter are made on every bind rather than kept in the holder.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        blockViewHolder.list.setLayoutManager(layoutManager);
        // Fixed size tells the row its own size does not depend on the adapter's items; nested
        // scrolling off keeps it out of the parent's nested scrolling.
        blockViewHolder.list.setHasFixedSize(true);
        blockViewHolder.list.setNestedScrollingEnabled(false);

        final PlaylistAdapter adapter = new PlaylistAdapter(activity, recommendations, _bus, sessionService, _configService, imageLoader);

        if (videoItems != null) {

            List<BaseSectionItem> sectionItems = videoItems.getItems();
            adapter.setItems(sectionItems);
            blockViewHolder.list.setAdapter(adapter);

            // Only the first item's theme is used; an empty list leaves the title block with
            // whatever background it already had.
            if (sectionItems.size() != 0 && blockViewHolder.titleBlock != null) {
                Theme theme = sectionItems.get(0).getTheme();
                StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(theme);
                blockViewHolder.titleBlock.setBackgroundColor(activity.getResources().getColor(styleSheet.getPrimaryColor()));
            }

        }

        if (recommendations) {
            blockViewHolder.title.setText(activity.getResources().getString(R.string.recommended_for_you));
        } else if (!TextUtils.isEmpty(videoItems.getName())) {
            blockViewHolder.title.setText(videoItems.getName());
        }

        // Read from a boolean resource, so its value follows the resource qualifiers that match
        // the device.
        final boolean isTablet = activity.getResources().getBoolean(R.bool.isTablet);
        final boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (isLandscape && isTablet && blockViewHolder.scrollButton != null) {
            // Hide the scroll button once the end of the list is visible.
            blockViewHolder.list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The end counts as reached when the last visible position equals the last
                        // adapter index, e.g. position 7 for 8 items; it is checked only when
                        // scrolling settles to idle.
                        boolean endReached = (layoutManager.findLastVisibleItemPosition() == (adapter.getItemCount() - 1));

                        blockViewHolder.scrollButton.setVisibility(endReached ? View.GONE : View.VISIBLE);
                    }
                }
            });
        }

        // Each bind resets the button to visible on landscape tablets and gone elsewhere, whatever
        // a previous scroll left it at.
        if (blockViewHolder.scrollButton != null)
            blockViewHolder.scrollButton.setVisibility(isLandscape && isTablet ? View.VISIBLE : View.GONE);

        // Colorize
        ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();

        // Background and title colors are reapplied on every bind from the current color mode.
        blockViewHolder.itemView.setBackgroundColor(activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
        blockViewHolder.title.setTextColor(activity.getResources().getColor(colorModeStyle.getPrimaryTextColor()));
    }

    /**
     * Not static, so the click handlers can reach the enclosing delegate's activity.
     */
    class BlockViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list)
        public RecyclerView list;
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.moreVideoButton)
        public View moreVideoButton;

        @BindView(R.id.scrollButton)
        public View scrollButton;
        @BindView(R.id.titleBlock)
        public View titleBlock;


        /**
         * Used only to get the URL that the more-videos button opens.
         */
        private AppConfig repository;

        public BlockViewHolder(View itemView, AppConfig contentRepository) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            repository = contentRepository;
        }

        @Optional
        @OnClick
        public void onScrollButtonClicked(View view) {
            // Scroll horizontally by half the display width.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Resources.getSystem gives the whole display's metrics, not the window's; on a 1080
            // px wide display the row scrolls 540 px.
            list.smoothScrollBy((width / 2), 0);
        }

        @Optional
        @OnClick
        public void onMoreVideosClicked() {
            UrlUtils.openUrl(activity, repository.getVideoUrl());
        }
    }

}
