/*
 * Runs the main screen: a swipeable pager of sections built from the content service, an optional
 * left sliding dashboard menu, bottom tabs, search, and a container that overlays a single section
 * fragment above the pager. onCreate binds views, injects services, builds the sliding menu when
 * Utils.isBlvd() or isTablet holds, installs the pager adapter and handles a deep link. Menu
 * clicks arrive as sticky EventBus events and are routed by URL suffix to settings, search, web
 * pages, the overlay fragment or a matching pager page. The overlay container's visibility is
 * shared state that back presses, settings and home-page clicks all test, and Rx subscriptions are
 * collected in one CompositeDisposable disposed in onDestroy.
 */
package nl.elletec.rng.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.CustomLogic;
import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.Menu;
import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.data.entity.QueueEntity;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.data.entity.weather.WeatherStation;
import nl.elletec.rng.events.DrawerEvent;
import nl.elletec.rng.events.HighlightTabEvent;
import nl.elletec.rng.events.DniResultsClickedEvent;
import nl.elletec.rng.events.MenuItemClickedEvent;
import nl.elletec.rng.events.PageByEvent;
import nl.elletec.rng.events.SearchClickedEvent;
import nl.elletec.rng.follow.SettingsActivity;
import nl.elletec.rng.follow.data.SettingsScreen;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.intro.PagingIntroHelper;
import nl.elletec.rng.intro.premium.AdFreePromptActivity;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.nodes.adapters.ContentAdapterFlavored;
import nl.elletec.rng.nodes.adapters.MainPagerAdapter;
import nl.elletec.rng.nodes.adapters.MainPagerAdapterFlavored;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.PremiumService;
import nl.elletec.rng.styling.StyleSheetManager;
import nl.elletec.rng.styling.stylesheet.StyleSheet;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.TabHelper;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.widget.BounceRecyclerView;
import nl.elletec.rng.widget.FixedSpeedScroller;
import nl.elletec.rng.widget.NonConsumingInsetsSlidingMenu;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Abstract, so concrete main activities extend it; it relies on members inherited from
 * BaseActivity such as isTablet, trackerService, adFreeManager, _searchHelper,
 * _toolbarThemeHelper, onSectionShown and onListScrolled.
 */
public abstract class BaseMainActivity extends BaseActivity {
	@BindColor(R.color.colorPrimary)
	protected int _colorPrimary;

	@BindColor(R.color.top_tabs_background)
	protected int _topTabsBackgroundColor;

	@BindView(R.id.appBarLayout)
	protected AppBarLayout _appBarLayout;

	@BindView(R.id.underToolbarLine)
	protected View _underToolbarLine;

	@BindView(R.id.toolbar)
	protected Toolbar _toolbar;

	@BindView(R.id.pager)
	protected ViewPager _viewPager;

	@BindView(R.id.tabFragmentContainer)
	protected View _tabFragmentContainer;

	@BindView(R.id.rightArrow)
	protected ImageView _rightArrow;

	@BindDrawable(R.drawable.icon_account_in_wrapped)
	protected Drawable _iconAccountInDrawable;

	@BindDrawable(R.drawable.icon_account_out_wrapped)
	protected Drawable _iconAccountOutDrawable;

	@BindInt(android.R.integer.config_shortAnimTime)
	protected int _shortAnimationDuration;

	/**
	 * Created in _setSectionsAdapter and null before that, so _setSectionsAdapter must run before
	 * _updateDashboard, showFragmentForMenuItem or _findPageInQueueAndOpen use it.
	 */
	protected MainPagerAdapter _mainPagerAdapter;

	/**
	 * One list reused for the dashboard rows; each _updateDashboard call clears and refills it
	 * before handing it to the dashboard adapter.
	 */
	protected List<Content2> _menuBlockContents = new ArrayList<>();
	/**
	 * Only assigned when the sliding menu is built; otherwise it stays null.
	 */
	protected BounceRecyclerView _dashboardRecyclerView;
	protected ContentAdapterFlavored _dashBoardAdapter;
	/**
	 * Null unless Utils.isBlvd() or isTablet held in onCreate, which is why every use checks it
	 * first.
	 */
	private SlidingMenu _slidingMenu;

	private TabHelper _tabHelper;

	@Inject
	protected EventBus _bus;

	@Inject
	protected ContentService _contentService;

	@Inject
	protected ConfigService _configService;

	@Inject
	protected FollowService _followService;

	@Inject
	protected PremiumService _premiumService;

	@Inject
	protected ConsentService _consentService;

	/**
	 * Collects the advertising-id, premium-count and breaking-message subscriptions so a single
	 * dispose in onDestroy ends them all.
	 */
	private CompositeDisposable _disposables = new CompositeDisposable();
	/**
	 * Kept apart from the composite so the previous breaking-message subscription can be removed
	 * from it on the next resume.
	 */
	private Disposable _breakingMessageDisposable;
	/**
	 * Started at the top of onCreate and stopped in onDestroy, so the trace spans the activity's
	 * whole lifetime.
	 */
	private Trace _trace;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// track app startup
		_trace = FirebasePerformance.getInstance().newTrace("main_trace");
		_trace.start();

		// inject
		RngApplication.get(this).component().inject(this);

		setContentView(R.layout.activity_main);

		// Must follow setContentView, because ButterKnife looks up the bound view ids in the
		// layout that was just inflated.
		ButterKnife.bind(this);

		// action bar
		setSupportActionBar(_toolbar);

		// The dark icon goes on a white header and the white one otherwise; the hamburger is not
		// shown for Utils.isNieuws() on phones.
		final int menuItemResId = isWhiteHeader() ? R.drawable.ic_menu_dark : R.drawable.ic_menu_white;
		if (getSupportActionBar() != null && (!Utils.isNieuws() || isTablet)) {
			getSupportActionBar().setHomeAsUpIndicator(menuItemResId);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		_tabHelper = new TabHelper(this);

		// Set up custom action bar toolbar
		_toolbarThemeHelper = new ToolbarThemeHelper(this);

		// The search helper is only created when Utils.isNieuws() holds.
		if (Utils.isNieuws()) {
			_searchHelper = new SearchHelper(this, _tabHelper);
		}

		_dashBoardAdapter = new ContentAdapterFlavored(this);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseMainActivity.this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		if (Utils.isBlvd() || isTablet) {
			// Utils.isBlvd() chooses NonConsumingInsetsSlidingMenu, and the same flag is passed as
			// the last argument of attachToActivity.
			_slidingMenu = Utils.isBlvd() ? new NonConsumingInsetsSlidingMenu(this) : new SlidingMenu(this);

			_slidingMenu.setMode(SlidingMenu.LEFT);
			_slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
			_slidingMenu.setShadowDrawable(R.drawable.shadow_horizontal);
			// The behind offset is how much of the content stays visible when the menu is open, so
			// the menu is slidingmenu_offset wide. Example: a 1080 px screen with a 300 px
			// dimension gives an offset of 780, leaving a 300 px menu.
			_slidingMenu.setBehindOffset(getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.slidingmenu_offset));
			_slidingMenu.setFadeDegree(0.35f);
			_slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
			_slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT, Utils.isBlvd());
			_slidingMenu.setMenu(R.layout.dashboard);
			// Rebuilding the dashboard on each open keeps its active entry in step with the page
			// currently shown in the pager.
			_slidingMenu.setOnOpenListener(() -> _updateDashboard(_viewPager.getCurrentItem()));

			_dashboardRecyclerView = _slidingMenu.findViewById(R.id.dashboardRecyclerView);
			_dashboardRecyclerView.setLayoutManager(linearLayoutManager);
			_dashboardRecyclerView.setHasFixedSize(true);
			_dashboardRecyclerView.setNestedScrollingEnabled(false);
			_dashboardRecyclerView.setAdapter(_dashBoardAdapter);

			// Forces the top padding to zero while keeping the other three sides.
			_slidingMenu.setPadding(_slidingMenu.getPaddingLeft(), 0, _slidingMenu.getPaddingRight(), _slidingMenu.getPaddingBottom());
		}

		// Order matters: the scroller is swapped before the adapter is set, and
		// _setSectionsAdapter creates _mainPagerAdapter, which _updateDashboard and the deep-link
		// lookup below read.
		_setupSlidingBehaviour();
		_setSectionsAdapter();
		// Page 0 is marked as the active dashboard entry at start.
		_updateDashboard(0);

		_tabHelper.setup();

		// handle deep link
		Uri uri = getIntent().getData();
		// A data URI takes precedence over a "url" extra. For Utils.isNieuws(), taxonomy URLs open
		// in the overlay fragment; any other URL first tries to select a pager page with the same
		// URL and only goes to Utils.handleLink when none matches.
		if (uri != null) {
			String url = uri.toString();
			if (Utils.isTaxonomyPage(url) && Utils.isNieuws()) {
				final MenuItem menuItemToOpen = new MenuItem();
				menuItemToOpen.setUrl(url);
				showFragmentForMenuItem(menuItemToOpen);
			} else if (!_findPageInQueueAndOpen(url)) {
				Utils.handleLink(this, url);
			}

			// Drops the handled intent from this activity instance.
			setIntent(null);
		} else if (getIntent().getStringExtra("url") != null) {
			Utils.handleLink(this, getIntent().getStringExtra("url"));
			setIntent(null);
		}

		// The values are ignored; only advertising-id errors are logged, and premium-count errors
		// are swallowed.
		_disposables.add(_configService
				.getAdvertisingIdObservable()
				.subscribe(
						adId -> {
						},
						error -> Timber.e(error, "Error while retrieving advertisingId")));

		_disposables.add(_premiumService
				.getPremiumCount()
				.subscribe(count -> {},
				           error -> {}));
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// Home returns true even when there is no sliding menu to toggle, so the click is always
		// consumed.
		int i = item.getItemId();
		if (i == android.R.id.home) {
			trackerService.trackFirebaseEvent("HamburgerMenu", "Userclicks on hamburgermenu");

			if (_slidingMenu != null) {
				_slidingMenu.toggle();
			}
			return true;
		} else if (i == R.id.action_my_settings) {
			trackerService.trackScreenView("Instellingen", null, "Instellingen", false);

			startActivity(new Intent(BaseMainActivity.this, SettingsActivity.class));
			return true;
		} else if (i == R.id.action_dark_mode) {
			// Flips the global dark-mode flag, rebuilds the options menu, and posts
			// DniResultsClickedEvent so onInvalidateContentEvent and other subscribers refresh
			// their theme. Only then is the new value saved under "darkModeOn".
			RngApplication.DARK_MODE_ON = !RngApplication.DARK_MODE_ON;
			invalidateOptionsMenu();
			_bus.post(new DniResultsClickedEvent());
			_configService.getPrefs().edit().putBoolean("darkModeOn", RngApplication.DARK_MODE_ON).apply();
			return true;
		} else if (i == R.id.action_search) {
			onSearchClickedEvent(null);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Rebuilds the dashboard rows. For Utils.isNieuws(), a weather/traffic row and a grey divider
	 * come first. Next comes the dashboard menu block, with the entity at activePageIndex marked
	 * active. Last is either a social-networks row (Utils.isBlvd()) or, on tablets, the ad-free
	 * entry and a colour-mode switch. If the content service has no menu or no dashboard item, it
	 * returns early without handing the list to the adapter.
	 */
	private void _updateDashboard(int activePageIndex) {
		_menuBlockContents.clear();

		if (Utils.isNieuws()) {
			final StyleSheet styleSheetForTheme = StyleSheetManager.Companion.getStyleSheetForTheme(null);

			// weer en files
			final WeatherStation weatherTrafficEntity = new WeatherStation();
			_menuBlockContents.add(new Content2(Content2.ContentType.WEATHER_TRAFFIC, weatherTrafficEntity, null, styleSheetForTheme));

			_menuBlockContents.add(new Content2(Content2.ContentType.GREY_DIVIDER, 0, null, styleSheetForTheme));
		}

		Menu fullMenu = _contentService.getMenu();

		if (fullMenu == null) {
			return;
		}

		MenuItem menu = fullMenu.getDashboardMenuItem();
		if (menu == null) {
			return;
		}

		// Skipped when Utils.isEmpty reports no entities; otherwise activePageIndex is used
		// directly as an index into the entity list.
		if (!Utils.isEmpty(_mainPagerAdapter.getEntities())) {
			menu.setActiveItemByUrl(_mainPagerAdapter.getEntities().get(activePageIndex).getUrl());
		}

		final StyleSheet styleSheetForTheme = StyleSheetManager.Companion.getStyleSheetForTheme(null);
		final Content2 content = new Content2(Content2.ContentType.DASHBOARD_BLOCK, menu, null, styleSheetForTheme);
		_menuBlockContents.add(content);
		if (Utils.isBlvd()) {
			// add social networks
			_menuBlockContents.add(new Content2(Content2.ContentType.DASHBOARD_SOCIAL_NETWORKS, null, null, styleSheetForTheme));

		} else if (isTablet) {
			// On tablets, add AdFree and color mode switch
			List<MenuItem> childList = menu.getChildList();
			// Both ad-free entries are removed before at most one is added back, so repeated
			// rebuilds do not stack copies, provided MenuItem equality matches these newly built
			// items. When both conditions hold, the prompt entry wins over the subscriptions
			// entry.
			final MenuItem adFreeMenuItem = new MenuItem(getResources().getString(R.string.adfree_menuitem));
			adFreeMenuItem.setUrl("/adfree");
			childList.remove(adFreeMenuItem);
			final MenuItem adFreeSubscriptionsMenuItem = new MenuItem(getResources().getString(R.string.adfree_subscriptions_menuitem));
			adFreeSubscriptionsMenuItem.setUrl("/subscription");
			childList.remove(adFreeSubscriptionsMenuItem);
			if (adFreeManager.shouldShowAdFreePrompts()) {
				childList.add(adFreeMenuItem);
			} else if (adFreeManager.isAdFree()) {
				childList.add(adFreeSubscriptionsMenuItem);
			}
			_menuBlockContents.add(new Content2(Content2.ContentType.SETTINGS_COLORMODE_SWITCH, null, null, styleSheetForTheme));
		}
		_dashBoardAdapter.setItemsAndNotify(_menuBlockContents);
	}

	/**
	 * Reflectively replaces ViewPager's private mScroller with a FixedSpeedScroller that uses a
	 * linear interpolator, so animated page changes run at a fixed pace. If the field is missing
	 * or cannot be set, the exception is ignored and the default scroller stays.
	 */
	private void _setupSlidingBehaviour() {
		try {
			final Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			final Interpolator sInterpolator = new LinearInterpolator();
			final FixedSpeedScroller scroller = new FixedSpeedScroller(_viewPager.getContext(), sInterpolator);
			mScroller.set(_viewPager, scroller);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
			// ignore
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Posted sticky so the refresh also reaches subscribers that register after this point.
		if (Utils.isNieuws()) {
			// refresh ui (theme changes etc)
			_bus.postSticky(new DniResultsClickedEvent());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Forces onPrepareOptionsMenu to run again, so the account icon and its visibility are
		// re-evaluated on each resume.
		invalidateOptionsMenu();

		// The result is ignored. The previous subscription is removed on the next resume, and the
		// latest one is disposed with the others in onDestroy.
		if (_breakingMessageDisposable != null) {
			_disposables.remove(_breakingMessageDisposable);
		}
		_breakingMessageDisposable = _contentService.fetchBreakingMessage()
		                                .subscribe(
				                                (breakingMessage, throwable) -> {
					                                //nothing to do here
				                                });
		_disposables.add(_breakingMessageDisposable);
		// Cancel notification 200 when it is the only active one (android >= O)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
				if (activeNotifications.length == 1 && activeNotifications[0].getId() == 200) {
					notificationManager.cancel(200);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back works in three levels: a visible search is hidden first, then an open overlay
		// fragment is closed, and only when neither applies does the default back run.
		if (_searchHelper != null && _searchHelper.isShown()) {
			_searchHelper.hide();
			_tabHelper.animateBottomTabs(false);
		} else if (isBottomSectionOpened()) {
			// Hiding the container is what makes isBottomSectionOpened return false afterwards.
			_tabFragmentContainer.setVisibility(View.GONE);

			if (_underToolbarLine != null) {
				_underToolbarLine.setVisibility(View.GONE);
			}

			final Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.tabFragmentContainer);
			if (fragmentById != null) {
				getSupportFragmentManager().beginTransaction().remove(fragmentById).commit();
			}

			// unhighlight active tab (bottom tab)
			_bus.post(new HighlightTabEvent(0));

			// The main pager is visible again, so report it as shown. Note: section.metadata is null here.
			onSectionShown(new Section());
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The container's visibility is the only record this class keeps of an open overlay section;
	 * back handling and openSettings both test it.
	 */
	private boolean isBottomSectionOpened() {
		return _tabFragmentContainer != null && _tabFragmentContainer.getVisibility() == View.VISIBLE;
	}

	@Override
	protected void onDestroy() {
		// Disposing here stops the collected subscriptions from delivering callbacks after the
		// activity is gone.
		_tabHelper.destroy();
		if (_disposables != null) {
			_disposables.dispose();
		}

		_trace.stop();

		super.onDestroy();
	}

	@Subscribe(
			   sticky = true,
			   threadMode = ThreadMode.MAIN)
	public void onMenuItemClickedEvent(MenuItemClickedEvent menuItemClickedEvent) {
		// Sticky delivery means a click posted before this activity registered still arrives;
		// removing the event at once keeps it from being delivered again on a later registration.
		Timber.v("Menu clicked %s", menuItemClickedEvent.getMenuItem() != null ? menuItemClickedEvent.getMenuItem().getUrl() : null);
		_bus.removeStickyEvent(menuItemClickedEvent);

		final MenuItem menuItemClicked = menuItemClickedEvent.getMenuItem();
		if (menuItemClicked == null) {
			// No menu item: just toggle the dashboard
			if (_slidingMenu != null) {
				_slidingMenu.toggle();
			}
			return;
		}

		final String menuItemClickedUrl = menuItemClicked.getUrl();
		if (menuItemClickedUrl == null) {
			return;
		}

		// A "/dashboard" URL opens the sliding menu only when it exists, is closed and
		// Utils.isNieuws() is false. Otherwise the URL continues down the routing chain.
		if (menuItemClickedUrl.endsWith("/dashboard") && _slidingMenu != null
				&& !_slidingMenu.isMenuShowing()
				&& !Utils.isNieuws()) {
			_slidingMenu.toggle();
			return;
		}

		if (menuItemClickedUrl.endsWith("/puzzles")) {
			CustomLogic.INSTANCE.onPuzzlesClicked(this);
			return;
		}

		// Clicks are tracked only for items with a non-empty title, named after the event source's
		// analytics name.
		if (!TextUtils.isEmpty(menuItemClicked.getTitle())) {
			trackerService.trackUserInteraction(menuItemClickedEvent.getSource()
			                                                        .getAnalyticsName(),
			                                    menuItemClicked.getTitle(),
			                                    null);
		}

		// These special suffixes are matched before the sliding menu is closed below; openSettings
		// closes it itself, and onSearchClickedEvent does too.
		if (menuItemClickedUrl.endsWith("/search")) {
			onSearchClickedEvent(null);
		} else if (menuItemClickedUrl.endsWith("/settings")) {
			openSettings(getString(R.string.dfp_publication_point) + ".meer.instellingen.index", SettingsScreen.ALL);
		} else if (menuItemClickedUrl.endsWith("/notifications")) {
			openSettings(getString(R.string.dfp_publication_point) + ".meer.meldingen.index", SettingsScreen.NOTIFICATIONS);
		} else if (menuItemClickedUrl.endsWith("/privacy-consent")) {
			_consentService.showPreferenceCenter(BaseMainActivity.this);
		} else if (menuItemClickedUrl.endsWith("/adfree")) {
			startActivity(AdFreePromptActivity.newIntent(getApplicationContext()));
		} else if (menuItemClickedUrl.endsWith("/subscription")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
		} else {
			// Every other URL first closes an open sliding menu.
			if (_slidingMenu != null && _slidingMenu.isMenuShowing()) {
				_slidingMenu.toggle();
			}

			if (menuItemClickedUrl.endsWith("/intro")) {
				startActivity(new Intent(BaseMainActivity.this, IntroActivity.class));
				return;
			}

			// On phones with Utils.isNieuws(), a home-page URL closes any open overlay and then
			// falls through to the pager lookup below. Any other URL returns after opening either
			// a web page or the overlay fragment.
			if (Utils.isNieuws() && !isTablet) {
				// for RTLnieuws on phones: close the bottom section (fragment) when the home page is opened
				if (Utils.isHomePage(menuItemClickedEvent.getMenuItem().getUrl())) {
					if (_tabFragmentContainer.getVisibility() == View.VISIBLE) {
						_tabFragmentContainer.setVisibility(View.GONE);

						if (_underToolbarLine != null) {
							_underToolbarLine.setVisibility(View.GONE);
						}

						// Remove the fragment from the fragment manager
						final Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.tabFragmentContainer);
						if (fragmentById != null) {
							getSupportFragmentManager().beginTransaction().remove(fragmentById).commit();
						}

						// The main pager is visible again, so report it as shown. Note: section.metadata is null here.
						onSectionShown(new Section());
					}
				} else {
					// items without entity type open as a web page, all others as a fragment
					if (Utils.isNieuws()
							&& menuItemClicked.getMetadata() != null
							&& menuItemClicked.getMetadata().getEntityType() == EntityMetadata.Type.NONE
							&& !menuItemClickedUrl.endsWith("/dashboard")) {
						WebActivity.start2(this, menuItemClickedUrl);
					} else {
						showFragmentForMenuItem(menuItemClicked);
					}

					return;
				}
			}

			// if not handled yet (see above), let's see if we can find it in the main ViewPager
			if (_findPageInQueueAndOpen(menuItemClickedUrl)) {
				return;
			}

			// if we still can't find it, open newsletters, traffic and plain pages as a dedicated web page
			final boolean isNewsletter = menuItemClickedUrl.endsWith("/nieuwsbrieven");
			final boolean isTraffic = menuItemClickedUrl.contains("/verkeer?");
			final boolean isWeather = menuItemClickedUrl.contains("/weer");
			// Weather URLs are kept out of plain pages. Example: a "/weer" item of Type.NONE gives
			// isWeather true and isPlainPage false, so it falls to Utils.handleLink rather than
			// WebActivity.
			final boolean isPlainPage = menuItemClicked.getType() == EntityMetadata.Type.NONE && !isWeather;
			if (isNewsletter || isTraffic || isPlainPage) {
				WebActivity.start2(this, menuItemClickedUrl);
			} else {
				// fallback
				Utils.handleLink(this, menuItemClickedUrl, null, Utils.getLinkForceFromMetadata(menuItemClicked.getMetadata()));
			}
		}
	}

	/**
	 * Closes the sliding menu, clears the tab highlight when no overlay is open, tracks the screen
	 * under trackerName, then starts SettingsActivity with the chosen screen in the "screen"
	 * extra.
	 */
	private void openSettings(String trackerName, SettingsScreen screen) {
		if (_slidingMenu != null && _slidingMenu.isMenuShowing()) {
			_slidingMenu.toggle();
		}

		// With an overlay open, its bottom tab keeps its highlight.
		if (!isBottomSectionOpened()) {
			// unhighlight active tab (bottom tab)
			_bus.post(new HighlightTabEvent(0));
		}

		trackerService.trackScreenView(trackerName, null, null, false);

		Intent settingsIntent = new Intent(BaseMainActivity.this, SettingsActivity.class);
		settingsIntent.putExtra("screen", screen);
		BaseMainActivity.this.startActivity(settingsIntent);
	}

	/**
	 * Opens the overlay section. It expands the app bar and shows the container, then asks the
	 * pager adapter's getItem to build a fragment for a QueueEntity made from the item. That
	 * fragment replaces whatever is in the container, and the section is reported as shown. The
	 * under-toolbar line is hidden for broadcast and taxonomy pages and shown for everything else.
	 */
	private void showFragmentForMenuItem(MenuItem menuItemClicked) {
		// expand AppBarLayout
		if (_appBarLayout != null) {
			_appBarLayout.setExpanded(true, true);
		}

		_tabFragmentContainer.setVisibility(View.VISIBLE);

		if (_underToolbarLine != null) {
			final boolean hideShadow = Utils.isBroadcastPage(menuItemClicked.getUrl()) || Utils.isTaxonomyPage(menuItemClicked.getUrl());
			_underToolbarLine.setVisibility(hideShadow ? View.GONE : View.VISIBLE);
		}

		final Fragment fragment = _mainPagerAdapter.getItem(new QueueEntity(menuItemClicked.getUrl(),
		                                                                    menuItemClicked.getTitle(),
		                                                                    menuItemClicked.getMetadata()));

		// replace content in fragment container
		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.tabFragmentContainer, fragment);
		transaction.commit();

		onSectionShown(new Section(menuItemClicked.getUrl(), menuItemClicked.getTitle()));
	}

	/**
	 * Linear search over the pager's entities by exact URL match; on a hit it animates to that
	 * index and returns true. It returns false for a null list or no match. pageUrl must not be
	 * null, since equals is called on it.
	 */
	private boolean _findPageInQueueAndOpen(String pageUrl) {
		List<QueueEntity> entities = _mainPagerAdapter.getEntities();
		if (entities == null) {
			return false;
		}

		for (int i = 0; i < entities.size(); i++) {
			if (pageUrl.equals(entities.get(i).getUrl())) {
				_viewPager.setCurrentItem(i, true);
				return true;
			}
		}

		return false;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSearchClickedEvent(SearchClickedEvent searchClickedEvent) {
		if (_slidingMenu != null && _slidingMenu.isMenuShowing()) {
			_slidingMenu.toggle();
		}

		// The bottom tabs are animated away before search appears; onBackPressed reverses both
		// steps.
		_tabHelper.animateBottomTabs(true);
		_searchHelper.show();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPageByEvent(PageByEvent pageByEvent) {
		int currentItemIndex = _viewPager.getCurrentItem();
		// Moves relative to the current page, and a negative count moves backwards. Example:
		// current item 5 with getPagesNumber() 2 animates to item 7.
		_viewPager.setCurrentItem(currentItemIndex + pageByEvent
				                                             .getPagesNumber(),
		                          true);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onInvalidateContentEvent(DniResultsClickedEvent invalidateContentEvent) {
		if (_toolbarThemeHelper != null) {
			_toolbarThemeHelper.onThemeChanged();
		}

		if (_searchHelper != null) {
			_searchHelper.refreshUI();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDrawerEvent(DrawerEvent drawerEvent) {
		// Toggles only when the current state differs from the requested one, so a repeated
		// DrawerEvent asking for the same state does nothing.
		if (_slidingMenu != null && _slidingMenu.isMenuShowing() != drawerEvent.getOpen()) {
			_slidingMenu.toggle();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		boolean ret = super.onPrepareOptionsMenu(menu);

		final android.view.MenuItem accountMenu = menu.findItem(R.id.action_my_settings);
		if (accountMenu != null) {

			// When _rightArrow is absent from the layout, the account item keeps the visibility it
			// was inflated with.
			if (_rightArrow != null) {
				// show user settings button only when the right arrow is not visible
				accountMenu.setVisible(_rightArrow.getVisibility() != View.VISIBLE);
			}

			// The icon shows whether the follow service reports a linked user.
			accountMenu.setIcon(_followService.isUserLinked() ? _iconAccountInDrawable : _iconAccountOutDrawable);
		}

		return ret;
	}

	/**
	 * Create menu items
	 *
	 * @param menu menu
	 * @return result of the super implementation
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);

		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Builds the pager's page list. For Utils.isNieuws() it uses the content service's entity
	 * queue, or an empty list when there is none; otherwise it makes one QueueEntity per menu
	 * section. With no menu it logs and returns after creating the adapter, before entities are
	 * set or the pager gets an adapter.
	 */
	protected void _setSectionsAdapter() {
		_mainPagerAdapter = new MainPagerAdapterFlavored(getSupportFragmentManager());

		List<QueueEntity> entities = new ArrayList<>();
		if (Utils.isNieuws()) {
			if (_contentService.getEntityQueue() != null) {
				// RTL Nieuws has EntityQueue
				entities = _contentService.getEntityQueue().getEntities();
			}
		} else {
			// Map sections into entities
			Menu rtlMenu = _contentService.getMenu();
			if (rtlMenu == null) {
				Timber.e("Menu is empty!!");
				return;
			}
			for (MenuItem section : rtlMenu.getSections()) {
				entities.add(new QueueEntity(section.getUrl(), section.getTitle(), section.getMetadata()));
			}
		}

		_mainPagerAdapter.setEntities(entities);

		// The pager is given the wrapper around _mainPagerAdapter, not the adapter itself.
		final InfinitePagerAdapter wrappedAdapter = new InfinitePagerAdapter(_mainPagerAdapter);
		_viewPager.setAdapter(wrappedAdapter);
		if (getSupportActionBar() != null) {
			// The page title is hidden because the toolbar shows other content.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}


	@Override
	public void onListScrolled(int newOffset, int lastOffset) {
		super.onListScrolled(newOffset, lastOffset);
		// Only the new offset is forwarded to the tab helper, which uses it to react to list
		// scrolling.
		_tabHelper.onListScrolled(newOffset);
	}

	@Override
	public void onListReleased() {
		// Delegates only to the tab helper; the superclass method is not called.
		_tabHelper.onListReleased();
	}

	/**
	 * Adobe title of the last section that had metadata; it stays null until the first one, so no
	 * swipe is tracked for it.
	 */
	private String _prevAdobeTitle = null;

	@Override
	public void onSectionShown(Section section) {
		super.onSectionShown(section);

		// Sections without metadata, such as the empty Section passed when the overlay closes,
		// skip both the tab colour and swipe tracking. Example: previous title "A" and new title
		// "B" track "Swipe" with "A naar B"; the same title twice tracks nothing.
		if (section != null && section.getMetadata() != null) {
			final int color = section.getMetadata().getTheme().getColor(this);
			_tabHelper.setBottomTabsIndicatorColor(color);
			if (_prevAdobeTitle != null && !_prevAdobeTitle.equals(section.getAdobeTitle())) {
				trackerService.trackUserInteraction("Swipe", String.format("%s naar %s", _prevAdobeTitle, section.getAdobeTitle()), null);
			}
			_prevAdobeTitle = section.getAdobeTitle();
		}

		// A new PagingIntroHelper is built on every call and is not stored.
		new PagingIntroHelper(this);
	}
}
