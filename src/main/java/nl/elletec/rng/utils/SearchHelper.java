/*
 * Drives a search overlay: once the input holds two or more characters, the text is sent through
 * SearchService and the results fill a RecyclerView through SearchResultsAdapter. Category tabs
 * are built from the response's aggregation buckets, and selecting one re-runs the query filtered
 * by type. Scrolling near the end of the list fetches further pages. All three request paths share
 * and reset _currentPage and _isLoadingNextPage. Each response is applied only if the input still
 * holds the text it was requested for. The constructor injects services, binds views and wires
 * listeners, so it must finish before anything else runs, and hide() cancels pending requests.
 */
package nl.elletec.rng.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.ModifiedTabLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.BaseSectionItem;
import nl.elletec.rng.data.entity.primedio.search.AggregationBucket;
import nl.elletec.rng.data.entity.primedio.search.SearchHit;
import nl.elletec.rng.data.entity.primedio.search.SearchResponse;
import nl.elletec.rng.nodes.adapters.SearchResultsAdapter;
import nl.elletec.rng.service.SearchService;
import nl.elletec.rng.service.TrackerService;

public class SearchHelper {

    /**
     * How close, in items, the last visible row may get to the end of the list before the next
     * page is fetched.
     */
    private static final int LOAD_MORE_THRESHOLD = 5;
    /**
     * Page size, used to compute the offset of the next page and as the minimum list size before
     * paging starts.
     */
    private static final int ITEMS_PER_PAGE = 10;

    @BindView(R.id.searchSpinner)
    protected View _searchSpinner;
    @BindView(R.id.searchInput)
    protected EditText _searchInput;
    @BindView(R.id.title)
    protected TextView _title;
    @BindView(R.id.resultsRecyclerView)
    protected RecyclerView _resultsRecyclerView;
    @BindView(R.id.searchLayer)
    protected View _searchLayer;
    @BindView(R.id.topBlock)
    protected View _topBlock;
    @BindView(R.id.searchTabs)
    protected ModifiedTabLayout _topTabs;

    @Inject
    protected SearchService _searchService;
    @Inject
    protected TrackerService _trackerService;

    private BaseActivity _activity;

    /**
     * Holds every pending search subscription so hide() can dispose them all at once.
     */
    private final CompositeDisposable _disposables = new CompositeDisposable();

    private SearchResultsAdapter _adapter;
    private TabHelper _tabHelper;

    private LinearLayoutManager _layoutManager;

    /**
     * Aggregation buckets from the latest response; bucket i backs tab i + 1, since tab 0 is the
     * unfiltered total.
     */
    private List<AggregationBucket> _buckets = new ArrayList<>();
    /**
     * True while a next-page request is in flight, so further scroll events don't request the same
     * page again.
     */
    private boolean _isLoadingNextPage = false;
    /**
     * Index of the last fetched page; reset to 0 whenever the result list is cleared.
     */
    private int _currentPage = 0;

    public SearchHelper(final BaseActivity activity, TabHelper tabHelper) {
        _activity = activity;
        _tabHelper = tabHelper;
        // Injection comes first so that _searchService and _trackerService are set before any
        // listener can use them.
        RngApplication.get(_activity).component().inject(this);

        ButterKnife.bind(this, _activity);

        //Setup recyclerview
        _layoutManager = new LinearLayoutManager(_activity);
        _layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        _resultsRecyclerView.setHasFixedSize(true);
        _resultsRecyclerView.setNestedScrollingEnabled(false);
        _resultsRecyclerView.setLayoutManager(_layoutManager);

        _adapter = new SearchResultsAdapter(_activity);
        _resultsRecyclerView.setAdapter(_adapter);

        _searchInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        _searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence input, int start, int before, int count) {
                final String s = input.toString();
                // Only queries of two or more characters are sent: "a" hides the list and tabs and
                // restores the title, while "ab" starts a search.
                if (s.length() > 1) {

                    //clear results
                    _adapter.clear();
                    // A new query always starts at the first page with no type filter, whatever
                    // tab was selected before.
                    _currentPage = 0;

                    _disposables.add(_searchService
                            .search(s, null, _currentPage)
                            .subscribe(searchResponse -> {

                                _searchSpinner.setVisibility(View.GONE);

                                // Drops stale answers: if the user typed "ab" and then "abc", the
                                // reply for "ab" no longer matches the input and is ignored.
                                if (s.equals(_searchInput.getText().toString())
                                        && searchResponse.getHits() != null
                                        && searchResponse.getHits().getHits() != null) {

                                    // Old listeners and tabs are removed before _setupCategories
                                    // adds new ones, so listeners don't pile up across queries and
                                    // each tab re-queries with the current text.
                                    _topTabs.clearOnTabSelectedListeners();
                                    _topTabs.removeAllTabs();

                                    _addResults(searchResponse);
                                    _setupCategories(s, searchResponse);

                                    _topTabs.setVisibility(View.VISIBLE);
                                    _searchSpinner.setVisibility(View.GONE);
                                }
                            }, throwable -> {
                                _searchSpinner.setVisibility(View.GONE);
                            }));

                    // Shown right after the request starts; the success and error handlers both
                    // hide the spinner again.
                    _resultsRecyclerView.setVisibility(View.VISIBLE);
                    _searchSpinner.setVisibility(View.VISIBLE);
                } else {
                    _resultsRecyclerView.setVisibility(View.GONE);
                    _searchSpinner.setVisibility(View.GONE);
                    _topTabs.setVisibility(View.GONE);
                    _title.setText(R.string.search);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        _resultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = _layoutManager.getItemCount();
                int lastVisibleItem = _layoutManager.findLastVisibleItemPosition();

                //Check if more items should be loaded
                boolean threshHoldReached = (lastVisibleItem + LOAD_MORE_THRESHOLD) >= totalItemCount;
                // Paging needs no request in flight and at least one full page already listed, so
                // a first result shorter than 10 items never triggers more requests.
                if (!_isLoadingNextPage && (ITEMS_PER_PAGE <= totalItemCount) && threshHoldReached) {
                    //Increase current page
                    _currentPage++;

                    // The query is read from the input at scroll time, and the selected tab's type
                    // filter carries over to the next page.
                    final String s = _searchInput.getText().toString();
                    _disposables.add(_searchService
                            .search(s, _getSelectedContentType(), _currentPage * ITEMS_PER_PAGE)
                            .subscribe(searchResponse -> {

                                //Request finished
                                _isLoadingNextPage = false;

                                if (s.equals(_searchInput.getText().toString())
                                        && searchResponse.getHits() != null
                                        && searchResponse.getHits().getHits() != null) {

                                    _addResults(searchResponse);
                                    _topTabs.setVisibility(View.VISIBLE);
                                }
                            }, throwable -> {
                                // The flag is cleared on failure too, so a later scroll can retry;
                                // otherwise paging would stay blocked.
                                _isLoadingNextPage = false;
                            }));

                    // Set once the request has been added; both callbacks reset it when the
                    // request ends.
                    _isLoadingNextPage = true;
                }
            }
        });

        // Apply color mode
        refreshUI();
    }

    public void refreshUI() {
        // Without color modes, the layout's own colors stay untouched.
        if (Utils.hasColorModes()) {
            ColorModeStyle style = ColorModeManager.Companion.getColorModeStyle();
            View topBlock = _topBlock;

            // _topBlock is bound optionally and is null in layouts that lack it.
            if (topBlock != null) {
                topBlock.setBackgroundColor(_activity.getResources().getColor(style.getContentBackgroundColor()));
            }
            _searchInput.setBackgroundColor(_activity.getResources().getColor(style.getSectionBackgroundColor()));
            _searchInput.setTextColor(_activity.getResources().getColor(style.getPrimaryTextColor()));
            _title.setTextColor(_activity.getResources().getColor(style.getPrimaryTextColor()));

            // Rebinds all rows so they are drawn again after the style change.
            _adapter.notifyDataSetChanged();
        }
    }

    @Optional
    @OnClick(R.id.closeButton)
    public void onCloseButtonClicked() {
        _tabHelper.animateBottomTabs(false);
        InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard tied to the input's window is dismissed before the overlay is hidden,
        // and hiding also cancels pending requests.
        imm.hideSoftInputFromWindow(_searchInput.getWindowToken(), 0);

        this.hide();
    }

    /**
     * Collects the source entity of each hit, skipping hits that have none, and appends them to
     * the adapter; an empty hit list adds nothing. Callers have already checked that the inner hit
     * list is non-null.
     */
    public void _addResults(SearchResponse searchResponse) {
        List<BaseSectionItem> results = new ArrayList<BaseSectionItem>();
        if (searchResponse.getHits() != null) {
            for (SearchHit hit : searchResponse.getHits().getHits()) {
                if (hit.getSource() != null) {
                    results.add(hit.getSource());
                }
            }
        }

        _adapter.addItems(results);
    }

    /**
     * Builds one tab for all results plus at most two bucket tabs, with labels from formatted
     * string resources holding the total and bucket counts, and wires tab selection to a filtered
     * re-query for the given input.
     */
    public void _setupCategories(final String input, SearchResponse searchResponse) {
        final int totalResults = searchResponse.getHits().getHitsTotal().getValue();
        ModifiedTabLayout.Tab firstTab = _topTabs.newTab();
        firstTab.setText(_activity.getString(R.string.all_search_results, totalResults));
        _topTabs.addTab(firstTab);

        // Expects the response to carry type aggregations, since they are read without null
        // checks.
        _buckets = searchResponse.getAggregations().getType().getBuckets();
        // Only the first two buckets become tabs, but all of them stay in _buckets.
        for (int i = 0; i < _buckets.size() && i < 2; i++) {
            AggregationBucket bucket = _buckets.get(i);
            ModifiedTabLayout.Tab tab = _topTabs.newTab();
            tab.setText(_activity.getString(R.string.bucket_search_results, bucket.getKey(), bucket.getCount()));
            _topTabs.addTab(tab);
        }

        _topTabs.addOnTabSelectedListener(new ModifiedTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(ModifiedTabLayout.Tab tab, boolean isInteractive) {

                //Clear previous search results
                _adapter.clear();
                // Selecting a tab restarts from page 0 with that tab's type filter; tab 0 sends no
                // filter.
                _currentPage = 0;

                //show spinner
                _searchSpinner.setVisibility(View.VISIBLE);

                _disposables.add(_searchService
                        .search(input, _getSelectedContentType(), _currentPage * ITEMS_PER_PAGE)
                        .subscribe(searchResponse -> {
                            _searchSpinner.setVisibility(View.GONE);
                            // Same stale-text check as the keystroke and scroll paths.
                            if (input.equals(_searchInput.getText().toString())
                                    && searchResponse.getHits() != null
                                    && searchResponse.getHits().getHits() != null) {

                                _addResults(searchResponse);
                            }
                        }, throwable -> {
                            _searchSpinner.setVisibility(View.GONE);
                        }));
            }

            @Override
            public void onTabReselected(ModifiedTabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(ModifiedTabLayout.Tab tab) {
            }
        });
    }

    //Util method
    private String _getSelectedContentType() {
        String selectedContentType = null;
        // Maps the tab position to a bucket: position 0 (all results), -1 (none selected) or an
        // out-of-range position gives null, while position 2 gives the key of _buckets.get(1) in
        // lower case.
        int selectedIndex = _topTabs.getSelectedTabPosition();
        if (selectedIndex > 0 && selectedIndex <= _buckets.size()) {
            selectedContentType = _buckets.get(selectedIndex - 1).getKey().toLowerCase();
        }
        return selectedContentType;
    }

    //Public methods
    public void show() {
        _searchLayer.setVisibility(View.VISIBLE);
        // Each opening of the overlay is recorded as a user interaction.
        _trackerService.trackUserInteraction("Search", "Zoekactie", null);
        // The keyboard is requested only if the input actually took focus.
        if (_searchInput.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(_searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hide() {
        _searchLayer.setVisibility(View.GONE);
        // clear() disposes pending requests but leaves the container usable, so later searches can
        // still add to it.
        _disposables.clear();
        // Reset because a disposed request never runs its callbacks, which would otherwise leave
        // paging blocked.
        _isLoadingNextPage = false;
    }

    public boolean isShown() {
        return _searchLayer.getVisibility() == View.VISIBLE;
    }
}
