/*
 * Loads a section of articles from a URL, turns it into a flat list of typed Content2 items and
 * shows them in a pull-to-refresh RecyclerView grid. onAttach schedules the first fetch, and
 * pull-down, idle resume, full refresh and the near-end scroll check start later ones. Every
 * success goes to _onSectionFetched, which stores the page as _lastSectionPage, calls the
 * subclass's _buildSectionContent and updates paging mode, spacer, tracking and the activity.
 * Every failure goes to _sectionFetchError. The block helpers append items to a list and advance
 * the shared _advertisableBlockCounter, and event-bus handlers keep follow state, sharing,
 * scrolling and alert items in step with the rest of the app.
 */
package nl.elletec.rng.nodes;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxSingleKt;
import scheduler.RxSchedulers;

import javax.inject.Inject;

import nl.elletec.rng.ContentFragment;
import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.CropType;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.Region;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.events.FollowEvent;
import nl.elletec.rng.events.InvalidateContentEvent;
import nl.elletec.rng.events.OpenDetailActivityEvent;
import nl.elletec.rng.events.ScrollToTopEvent;
import nl.elletec.rng.events.ShareClickedEvent;
import nl.elletec.rng.events.SubscribedToChannelEvent;
import nl.elletec.rng.follow.data.entity.FollowSub;
import nl.elletec.rng.nodes.Content2.ContentType;
import nl.elletec.rng.service.StockMarketService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.ImprovedGridLayoutManager;
import nl.elletec.rng.utils.Order;
import nl.elletec.rng.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Subclasses must supply _buildSectionContent; newInstance always creates SectionFragmentFlavored,
 * so that is the concrete class handed out by the factory.
 */
public abstract class SectionFragment extends ContentFragment {

    /**
     * putAdsAfterSectionItem inserts an ad when its counter is a nonzero multiple of 12: calls see
     * counter values 0, 1, 2 and so on, so ads land on the 13th, 25th and 37th call.
     */
    public static final int SECTION_ITEMS_BANNER_INTERVAL = 12;

    /**
     * The next page is fetched once the item count is at most the last visible position plus 8;
     * with 40 items, reaching position 32 triggers it.
     */
    public static final int LOAD_MORE_THRESHOLD = 8;

    /**
     * Bundle key for the section URL; onAttach, onViewCreated, the share handler,
     * triggerFullRefresh and _onSectionFetched all read it back from the arguments.
     */
    protected static final String ARG_SECTION_URL = "sectionUrl";

    /**
     * 10 minutes, or 600000 ms: onResume refetches when more time than this has passed since the
     * last successful fetch and nothing is loading.
     */
    private static final long REFRESH_IF_IDLE_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    /**
     * 12 divides evenly by 2, 3 and 4, so tablet items can take 6, 4 or 3 spans for halves, thirds
     * and quarters, or all 12 for full width.
     */
    private static final int NIEUWS_SPAN_COUNT = 12;

    /**
     * Created in onViewCreated for the device type; the scroll listener reads item count and last
     * visible position from it to decide on paging.
     */
    protected ImprovedGridLayoutManager _layoutManager;

    @BindView(R.id.pullToRefreshRecyclerView) protected PullToRefreshRecyclerView _pullToRefreshRecyclerView;

    /**
     * Null until the first fetch succeeds, then replaced by each fetched page, including next
     * pages; paging, screen tracking, follow state and the tablet span lookup read it.
     */
    protected Section _lastSectionPage;

    /**
     * Set at creation and after each successful fetch; the "last update" label shows the time
     * since it, and onResume compares it with REFRESH_IF_IDLE_INTERVAL.
     */
    protected long _lastPageRefreshTimestamp;

    @Inject
    protected StockMarketService _stockMarketService;

    @Inject
    protected EventBus _bus;

    @Inject
    protected TrackerService _trackerService;

    /**
     * Pixel size from a dimension resource; the scroll offset is divided by it to get the opening
     * image's zoom.
     */
    private int _openingImageParallaxFactor;

    /**
     * Screen width divided by the opening image's aspect ratio, computed in onViewCreated; once
     * scrolled past this many pixels the image is set to GONE.
     */
    private int _openingImageDisappearThreshold;

    /**
     * Guards paging and idle refresh against a second fetch: onAttach and the next-page trigger
     * set it, and both the success and the error handler clear it.
     */
    protected boolean _isLoading = false;

    /**
     * Counts calls to putAdsAfterSectionItem; its remainder modulo SECTION_ITEMS_BANNER_INTERVAL
     * decides where ads go.
     */
    protected int _bannerIntervalCounter = 0;

    protected int block4NodesCounter = 0;

    /**
     * onAttach reads the URL back from the arguments bundle, so fragments need that argument set
     * as done here.
     */
    public static SectionFragment newInstance(String url) {
        Timber.v("URL for section: %s", url);
        SectionFragment fragment = new SectionFragmentFlavored();

        Bundle args = new Bundle();
        args.putString(ARG_SECTION_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The content service fetches a section as a suspend function; the section pages subscribe to
     * it as a Single, whose result arrives on the main thread. A missing section ends it in an error.
     */
    protected Single<Section> fetchSection(String url) {
        // Each call builds a new cold Single; the suspend fetch only starts on the IO dispatcher
        // when subscribed, and the continuation passed through completes the Single with its
        // result.
        return RxSingleKt.<Section>rxSingle(Dispatchers.getIO(),
                (scope, continuation) -> _contentService.fetchSection(url, continuation))
                .compose(RxSchedulers.singleTransformer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the clock at creation so the idle check in onResume and the "last update" label
        // have a real reference point before the first page arrives.
        _lastPageRefreshTimestamp = System.currentTimeMillis();
        _openingImageParallaxFactor = getResources().getDimensionPixelSize(R.dimen.opening_image_paralax_factor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments there is no URL, so the list gets no layout manager, adapter or
        // listeners.
        if (getArguments() == null) {
            return;
        }

        String sectionUrl = getArguments().getString(ARG_SECTION_URL);

        // Pulling down refetches the first page from the argument URL; the pull-up callback is
        // empty, so paging relies on the scroll listener even when the mode allows pulling from
        // the end.
        _pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Restarts the timer that _onSectionFetched reports in its timing text.
                _startTimestamp = System.currentTimeMillis();
                String sectionUrl = getArguments().getString(ARG_SECTION_URL);
                _disposables.add(fetchSection(sectionUrl)
                    .subscribe(SectionFragment.this::_onSectionFetched, err -> _sectionFetchError(err)));
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {}
        });
        _pullToRefreshRecyclerView.setScrollingWhileRefreshingEnabled(true);

        setupLoadingLayout();

        // Three layouts: a 2-column grid for taxonomy pages on Blvd tablets, a 12-span grid for
        // other tablets, and a 2-column grid for phones.
        if (_isTablet) {
            // On this layout the first item spans both columns and every later item takes one.
            if (Utils.isTaxonomyPage(sectionUrl) && Utils.isBlvd()) {
                int spanCount = 2;
                _layoutManager = new ImprovedGridLayoutManager(getActivity(), spanCount);
                _layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if(position == 0){
                            return 2;
                        }
                        return 1;
                    }
                });
            } else {
                _layoutManager = new ImprovedGridLayoutManager(getActivity(), NIEUWS_SPAN_COUNT);
                _layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Orientation is read on each lookup, so spans follow the current
                        // configuration when the grid relays out.
                        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

                        // In landscape, small dark items of an RTL base opening template split the
                        // row evenly among N - 4 items, where N is the template's opening article
                        // count; with N = 7 each takes 12 / 3 = 4 spans.
                        if (!isPortrait && _lastSectionPage != null && _lastSectionPage.getMetadata() != null && Block.isRtlBaseOpeningTemplate(_lastSectionPage.getMetadata().getTemplate()) &&
                                _contents.get(position).getType() == ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_DARK) {
                            return NIEUWS_SPAN_COUNT / (Block.getRtlBaseOpeningArticlesNumber(_lastSectionPage.getMetadata().getTemplate()) - 4);
                        } else if (_contents.get(position).getType() == ContentType.BLOCK_4_NODES) {
                            return NIEUWS_SPAN_COUNT / (isPortrait ? 2 : 3);
                        } else if (_contents.get(position).getType() == ContentType.SECTION_ITEM_ARTICLE_1_IN_4) {
                            return NIEUWS_SPAN_COUNT / 4;
                        } else {
                            // Everything else is either full width (12) or one third (4), as
                            // decided by _isFullWidthItemOnTablet.
                            return SectionFragment.this._isFullWidthItemOnTablet(position) ? NIEUWS_SPAN_COUNT : NIEUWS_SPAN_COUNT / 3;
                        }
                    }
                });
            }
        } else {
            // Phones use two columns; only small white RTL base opening items share a row, all
            // others take both.
            int spanCount = 2;
            _layoutManager = new ImprovedGridLayoutManager(getActivity(), spanCount);
            _layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return SectionFragment.this._isFullWidthItemOnPhone(position) ? 2 : 1;
                }
            });
        }
        // Vertical scrolling with item prefetch, so upcoming rows can be bound before they scroll
        // into view.
        _layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        _layoutManager.setItemPrefetchEnabled(true);

        // On the phone homepage the manager lays out one extra screen height beyond the viewport
        // and up to 12 off-screen views stay cached and bound.
        if (Utils.isHomePage(_urlAlias)) {
            if (!_isTablet) {
                _layoutManager.setExtraLayoutSpace(Resources.getSystem().getDisplayMetrics().heightPixels);
                _pullToRefreshRecyclerView.getRefreshableView().setItemViewCacheSize(12);
            }
        }

        _pullToRefreshRecyclerView.getRefreshableView().setLayoutManager(_layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so item inserts and
        // removals do not force the view itself to be measured again.
        _pullToRefreshRecyclerView.getRefreshableView().setHasFixedSize(true);
        _pullToRefreshRecyclerView.getRefreshableView().setNestedScrollingEnabled(false);
        _pullToRefreshRecyclerView.getRefreshableView().setAdapter(_adapter);
        // A maximum of 0 means views of type 1000 are never kept in the shared pool for reuse;
        // each is inflated again.
        _pullToRefreshRecyclerView.getRefreshableView().getRecycledViewPool().setMaxRecycledViews(1000, 0);
        // Child views of items cannot take focus.
        _pullToRefreshRecyclerView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ((SimpleItemAnimator) _pullToRefreshRecyclerView.getRefreshableView().getItemAnimator()).setSupportsChangeAnimations(false);

        // With color modes enabled, the list background follows the current mode's section color.
        if (Utils.hasColorModes()) {
            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            _pullToRefreshRecyclerView.getRefreshableView().setBackgroundColor(getActivity()
                    .getResources().getColor(colorModeStyle.getSectionBackgroundColor()));
        }

        // Each pull event refreshes the header text with the time since the last successful fetch.
        _pullToRefreshRecyclerView.setOnPullEventListener((PullToRefreshBase<RecyclerView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) -> {
            String lastUpdateLabel = getString(R.string.last_update_s, Utils.getTimePassed(getActivity(), System.currentTimeMillis() - _lastPageRefreshTimestamp));
            _pullToRefreshRecyclerView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdateLabel);
        });

        // While the list is over-scrolled downward the offset is negative, and the opening image
        // moves down by the same amount; an offset of -50 puts it at y = 50, and anything else
        // puts it back at 0.
        _pullToRefreshRecyclerView.setOnOverScrollEventListener((refreshView, absoluteYOffset) -> {
            if (_openingImage != null) {
                if(absoluteYOffset < 0) {
                    _openingImage.setY(-absoluteYOffset);
                } else {
                    _openingImage.setY(0);
                }
            }
        });

        // On Nieuws the opening image starts without translation.
        if (_openingImage != null && Utils.isNieuws()) {
            _openingImage.setTranslationY(0);
        }

        // One listener drives paging, the last-update label, the opening image parallax and the
        // activity's scroll callbacks.
        _pullToRefreshRecyclerView.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Despite the names, the first value is the total item count and the second is the
                // last visible position.
                int visibleItemCount = _layoutManager.getItemCount();
                int firstVisibleItem = _layoutManager.findLastVisibleItemPosition();

                // Nothing happens before the first page arrives or while a fetch runs; otherwise
                // paging starts when at most LOAD_MORE_THRESHOLD items remain below the last
                // visible one.
                if (_lastSectionPage != null && !_isLoading && visibleItemCount <= (firstVisibleItem + LOAD_MORE_THRESHOLD)) {
                    if (_lastSectionPage.hasNextPage()) {
                        _startTimestamp = System.currentTimeMillis();
                        // Fetches the pager's next-page URL; the result goes through the same
                        // success and error handlers as a refresh, and _isLoading is set so
                        // further scroll events do not start another fetch.
                        _disposables.add(fetchSection(_lastSectionPage.getPager().getNextPage())
                            .subscribe(SectionFragment.this::_onSectionFetched, SectionFragment.this::_sectionFetchError));
                        _isLoading = true;
                    } else {
                        // On the last page only pull-down refresh remains.
                        _pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        _isLoading = false;
                    }
                }

                String lastUpdateLabel = getString(R.string.last_update_s, Utils.getTimePassed(getActivity(), System.currentTimeMillis() - _lastPageRefreshTimestamp));
                _pullToRefreshRecyclerView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdateLabel);

                // Summing each dy keeps the list's vertical offset; the opening image effects and
                // the scroll-to-top handler use it.
                _recyclerViewScrollY += dy;

                if (_openingImage != null) {
                    // A negative offset moves the image down to stay attached to the list top.
                    if(_recyclerViewScrollY < 0) {
                        _openingImage.setTranslationY(-_recyclerViewScrollY);
                    } else {
                        // The image stays visible only until the offset passes the computed
                        // disappear threshold.
                        _openingImage.setVisibility(_recyclerViewScrollY <= _openingImageDisappearThreshold ? View.VISIBLE : View.GONE);

                        // Zoom grows linearly with the offset: with a factor of 400 px, an offset
                        // of 200 gives 200 / 400 + 1 = 1.5.
                        float scale = (float)_recyclerViewScrollY / _openingImageParallaxFactor + 1.0f;

                        // Clamped so the image never shrinks below its own size.
                        if (scale < 1.0f) {
                            scale = 1.0f;
                        }

                        _openingImage.setScaleX(scale);
                        _openingImage.setScaleY(scale);

                        // The darkening grows with the zoom: a scale of 1.5 gives alpha (1.5 - 1)
                        // * 256 = 128, a half-dark black overlay.
                        _openingImage.setColorFilter(Color.argb((int)((scale - 1.0f) * 256.0f), 0, 0, 0));
                    }
                }

                // The activity gets the step and the total offset for its own scroll handling.
                if (getActivity() != null) {
                    ((BaseActivity)getActivity()).onListScrolled(dy, _recyclerViewScrollY);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked because the callback can arrive when the bound view is no longer set.
                if(_pullToRefreshRecyclerView != null) {
                    // When scrolling stops the activity is told the list was released.
                    if(getActivity() != null && newState == RecyclerView.SCROLL_STATE_IDLE){
                        ((BaseActivity) getActivity()).onListReleased();
                    }

                    String lastUpdateLabel = getString(R.string.last_update_s,
                        Utils.getTimePassed(getActivity(), System.currentTimeMillis() - _lastPageRefreshTimestamp));
                    _pullToRefreshRecyclerView.getLoadingLayoutProxy().setLastUpdatedLabel(lastUpdateLabel);
                }
            }
        });

        if (_openingImage != null) {
            // An aspect ratio of 0 counts as 1, which avoids dividing by zero; with a 1080 px wide
            // screen and a ratio of 1.5 the threshold is 720 px.
            float imageAspectRatio = _openingImage.getAspectRatio() == 0 ? 1 : _openingImage.getAspectRatio();
            _openingImageDisappearThreshold = (int)(Resources.getSystem().getDisplayMetrics().widthPixels  / imageAspectRatio);
        }

        // Shown until the first fetch ends; both result handlers remove it.
        addLoadingSpinner();
    }

    /**
     * Applies pull-header labels, font and text color; it runs at view creation, on resume with
     * color modes and on content invalidation, so the header can pick up changed resources.
     */
    protected void setupLoadingLayout() {
        Typeface semiBoldFont = ResourcesCompat.getFont(getContext(), R.font.rtl_graphik_semibold);

        if (_pullToRefreshRecyclerView != null) {
            _pullToRefreshRecyclerView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.drag_down));
            _pullToRefreshRecyclerView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.update));
            _pullToRefreshRecyclerView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.release_to_refresh));
            _pullToRefreshRecyclerView.getLoadingLayoutProxy().setTextTypeface(semiBoldFont);
            _pullToRefreshRecyclerView.getLoadingLayoutProxy().setTextColor(ColorStateList.valueOf(getResources()
                    .getColor(R.color.pull_to_refresh_text_color)));
        }
    }

    /**
     * Positions past the end of _contents are not full width, so they take a third of the row; the
     * listed types fill the whole row.
     */
    private boolean _isFullWidthItemOnTablet(int position) {
        if (position >= _contents.size()) {
            return false;
        }

        return _contents.get(position).getType() == ContentType.AD ||
                _contents.get(position).getType() == ContentType.BLOCK_XHTML ||
                _contents.get(position).getType() == ContentType.SECTION_TITLE ||
                _contents.get(position).getType() == ContentType.BREAKING_NEWSBAR ||
                _contents.get(position).getType() == ContentType.BLOCK_BASE_OPENING_TABLET ||
                _contents.get(position).getType() == ContentType.HTML || _contents.get(position).getType() == ContentType.PUZZLE_BLOCK ||
                _contents.get(position).getType() == ContentType.EMPTY_SPACE ||
                _contents.get(position).getType() == ContentType.GREY_DIVIDER ||
                _contents.get(position).getType() == ContentType.SECTION_ITEM_ARTICLE_POPULAR ||
                _contents.get(position).getType() == ContentType.BLOCK_ITEM_BOULEVARD_OPENING ||
                _contents.get(position).getType() == ContentType.BLOCK_BOULEVARD_TRENDING ||
                _contents.get(position).getType() == ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW ||
                _contents.get(position).getType() == ContentType.BLOCK_ITEM_OPENING_BIG ||
                _contents.get(position).getType() == ContentType.BLOCK_AUTOSCALE_TITLE ||
                _contents.get(position).getType() == ContentType.BLOCK_AUTOSCALE_FOOTER ||
                _contents.get(position).getType() == ContentType.BLOCK_ITEM_AUTOSCALE_OPENING ||
                _contents.get(position).getType() == ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK ||
                _contents.get(position).getType() == ContentType.BLOCK_ITEM_AUTOSCALE_LIST ||
                _contents.get(position).getType() == ContentType.BLOCK_TABLET_WITH_SIDE_AD ||
                _contents.get(position).getType() == ContentType.BLOCK_TABLET_WITH_SIDE_POPULAR ||
                _contents.get(position).getType() == ContentType.BLOCK_SLIDESHOW ||
                _contents.get(position).getType() == ContentType.BLOCK_AUTOSCALE_COMBINED ||
                _contents.get(position).getType() == ContentType.BLOCK_ADS ||
                _contents.get(position).getType() == ContentType.BROADCAST_TABS ||
                _contents.get(position).getType() == ContentType.WEATHER_SEARCH_BAR ||
                _contents.get(position).getType() == ContentType.WEATHER_ACTUAL ||
                _contents.get(position).getType() == ContentType.WEATHER_DATA ||
                _contents.get(position).getType() == ContentType.WEATHER_FORECAST ||
                _contents.get(position).getType() == ContentType.WEATHER_MAP ||
                _contents.get(position).getType() == ContentType.WEATHER_COMBINED;
    }

    /**
     * On phones every type except the small white RTL base opening item takes the full row.
     */
    private boolean _isFullWidthItemOnPhone(int position) {
        ContentType contentType = _contents.get(position).getType();

        return contentType != ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_WHITE;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must come first, since the fetch below and later callbacks use the injected
        // services.
        RngApplication.get(getActivity()).component().inject(this);

        _urlAlias = getArguments().getString(ARG_SECTION_URL);
        // Each attach starts from an empty list that the section builders fill.
        _contents = new ArrayList<>();
        // Marks the first fetch as pending so onResume and the scroll listener do not start
        // another before it ends.
        _isLoading = true;
        _startTimestamp = System.currentTimeMillis();

        int delay = 0;

        // A non-home section waits 2000 ms when the homepage has not been fetched yet; otherwise
        // the delay stays 0 and the fetch starts on the next message loop pass.
        if (!_contentService.wasHomepageFetchedOnce() && !Utils.isHomePage(_urlAlias)){
            delay = 2000;
        }

        // The fetch runs from a posted task; its subscription joins _disposables with the others.
        new Handler().postDelayed(() -> _disposables.add(fetchSection(_urlAlias)
            .subscribe(this::_onSectionFetched, this::_sectionFetchError)), delay);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Elapsed milliseconds since the last successful fetch; above 10 minutes and with nothing
        // loading, the page refetches.
        long timePassedFromLastRefresh = System.currentTimeMillis() - _lastPageRefreshTimestamp;

        if (timePassedFromLastRefresh > REFRESH_IF_IDLE_INTERVAL && !_isLoading) {
            _disposables.add(fetchSection(_urlAlias).subscribe(this::_onSectionFetched, this::_sectionFetchError));
        }

        // Reapplies header text colors, which can change with the color mode.
        if (Utils.hasColorModes()) {
            setupLoadingLayout();
        }
    }

    /**
     * Treated here as the page being shown: the activity is told, then a screen view is tracked if
     * the page has analytics data.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (menuVisible) {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).onSectionShown(_lastSectionPage);
            }

            if (_lastSectionPage != null && _lastSectionPage.getAnalytics() != null) {
                String screenName;

                // The homepage is tracked as "Homepage", other sections as "Sectie/" plus the
                // title, and a taxonomy page overrides both with "Taxo/" plus the title.
                if (Utils.isHomePage(_lastSectionPage.getUrl())) {
                    screenName = "Homepage";
                } else {
                    screenName = "Sectie/" + _lastSectionPage.getAdobeTitle();
                }

                if (Utils.isTaxonomyPage(_lastSectionPage.getUrl())) {
                    screenName = "Taxo/" + _lastSectionPage.getAdobeTitle();
                }

                _trackerService.trackScreenView(screenName, _lastSectionPage.getAnalytics(), _urlAlias, false);
            }
        }
    }

    /**
     * Handles every successful fetch: first load, refreshes and next pages all arrive here.
     */
    protected void _onSectionFetched(Section section) {
        _isLoading = false;

        // Records the fetch duration, then restarts the clock to measure the UI work that follows.
        String timing = "Call: " + (System.currentTimeMillis() - _startTimestamp) + " ms";
        _startTimestamp = System.currentTimeMillis();

        String sectionUrl = getArguments().getString(ARG_SECTION_URL);
        _lastPageRefreshTimestamp = System.currentTimeMillis();
        _lastSectionPage = section;
        // The stored URL becomes the argument URL even when a next-page URL was fetched, so later
        // homepage and taxonomy checks see the section's own URL.
        _lastSectionPage.setUrl(sectionUrl);

        // No pager means no next page.
        boolean hasNextPage = _lastSectionPage.getPager() != null && _lastSectionPage.getPager().hasNextPage();

        // Add pull-to-refresh mode both, if there's a next-page.
        _pullToRefreshRecyclerView.setMode(hasNextPage ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
        // Building section's content.
        _buildSectionContent(section);

        // On the last page, with more than one item, a spacer is appended at the end: one control
        // bar high, or two on Nieuws, in the section background color.
        if (!hasNextPage && _contents.size() > 1) {
            StyleSheet styleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(null);
            ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
            int emptySpaceHeight = Utils.isNieuws() ? _controlBarHeight * 2 : _controlBarHeight;
            int sectionColor = getResources().getColor(colorModeStyle.getSectionBackgroundColor());

            _contents.add(new Content2(ContentType.EMPTY_SPACE, emptySpaceHeight, section.getUrl(), styleSheet, sectionColor));
            // The adapter gets the list again before being told one item was added at the last
            // index.
            _adapter.setItems(_contents);
            _adapter.notifyItemInserted(_contents.size() - 1);
        }

        // A page without a pager counts as page 0, the same as a first page.
        int pageNumber = section.getPager() == null ? 0 : section.getPager().getPage();

        _pullToRefreshRecyclerView.onRefreshComplete();

        // Follow status is only loaded for the first page of a taxonomy section; the answer comes
        // back in _onSubscriptionsStatusesFetched.
        if (Utils.isTaxonomyPage(sectionUrl) && pageNumber == 0) {
            loadSubscriptionStatus(_lastSectionPage.getFollowChannelName());
        }

        // Only a visible page tracks here; a hidden one is tracked when setMenuVisibility shows
        // it.
        if (section.getAnalytics() != null && _visible) {
            String screenName;

            if (Utils.isHomePage(_lastSectionPage.getUrl())) {
                screenName = "Homepage";
            } else {
                screenName = "Sectie/" + _lastSectionPage.getAdobeTitle();
            }

            if (Utils.isTaxonomyPage(_lastSectionPage.getUrl())) {
                screenName = "Taxo/" + _lastSectionPage.getAdobeTitle();
            }

            _trackerService.trackScreenView(screenName, section.getAnalytics(), _urlAlias, false);
        }

        removeLoadingSpinner();

        // Only a visible first page is reported to the activity; later pages are not.
        if (getActivity() != null && _visible && pageNumber == 0){
            ((BaseActivity)getActivity()).onSectionShown(_lastSectionPage);
        }

        // When a later page arrives while the list is scrolled, a 200 px nudge brings some of the
        // new items into view.
        if (pageNumber != 0 && _recyclerViewScrollY > 0) {
            _pullToRefreshRecyclerView.getRefreshableView().smoothScrollBy(0, 200);
        }

        timing += ", UI: " + (System.currentTimeMillis() - _startTimestamp) + " ms";

        // Outside production the visible page shows its call and UI timings.
        if (!Utils.isProd() && _visible) {
            Toast.makeText(getActivity(), timing, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds section items from blocks (regions and page blocks).
     */
    protected void _addSectionItemsOfBlocks(Section section, List<Content2> contents, StyleSheet styleSheet, boolean isHomePage) {
        // A null section adds nothing.
        if (section == null) {
            return;
        }

        // The page template block is built before any region, with a null region, and its template
        // is taken from the section metadata.
        if (section.getPageTemplate() != null && section.getMetadata() != null && section.getMetadata().getTemplate() != null) {
            Block lastSectionBlock = section.getPageTemplate();
            lastSectionBlock.setTemplate(section.getMetadata() == null ? Block.Template.UNDEFINED: section.getMetadata().getTemplate());
            _buildContentsForBlock(section, contents, styleSheet, isHomePage, null, lastSectionBlock);
        }

        // Sections without regions end after the page template.
        if (section.getRegions() == null) {
            return;
        }

        // Regions section
        for (Region region : section.getRegions()) {
            // Blocks section
            for (Block block : region.getBlocks()) {
                // Add article items (or only title, depending on type), and add ad.
                _buildContentsForBlock(section, contents, styleSheet, isHomePage, region, block);
            }
        }
    }

    /**
     * Also reached when a next page fails: the whole list is hidden and the web fallback takes
     * over.
     */
    public void _sectionFetchError(Throwable t) {
        Timber.e(t, "Error fetching section: %s", _urlAlias);
        _isLoading = false;

        this._pullToRefreshRecyclerView.onRefreshComplete();
        this._pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this._pullToRefreshRecyclerView.setVisibility(View.GONE);
        _fallbackToWeb();
        removeLoadingSpinner();
    }

    @Subscribe
    public void onFollowEvent(FollowEvent event) {
        // Stores the latest follow state for the event's channel code.
        _subscriptionStatusMap.put(event.getChannelCode(), event.isFollowing());

        String followChannelName = _lastSectionPage.getFollowChannelName();
        // A channel missing from the map counts as not followed.
        Boolean isFollowing = _subscriptionStatusMap.containsKey(followChannelName) && _subscriptionStatusMap.get(followChannelName);
        _lastSectionPage.setFollowing(isFollowing);
    }

    /**
     * Only the visible fragment opens the link; it then cancels delivery so later subscribers do
     * not open it again.
     */
    @Subscribe
    public void onOpenDetailActivityEvent(OpenDetailActivityEvent event) {
        if (_visible) {
            // The list of article URLs goes along with the link.
            Utils.handleLink(getContext(), event.getUrlAlias(), _getUrlsOfContentList());
            _bus.cancelEventDelivery(event);
        }
    }

    /**
     * Shares the section's argument URL as plain text, only while this page is visible to the user
     * and attached.
     */
    @Subscribe
    public void onShareClickedEvent(ShareClickedEvent event) {
        String url = getArguments().getString(ARG_SECTION_URL);

        if (getUserVisibleHint() && getActivity() != null) {
            ShareCompat.IntentBuilder.from(getActivity())
                    .setChooserTitle(R.string.share)
                    .setType("text/plain")
                    .setText(url)
                    .startChooser();
        }
    }

    /**
     * Sticky, so an invalidation posted before registration is still delivered; after the
     * superclass handling the pull header is styled again.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInvalidateContentEvent(InvalidateContentEvent event) {
        super.onInvalidateContentEvent(event);
        setupLoadingLayout();
    }

    /**
     * Scrolls back by the accumulated offset, which brings the list to the top, smoothly or at
     * once as the event asks.
     */
    @Subscribe
    public void onScrollListEvent(ScrollToTopEvent event) {
        if(event.isSmooth()){
            _pullToRefreshRecyclerView.getRefreshableView().smoothScrollBy(0, -_recyclerViewScrollY);
        }else{
            _pullToRefreshRecyclerView.getRefreshableView().scrollBy(0, -_recyclerViewScrollY);
        }
    }

    /**
     * Ignored while hidden; on the visible page the alert suggestion item, if any, is removed.
     */
    @Subscribe
    public void onSubscribedToChannelEvent(SubscribedToChannelEvent event) {
        if (!_visible) {
            return;
        }

        int alertIndex = _getPositionOfItemWithType(Content2.ContentType.BLOCK_ALERT_SUGGESTION);

        if (alertIndex != -1) {
            _contents.remove(alertIndex);
            _adapter.notifyItemRemoved(alertIndex);
        }
    }

    /**
     * Refetches the first page; does nothing when detached or without arguments.
     */
    @Override
    public void triggerFullRefresh() {
        if (!isAdded() || getActivity() == null || getArguments() == null) {
            return;
        }

        String sectionUrl = getArguments().getString(ARG_SECTION_URL);

        _disposables.add(fetchSection(sectionUrl)
                .subscribe(SectionFragment.this::_onSectionFetched, SectionFragment.this::_sectionFetchError));
    }

    /**
     * Collects article URLs in list order, preferring the alias over the plain URL and skipping
     * nulls, external links and repeats.
     */
    private ArrayList<String> _getUrlsOfContentList() {
        ArrayList<String> urls = new ArrayList<>();

        for(Content2 content: _contents){
            if (content.getData() instanceof BaseSectionItem) {
                BaseSectionItem item = (BaseSectionItem) content.getData();
                String url = item.getUrlAlias() == null ? item.getUrl() : item.getUrlAlias();

                if (url == null){
                    continue;
                }

                if (Utils.isExternalUrl(url)) {
                    continue;
                }

                if (!urls.contains(url)) {
                    urls.add(url);
                }
            }
        }

        return urls;
    }

    /**
     * Recomputes the page's follow flag from the fetched statuses and redraws the taxonomy header
     * if the list has one.
     */
    @Override
    protected void _onSubscriptionsStatusesFetched() {
        String followChannelName = _lastSectionPage.getFollowChannelName();
        Boolean isFollowing = _subscriptionStatusMap.containsKey(followChannelName) && _subscriptionStatusMap.get(followChannelName);
        _lastSectionPage.setFollowing(isFollowing);

        int position = _getPositionOfItemWithType(Content2.ContentType.TAXONOMY_HEADER);

        if (position != -1) {
            _adapter.notifyItemChanged(position);
        }
    }

    /**
     * Appends the items for one block: an optional title and divider, then either one special item
     * with an early return or the article and item entries, and finally the ad bookkeeping.
     */
    protected void _buildContentsForBlock(Section section, List<Content2> contents, StyleSheet styleSheet, boolean isHomePage, Region region, Block block) {
        boolean isBlvdTrendingBlock = block.getTemplate() == Block.Template.BOULEVARD_TRENDING;
        boolean isAdBlock = Block.Template.HOMEBLOCK_AD == block.getTemplate() || Block.Type.AD_BLOCK == block.getType();
        boolean isMostRead = Block.Template.MOST_READ == block.getTemplate();
        boolean isHomeBlockPopular = Block.Template.HOMEBLOCK_POPULAR == block.getTemplate();
        boolean isHtmlBlock = Block.Type.HTML == block.getType() || Block.Type.TEMPLATE == block.getType();
        // Only blocks in these two named regions count as header or top content, which is where
        // HTML blocks are shown.
        boolean isHeaderOrContentTopBlock = region != null && ("under_navigation".equals(region.getName()) || "content_top".equals(region.getName()));
        // On Nieuws every block except popular, ad and most-read blocks skips the generic title.
        boolean  noTitlePadding = Utils.isNieuws() && !isHomeBlockPopular && !isAdBlock && !isMostRead;

        StyleSheet customStyleSheet = styleSheet;

        // A block whose link carries a theme uses that theme's style sheet instead of the
        // section's.
        if(block.getLink() != null && block.getLink().getMetadata() != null
                && block.getLink().getMetadata().getTheme() != null){
            customStyleSheet = StyleSheetManager.Companion.getStyleSheetForTheme(block.getLink().getMetadata().getTheme());
        }

        // If block has a title, add title content item.
        if (block.getTitle() != null && !isBlvdTrendingBlock && !noTitlePadding && !block.isAutoscaleTemplate()) {
            contents.add(new Content2(ContentType.SECTION_TITLE, block.getTitle(), section.getUrl(), customStyleSheet));
            contents.add(new Content2(ContentType.GREY_DIVIDER, 0, section.getUrl(), customStyleSheet));
        }

        // If is HTML block, use raw HTML.
        if (isHtmlBlock && isHeaderOrContentTopBlock) {
            if (!TextUtils.isEmpty(block.getHtml())) {
                contents.add(new Content2(ContentType.HTML, block.getHtml(), section.getUrl(), customStyleSheet));
            }
            // If is XHTML block, use its URL.
        } else if (Block.Type.XHTML_ASYNCHRONOUS == block.getType() && !Utils.isBlvd()) {
            // These early returns skip the ad step, so such blocks never advance
            // _advertisableBlockCounter here.
            contents.add(new Content2(ContentType.BLOCK_XHTML, block.getUrl(), section.getUrl(), customStyleSheet));
            return;
        } else if (Block.Type.AD_BLOCK == block.getType()) {
            contents.add(new Content2(ContentType.BLOCK_ADS, block, section.getUrl(), customStyleSheet, section));
            return;
        } else if (block.getType() == Block.Type.SLIDESHOW_BLOCK) {
            contents.add(new Content2(ContentType.BLOCK_SLIDESHOW, block, section.getUrl(), customStyleSheet));
            return;
        } else if (block.getType() == Block.Type.SPECIAL_BLOCK) {
            contents.add(new Content2(ContentType.BLOCK_SPECIAL, block, section.getUrl(), customStyleSheet));
            return;
        }

        EntityMetadata sectionMetadata = section.getMetadata();
        // Articles get the themed link metadata when there is one, otherwise the section metadata.
        EntityMetadata blockMetadata = (block.getLink() != null && block.getLink().getMetadata() != null && block.getLink().getMetadata().getTheme() != null)
                ? block.getLink().getMetadata() : sectionMetadata;

        // Add all articles
        if (block.getArticles() != null) {
            // Each article is stamped with the chosen metadata before any item is built from it.
            for (BaseSectionItem item : block.getArticles()) {
                item.setMetadata(blockMetadata);
            }
            if (block.getTemplate() != Block.Template.UNDEFINED && isBlvdTrendingBlock) {
                contents.add(new Content2(ContentType.BLOCK_BOULEVARD_TRENDING, block, section.getUrl(), customStyleSheet));
            } else if (block.isAutoscaleTemplate()) {
                _buildContentsForAutoscaleBlockArticles(contents, section, block, customStyleSheet);
            } else {
                _buildContentsForBlockArticles(contents, block, section, customStyleSheet, isHomePage);
            }
        }

        // Extra items get the type that each item reports for this block.
        if (block.getItems() != null) {
            for (BaseSectionItem item : block.getItems()) {
                item.setMetadata(blockMetadata);
                contents.add(new Content2(item.getContentType(block), item, section.getUrl(), customStyleSheet, block, section));
            }
        }

        // Add ad-node after currently iterated block.
        if (block.isOpeningTemplate() && _advertisableBlockCounter == 0) {
            // Only an opening block seen while the counter is still 0 gets the alert suggestion;
            // both paths then count the block.
            _putAlertSuggestion(section, contents, customStyleSheet);
            putAdsAfterOpeningBlock(section, customStyleSheet, block);
        } else {
            putAdsAfterBlock(section, contents, customStyleSheet, block, isHomePage);
        }
    }

    /**
     * Nieuws only: suggests an alert for the section's channel unless an active alert already has
     * that code.
     */
    private void _putAlertSuggestion(Section section, List<Content2> contents, StyleSheet customStyleSheet) {
        if (!Utils.isNieuws()) {
            return;
        }

        String sectionCode = section.getChannelCodeByTitle();
        List<FollowSub> activeAlertsCache = _followService.getActiveAlertsCache();

        for (FollowSub followSub : activeAlertsCache) {
            if (followSub.getCode() != null && followSub.getCode().equals(sectionCode)) {
                return;
            }
        }

        // A section without a channel code gets no suggestion.
        if (sectionCode != null) {
            contents.add(new Content2(ContentType.BLOCK_ALERT_SUGGESTION, sectionCode, section.getUrl(), customStyleSheet, section.getTitle()));
        }
    }

    /**
     * A block with a background image, outside Nieuws, becomes one combined item; otherwise it
     * expands into spacer, title, opening, list and footer items.
     */
    private void _buildContentsForAutoscaleBlockArticles(List<Content2> contents, Section section, Block block, StyleSheet customStyleSheet) {
        boolean isDarkAutoscaleTemplate = Block.Theme.DARK == block.getTheme();
        List<BaseSectionItem> items = block.getArticles();

        if (Utils.isEmpty(items)) {
            return;
        }

        if (block.getBackgroundImageUrl() != null && !Utils.isNieuws()) {
            contents.add(new Content2(ContentType.BLOCK_AUTOSCALE_COMBINED, block, section.getUrl(), customStyleSheet));
        } else {
            // On Nieuws phones a colored spacer goes before the block unless the previous item is
            // an ad, a footer or a four-node block.
            if (Utils.isNieuws() && contents.size() > 0) {
                ContentType lastType = contents.get(contents.size() - 1).getType();

                // Add a spacer before the block, except after ads, footers and 4-node blocks or on tablets
                if (lastType == ContentType.AD || lastType == ContentType.BLOCK_AUTOSCALE_FOOTER ||
                        lastType == ContentType.BLOCK_4_NODES || _isTablet) {
                    // don't add spacer
                } else {
                    contents.add(new Content2(ContentType.EMPTY_SPACE_COLORED, 0, section.getUrl(), customStyleSheet, 0));
                }
            }
            if (!TextUtils.isEmpty(block.getTitle())) {
                contents.add(new Content2(ContentType.BLOCK_AUTOSCALE_TITLE, block, section.getUrl(), customStyleSheet));
            }

            final boolean IS_TABLET = getResources().getBoolean(R.bool.isTablet);
            final boolean IS_LANDSCAPE = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            final boolean IS_TABLET_LANDSCAPE = IS_TABLET && IS_LANDSCAPE;
            // Operator order makes this (opening template 3 and tablet landscape) or Nieuws, so on
            // Nieuws it is always true.
            boolean isHalfSizeOpening = (block.getTemplate() == Block.Template.NIEUWS_AUTOBLOCK_3_DARK_OPENING
                    || block.getTemplate() == Block.Template.NIEUWS_AUTOBLOCK_3_OPENING) && IS_TABLET_LANDSCAPE || Utils.isNieuws();

            // Parsed as (opening template and not half size) or exactly one article; a
            // single-article block always gets the opening item.
            if (block.isAutoscaleOpeningTemplate() && !isHalfSizeOpening || block.getArticles().size() == 1) {
                contents.add(new Content2(isDarkAutoscaleTemplate ? Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING_DARK : Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING, items.get(0), section.getUrl(), customStyleSheet, block));
            }

            // Two or more articles add one list item covering the block.
            if (block.getArticles().size() > 1) {
                contents.add(new Content2(ContentType.BLOCK_ITEM_AUTOSCALE_LIST, block, section.getUrl(), customStyleSheet));
            }

            // The footer is only added when the block has a link.
            if (block.hasLink()) {
                contents.add(new Content2(ContentType.BLOCK_AUTOSCALE_FOOTER, block, section.getUrl(), customStyleSheet));
            }
        }
    }

    /**
     * Chooses a layout for a block's articles by template; here the landscape flag only checks the
     * orientation, not the device type.
     */
    private void _buildContentsForBlockArticles(List<Content2> contents, Block block, Section section, StyleSheet styleSheet, boolean isHomePage) {
        boolean isTabletInLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        List<BaseSectionItem> blockItems = block.getArticles();

        if (block.getTemplate() == Block.Template.BASIC_BLOCK_LIST_4) {
            _buildContentsForBasicBlockList4(contents, section, block, styleSheet);
        } else if (block.getTemplate() == Block.Template.HOMEBLOCK_AD && isTabletInLandscape) {
            Timber.w("BLOCKADS - PUTTING TABLET AD!");
            contents.add(new Content2(ContentType.BLOCK_TABLET_WITH_SIDE_AD, block, section.getUrl(), styleSheet, section));
        } else if (block.getTemplate() == Block.Template.HOMEBLOCK_POPULAR && isTabletInLandscape) {
            contents.add(new Content2(ContentType.SECTION_TITLE, getResources().getString(R.string.popular), section.getUrl(), styleSheet));
            contents.add(new Content2(ContentType.BLOCK_TABLET_WITH_SIDE_POPULAR, block, section.getUrl(), styleSheet));
        } else if(block.isRtlBaseOpeningTemplate() && _isTablet) {
            contents.add(new Content2(ContentType.BLOCK_BASE_OPENING_TABLET, block, section.getUrl(), styleSheet));

            // Number of opening articles of the block template; the last three are shown as small items
            int openingNumber = block.getRtlBaseOpeningArticlesNumber();

            // The last three opening articles follow the tablet opening item as small items; with
            // 7 opening articles those are indices 4, 5 and 6.
            if (openingNumber != 0) {
                for (BaseSectionItem item : blockItems.subList(openingNumber - 3, openingNumber)) {
                    contents.add(new Content2(ContentType.BLOCK_ITEM_RTLBASE_OPENING_SMALL_WHITE, item, section.getUrl(), styleSheet, block));
                }
            }

        } else {
            _addContentsForOpeningBlocks(contents, block, blockItems, section, styleSheet);
        }
    }

    /**
     * Tablets show the whole block as one four-node item; phones expand it into spacer, title, up
     * to four articles and a footer.
     */
    protected void _buildContentsForBasicBlockList4(List<Content2> contents, Section section, Block block, StyleSheet styleSheet) {
        if (_isTablet) {
            contents.add(new Content2(ContentType.BLOCK_4_NODES, block, section.getUrl(), styleSheet));
        } else {
            if (Utils.isNieuws() && contents.size() > 0) {
                ContentType lastType = contents.get(contents.size() - 1).getType();

                // Add a spacer before the block, except after ads and footers
                if (lastType == ContentType.AD || lastType == ContentType.BLOCK_AUTOSCALE_FOOTER) {
                    // don't add spacer
                } else {
                    contents.add(new Content2(ContentType.EMPTY_SPACE_COLORED, 0, section.getUrl(), styleSheet, 0));
                }
            }
            if (!TextUtils.isEmpty(block.getTitle())) {
                contents.add(new Content2(ContentType.BLOCK_AUTOSCALE_TITLE, block, section.getUrl(), styleSheet));
            }

            List<BaseSectionItem> blockItems = block.getArticles();

            // At most the first four articles are used; the first always becomes the autoscale
            // opening item, and the order comes from the index and the full article count.
            for (int i = 0; i < blockItems.size() && i < 4; i++) {
                Content2.ContentType type;

                BaseSectionItem item = blockItems.get(i);
                type = item.getContentType(block);
                Order order = Order.getOrder(i, blockItems.size());

                if (i == 0) {
                    type = ContentType.BLOCK_ITEM_AUTOSCALE_OPENING;
                }

                contents.add(new Content2(type, item, section.getUrl(), styleSheet, block, order));
            }

            if (block.hasLink()) {
                contents.add(new Content2(ContentType.BLOCK_AUTOSCALE_FOOTER, block, section.getUrl(), styleSheet));
            }
        }
    }

    private void _addContentsForOpeningBlocks(List<Content2> contents, Block block, List<BaseSectionItem> blockItems, Section section, StyleSheet styleSheet) {
        // Starts from every article, capped below at the template's opening count.
        int blockItemsCount = blockItems.size();

        // Cap at the number of opening articles of the template.
        if (block.isRtlBaseOpeningTemplate() && block.getRtlBaseOpeningArticlesNumber() < blockItemsCount) {
            blockItemsCount = block.getRtlBaseOpeningArticlesNumber();
        }

        boolean fivePositionsTemplateOpening = block.getTemplate() == Block.Template.NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS_OPENING;
        boolean isBoxedRtlBaseOpening = block.isRtlBaseOpeningTemplate();
        final boolean IS_LANDSCAPE = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        for (int i = 0; i < blockItemsCount; i++) {
            BaseSectionItem item = blockItems.get(i);
            Content2.ContentType type = item.getContentType(block);
            Order order = Order.getOrder(i, blockItems.size());

            // Opening templates get their own item types.
            if (fivePositionsTemplateOpening || isBoxedRtlBaseOpening) {
                if (i == 0) {
                    // Only the first item of the whole list gets the window variant, and only
                    // without a breaking message and outside Nieuws.
                    boolean isOpeningBlock = contents.size() == 0 && !_contentService.shouldShowBreakingMessage() && !Utils.isNieuws();
                    type = isOpeningBlock ? ContentType.BLOCK_ITEM_OPENING_BIG_WINDOW : ContentType.BLOCK_ITEM_OPENING_BIG;

                    // Five-positions opening on a tablet in landscape
                    if (fivePositionsTemplateOpening && _isTablet && IS_LANDSCAPE) {
                        type = Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING;
                    }

                    // The first article's image also fills the header image: the top crop is tried
                    // first, then the thumbnail.
                    if (_openingImage != null && isOpeningBlock) {
                        String url = item.getImageUrl(CropType.ARTICLE_TOP);
                        if(url == null) {
                            url = item.getThumbUrl();
                        }
                        // RGB_565 uses two bytes per pixel instead of four, at the cost of alpha.
                        _picasso
                            .load(url)
                            .error(R.drawable.placeholder)
                            .priority(Picasso.Priority.LOW)
                            .placeholder(R.drawable.placeholder)
                            .fit()
                            .centerCrop()
                            .config(Bitmap.Config.RGB_565)
                            .into(_openingImage);

                        // If it's a column... Make the opening image background transparent
                        if (BaseSectionItem.Type.COLUMN == item.getType()) {
                            _openingImage.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                    // Five-positions opening on a tablet shows the other items four in a row.
                } else if(fivePositionsTemplateOpening && _isTablet) {
                    // On tablets the other five-position items take a quarter row each.
                    type = ContentType.SECTION_ITEM_ARTICLE_1_IN_4;
                } else {
                    // The articles before the last three opening ones become dark items, and the
                    // one just before them closes the group; with 7 opening articles, indices 1 to
                    // 3 are dark and 3 is marked last.
                    if (i < block.getRtlBaseOpeningArticlesNumber() - 3) {
                        type = ContentType.SECTION_ITEM_ARTICLE_DARK;

                        if (i == block.getRtlBaseOpeningArticlesNumber() - 4) {
                            order = Order.LAST;
                        }
                    }
                }
            }

            contents.add(new Content2(type, item, section.getUrl(), styleSheet, block, order));
        }
    }

    /**
     * Counts an opening block as advertisable.
     */
    public void putAdsAfterOpeningBlock(Section section, StyleSheet styleSheet, Block block) {
        // _buildContentsForBlock checks for 0 here to pick out the first opening block.
        _advertisableBlockCounter++;
    }

    /**
     * Counts a block as advertisable.
     */
    public void putAdsAfterBlock(Section section, List<Content2> contents, StyleSheet styleSheet, Block block, boolean isHomePage) {
        // Each call adds one, so once any block has been counted, later opening blocks also come
        // this way.
        _advertisableBlockCounter++;
    }

    /**
     * Appends the ad to the _contents field rather than to a passed list; the first ad is named
     * "mrectangle1" and each later one counts up.
     */
    protected void putAdsAfterSectionItem(Section section, StyleSheet styleSheet, int numberOfAds, boolean isHomePage, int mrectangleModulo) {
        if (_bannerIntervalCounter % SECTION_ITEMS_BANNER_INTERVAL == 0 && _bannerIntervalCounter != 0) {
            String bannerName = "mrectangle" + (_bannerCounter + 1);
            AdData adData = new AdData(section, isHomePage ? AdData.Location.HOME : AdData.Location.INDEX, _configService.getAdId(), bannerName, AdData.Companion.getSIZES_300_ALL());
            _contents.add(new Content2(ContentType.AD, adData, section.getUrl(), styleSheet));
            _bannerCounter++;
        }

        _bannerIntervalCounter += 1;
    }

    /**
     * Implementations build the page's items from the fetched section.
     */
    protected abstract void _buildSectionContent(Section section);

}
