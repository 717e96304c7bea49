package nl.elletec.rng;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import adapters.NodeListAdapter;
import app.billing.BillingManager;
import app.readstate.ReadStateRepository;
import app.subscriptions.SubscriptionManager;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import nl.elletec.rng.events.BreakingNewsEvent;
import nl.elletec.rng.events.DniResultsClickedEvent;
import nl.elletec.rng.events.InvalidateContentEvent;
import nl.elletec.rng.activity.WebActivity;
import timber.log.Timber;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.DniService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.TrafficRepository;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.WeatherRepository;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.widget.AspectRatioImageView;
import nl.elletec.rtlnieuws.R;
import socialmedia.EmbeddedTwitterRepository;

/**
 * Base of the content screens (article, data lookup, more menu, web page, broadcasts, weather):
 * the injected services, the list of rows with the adapter that shows them, the loading and
 * error state, and the event bus while the screen is started. Subclasses load their rows in
 * loadContent.
 */
public abstract class ContentFragment extends HiltFragment {
    // Set by the Hilt graph (ContentFragmentFieldInjector).
    public ContentService contentService;
    public ConsentService consentService;
    public SubscriptionManager subscriptionManager;
    public AppConfig appConfig;
    public Picasso imageLoader;
    public EventBus eventBus;
    public BillingManager billingManager;
    public AnalyticsTracker analyticsTracker;
    public ReadStateRepository readStateRepository;
    public VoteRepository voteRepository;
    public InstagramRepository instagramRepository;
    public WeatherRepository weatherRepository;
    public TrafficRepository trafficRepository;
    public DniService dniService;
    public EmbeddedTwitterRepository embeddedTwitterRepository;

    // Set by the old graph (ContentFragment_MembersInjector).
    public ContentService _contentService;
    public ConsentService _consentService;
    public FollowService _followService;
    public ConfigService _configService;
    public Picasso _picasso;
    public EventBus _bus;
    public AdFreeManager _adFreeManager;
    public nl.elletec.rng.service.PrimedIOService _primedIOService;
    public nl.elletec.rng.service.TrackerService _trackerService;

    protected NodeListAdapter adapter;
    protected List<Content2> contentItems = new ArrayList<>();
    protected String _urlAlias;
    protected AspectRatioImageView _openingImage;
    protected final Map<String, Boolean> _subscriptionStatusMap = new HashMap<>();
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected boolean isTablet;
    protected int _controlBarHeight;
    protected int scrollOffset;
    protected long startTime;
    protected long loadStartTime;

    // The names the older screens (nodes.SectionFragment and its subclasses, dni.DniFragment) use
    // for the same state: their rows, the adapter that shows them, the device class, the request
    // timing, whether the page is the one in view, and their subscriptions.
    protected List<Content2> _contents = new ArrayList<>();
    protected NodeListAdapter _adapter;
    protected boolean _isTablet;
    protected long _startTimestamp;
    protected boolean _visible;
    protected final CompositeDisposable _disposables = disposables;
    protected int _recyclerViewScrollY;
    protected int _advertisableBlockCounter;
    protected int _bannerCounter;

    @Nullable
    View loadingView;
    @Nullable
    View errorView;

    private Unbinder unbinder;

    /** Subclasses with an injector of their own run it here; called after the base injection. */
    protected void injectIfNeeded() {
    }

    /** Loads or reloads the screen's rows. */
    protected void loadContent() {
    }

    /** Pull to refresh: loads the rows again. */
    protected void refreshContent() {
        loadContent();
    }

    /** A new page of the screen is being fetched: the loading row shows. */
    protected void loadCurrentSection() {
        showLoading();
    }

    /** Shows the list, or the error row when there are no rows. */
    protected void refreshPageState() {
        hideLoading();
        setLoadedStateInternal(!contentItems.isEmpty());
    }

    /** Only the page the user sees reports page views. */
    public boolean isAnalyticsEnabled() {
        return getUserVisibleHint();
    }

    /** Called when the view is created, before the first load. */
    protected void onSetupContent() {
    }

    /** Called each time the rows have been handed to the adapter. */
    protected void onContentPrepared() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectIfNeeded();
        isTablet = context.getResources().getBoolean(R.bool.isTablet);
        _isTablet = isTablet;
        _controlBarHeight = context.getResources().getDimensionPixelSize(R.dimen.toolbar_height);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = requireActivity();
        adapter = new NodeListAdapter(activity, bus(), billingManager, appConfig, imageLoader, analyticsTracker,
                consentService, subscriptionManager, readStateRepository, voteRepository, instagramRepository,
                weatherRepository, trafficRepository, dniService, contentService, embeddedTwitterRepository);
        _adapter = adapter;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        _visible = menuVisible;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        loadingView = view.findViewById(R.id.loading);
        errorView = view.findViewById(R.id.error_view);
        if (errorView != null) {
            errorView.setOnClickListener(v -> {
                errorView.setVisibility(View.GONE);
                showLoading();
                loadContent();
            });
        }
        onSetupContent();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!bus().isRegistered(this)) {
            bus().register(this);
        }
    }

    @Override
    public void onStop() {
        bus().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private EventBus bus() {
        return eventBus != null ? eventBus : _bus != null ? _bus : EventBus.getDefault();
    }

    /** The adapter under the name the more menu reads. */
    public NodeListAdapter get_adapter() {
        return adapter;
    }

    /** True while the screen is added to its activity and resumed. */
    public boolean isActive() {
        return isAdded() && isResumed();
    }

    /** True while the screen is the one the user sees. */
    public boolean isUserVisible() {
        return isResumed() && getUserVisibleHint();
    }

    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    /**
     * The state while a page loads, as the article screen calls it (on LOADING, before its first
     * rows): the spinner shows and the error row is hidden.
     */
    public void showErrorState() {
        if (errorView != null) errorView.setVisibility(View.GONE);
        showLoading();
    }

    protected void setLoadedStateInternal(boolean isLoaded) {
        if (errorView != null) errorView.setVisibility(isLoaded ? View.GONE : View.VISIBLE);
        View view = getView();
        if (view != null) {
            View list = view.findViewById(R.id.recyclerView);
            if (list != null) list.setVisibility(isLoaded ? View.VISIBLE : View.GONE);
        }
    }

    /** Hands the current rows to the adapter. */
    protected void renderList() {
        if (adapter != null) adapter.setItems(contentItems);
        onContentPrepared();
    }

    public List<Content2> getItems() {
        return contentItems;
    }

    /**
     * Called by a screen once its list has its layout manager and adapter: from then on the
     * list's scrolling is kept in scrollOffset.
     */
    protected void setUpRecyclerView() {
        RecyclerView list = findRecyclerView(getView());
        if (list == null) return;
        scrollOffset = 0;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrollOffset += dy;
            }
        });
    }

    @Nullable
    private static RecyclerView findRecyclerView(@Nullable View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setItems(List<Content2> items) {
        contentItems = items;
    }

    protected int indexOfType(Content2.ContentType type) {
        for (int i = 0; i < contentItems.size(); i++) {
            if (contentItems.get(i).getType() == type) return i;
        }
        return -1;
    }

    protected List<Integer> positionsOfType(Content2.ContentType type) {
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < contentItems.size(); i++) {
            if (contentItems.get(i).getType() == type) positions.add(i);
        }
        return positions;
    }

    protected int countOfType(Content2.ContentType type) {
        return positionsOfType(type).size();
    }

    /** The loading row under the older screens' names. */
    public void addLoadingSpinner() {
        showLoading();
    }

    public void removeLoadingSpinner() {
        hideLoading();
    }

    /** Position of the first of the older screens' rows of the given type, or -1. */
    protected int _getPositionOfItemWithType(Content2.ContentType type) {
        for (int i = 0; i < _contents.size(); i++) {
            if (_contents.get(i).getType() == type) return i;
        }
        return -1;
    }

    /** Loads the page again from the first page. */
    public void triggerFullRefresh() {
        refreshContent();
    }

    /** The page can't be shown natively: it opens as a web page instead. */
    protected void _fallbackToWeb() {
        if (getActivity() != null && _urlAlias != null) {
            WebActivity.start2(getActivity(), _urlAlias);
        }
    }

    public void loadSubscriptionStatus(String channelName) {
        Set<String> channelNames = new HashSet<>();
        if (channelName != null) channelNames.add(channelName);
        loadSubscriptionStatus(channelNames);
    }

    /**
     * Asks the follow service whether the user follows each channel; the answers (first the cached
     * ones, then the fresh ones) go into _subscriptionStatusMap and _onSubscriptionsStatusesFetched
     * runs after each. No channels, no follow service or a failed request change nothing.
     */
    public void loadSubscriptionStatus(Set<String> channelNames) {
        if (_followService == null || channelNames == null || channelNames.isEmpty()) return;
        _followService.fetchStatusForSubscriptions(channelNames, new FollowService.OnFetchStatusForSubscriptionsListener() {
            @Override
            public void onFetchCached(HashMap<String, Boolean> items) {
                onStatuses(items);
            }

            @Override
            public void onFetchComplete(HashMap<String, Boolean> items) {
                onStatuses(items);
            }

            @Override
            public void onFetchError(String message) {
                Timber.w("Subscription statuses not fetched: %s", message);
            }
        });
    }

    private void onStatuses(Map<String, Boolean> items) {
        if (items == null) return;
        _subscriptionStatusMap.putAll(items);
        _onSubscriptionsStatusesFetched();
    }

    /** Called when subscription statuses have arrived in _subscriptionStatusMap. */
    protected void _onSubscriptionsStatusesFetched() {
    }

    /** The colour mode or consent changed (the older screens' event): the rows are drawn again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInvalidateContentEvent(InvalidateContentEvent event) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** A new breaking message: the list shows it on its next build. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBreakingNewsEvent(BreakingNewsEvent event) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** The colour mode or consent changed: the rows are drawn again. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onInvalidateContentEvent(DniResultsClickedEvent event) {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
