/*
 * Shows one or more content pages in a swipeable pager and opens it at the page whose URL alias
 * was requested. The static start methods put the alias, the page list, a HandleLinkAs value and
 * optional data into the intent. onCreate reads them back, restores them after recreation, builds
 * the pager adapter and selects the page. PlayerHelper follows pause and resume, list scrolls and
 * fullscreen changes. The translucent header helper exists only when Utils.isBlvd() is false, and
 * it follows menu preparation, scrolling and the node or section being shown.
 */
package nl.elletec.rng.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import javax.inject.Inject;

import nl.elletec.rng.HandleLinkAs;
import nl.elletec.rng.MainActivityFlavored;
import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.events.ShareClickedEvent;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.nodes.adapters.DetailPagerAdapter;
import nl.elletec.rng.nodes.adapters.DetailPagerAdapterFlavored;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.video.PlayerHelper;
import nl.elletec.rng.widget.LockableViewPager;
import nl.elletec.rng.widget.TranslucentHeaderAnimationHelper;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DetailActivity extends BaseActivity {

    private static final String MOCKED_NODE = null;

    @Inject
    protected EventBus _bus;

    @Inject
    protected FollowService _followService;

    @Inject
    protected ConfigService _configService;

    @Inject
    protected TrackerService _trackerService;

    /**
     * Created at the end of onCreate. The lifecycle, fullscreen and scroll callbacks use it
     * without a null check, so they rely on onCreate having run.
     */
    private PlayerHelper _playerHelper;

    @BindView(R.id.statusBarBackground)
    protected View _statusBarBackground;

    @BindView(R.id.toolbar)
    protected Toolbar _toolbar;

    @BindView(R.id.toolbarLayout)
    protected View _toolbarLayout;

    @BindView(R.id.toolbarLayoutTranslucent)
    protected View _toolbarLayoutTranslucent;

    @BindView(R.id.toolbarContainer)
    protected FrameLayout _toolbarContainer;

    @BindView(R.id.pager)
    protected ViewPager _viewPager;

    private DetailPagerAdapter _detailPagerAdapter;

    private String _urlAlias;

    /**
     * onCreate always leaves this list non-null and containing _urlAlias, and onSaveInstanceState
     * stores it so it survives recreation.
     */
    private ArrayList<String> _pageUrls = null;

    /**
     * Null when Utils.isBlvd() is true, which is why every use below checks for null first.
     */
    private TranslucentHeaderAnimationHelper _translucentHeaderAnimationHelper;

    private Bundle _optionalData = null;


    @Optional @OnClick({R.id.toolbarIcon, R.id.homeIcon})
      public void onToolbarIconClicked() {

          Intent intent = new Intent(this, MainActivityFlavored.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
          startActivity(intent);

          finish();
      }

    /**
     * Opens a single page, with no page list and HandleLinkAs.UNKNOWN.
     */
    public static void start(Activity activity, String urlAlias) {
        start(activity, urlAlias, null);
    }

    public static void start(Activity activity, String urlAlias, ArrayList<String> pageUrls) {
        start(activity, urlAlias, pageUrls, HandleLinkAs.UNKNOWN);
    }

    /**
     * onCreate reads the same keys written here (urlAlias, handleLinkAs, nodeUrlsList), so
     * renaming a key on one side alone breaks the hand-off.
     */
    public static void start(Activity activity, String urlAlias, ArrayList<String> pageUrls, HandleLinkAs handleLinkAs) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("urlAlias", urlAlias);
        intent.putExtra("handleLinkAs", handleLinkAs);
        intent.putStringArrayListExtra("nodeUrlsList", pageUrls);
        activity.startActivity(intent);
    }

    /**
     * This variant always marks the link as a node and attaches optionalData, which onCreate
     * passes on to the pager adapter.
     */
    public static void start(Activity activity, String urlAlias, ArrayList<String> pageUrls, Bundle optionalData) {
        Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("handleLinkAs", HandleLinkAs.NODE);
        intent.putExtra("urlAlias", urlAlias);
        intent.putExtra("optionalData", optionalData);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        // Views are bound before injection and before the toolbar is used. _toolbar is an optional
        // binding, so it may be null here.
        ButterKnife.bind(this);
        applyWindowInsetsTo(findViewById(R.id.main_content));

        // Injection runs only after super.onCreate and view binding, so the injected services are
        // not yet set for anything earlier in this method.
        RngApplication.get(this).component().inject(this);

        if (_toolbar != null)
                setSupportActionBar(_toolbar);

        // After recreation, the saved alias and page list are copied back into the intent. The
        // single intent read below then covers both a fresh start and a restore.
        if (savedInstanceState != null) {
            getIntent().putExtra("urlAlias", savedInstanceState.getString("urlAlias"));
            getIntent().putExtra("nodeUrlsList", savedInstanceState.getStringArrayList("nodeUrlsList"));
        }

        if (getSupportActionBar() != null) {
            // The back arrow is black on a white header and white otherwise.
            int drawable = isWhiteHeader() ? R.drawable.ic_arrow_back_black : R.drawable.ic_arrow_back_white;
            getSupportActionBar().setHomeAsUpIndicator(drawable);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        HandleLinkAs handleLinkAs = HandleLinkAs.UNKNOWN;
        if (getIntent() != null) {
            handleLinkAs = (HandleLinkAs) getIntent().getSerializableExtra("handleLinkAs");

            _urlAlias = getIntent().getStringExtra("urlAlias");
            // The alias is recorded as a Crashlytics custom key, so crash reports show which page
            // was open.
            FirebaseCrashlytics.getInstance().setCustomKey("NodeUrlAlias", _urlAlias);

            _pageUrls = getIntent().getStringArrayListExtra("nodeUrlsList");
            _optionalData = getIntent().getBundleExtra("optionalData");
        }

        _detailPagerAdapter = new DetailPagerAdapterFlavored(getSupportFragmentManager(), handleLinkAs);
        // Keeps one page on each side of the current page alive.
        _viewPager.setOffscreenPageLimit(1);

        int selectedPageIndex = 0;
        // Example: with pages [a, b, c] and alias b, index 1 is selected. With no list, or a list
        // that lacks the alias, the list becomes just [alias] and index 0 is shown.
        if (_pageUrls != null && _pageUrls.indexOf(_urlAlias) != -1){
            selectedPageIndex = _pageUrls.indexOf(_urlAlias);
        }
        else{
            _pageUrls = new ArrayList<String>();
            _pageUrls.add(_urlAlias);
        }

        // The adapter gets its pages and optional data before it is attached to the pager. The
        // page is selected only after attaching, because setCurrentItem needs the adapter in
        // place.
        _detailPagerAdapter.setNodesUrls(_pageUrls);
        _detailPagerAdapter.setOptionalData(_optionalData);
        _viewPager.setAdapter(_detailPagerAdapter);

        _viewPager.setCurrentItem(selectedPageIndex);

        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        _playerHelper = new PlayerHelper(this);

        if (!Utils.isBlvd())
            _translucentHeaderAnimationHelper = new TranslucentHeaderAnimationHelper(this);

        _toolbarThemeHelper = new ToolbarThemeHelper(this);
    }

    @Override
    protected void onPause() {
        _playerHelper.onActivityPaused();

        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        _playerHelper.onActivityResumed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves exactly the two values that onCreate copies back into the intent. handleLinkAs and
        // optionalData are not saved here; after recreation they are read from the activity's
        // intent.
        outState.putString("urlAlias", _urlAlias);
        outState.putStringArrayList("nodeUrlsList", _pageUrls);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }



    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The header helper, when present, receives the menu after the base class has prepared it,
        // and the base result is returned unchanged.
        boolean result = super.onPrepareOptionsMenu(menu);

        if (_translucentHeaderAnimationHelper != null)
            _translucentHeaderAnimationHelper.onPrepareOptionsMenu(menu);

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // Share is not handled here. It is posted on the bus for whichever subscriber handles
            // ShareClickedEvent.
            _bus.post(new ShareClickedEvent());

            return true;
        }

        if (id == android.R.id.home) {
            // The up arrow goes through onBackPressed, so in landscape on a phone it leaves
            // fullscreen instead of closing the screen.
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Intercept the Back button when in FullScreen mode, and get out of the fullscreen mode instead.
     */
    @Override
    public void onBackPressed() {
        // Tablets always take the normal back path, even in landscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && !isTablet)
            exitFullscreen();
        else
            super.onBackPressed();
    }

    @Override
    public void enterFullscreen() {
        super.enterFullscreen();

        if (_statusBarBackground != null)
            _statusBarBackground.setVisibility(View.GONE);

        if (_toolbarLayout != null)
            _toolbarLayout.setVisibility(View.GONE);

        if (_toolbarLayoutTranslucent != null)
            _toolbarLayoutTranslucent.setVisibility(View.GONE);

        // Paging is locked only when the pager is a LockableViewPager, so swipes cannot change the
        // page while in fullscreen.
        if (_viewPager instanceof LockableViewPager)
            ((LockableViewPager)_viewPager).setPagingEnabled(false);

        // The player switch is posted, so it runs after this method returns and the visibility
        // changes above have been applied.
        _viewPager.post(() -> _playerHelper.enterFullScreen());
    }

    @Override
    public void exitFullscreen() {
        super.exitFullscreen();

        if (_statusBarBackground != null)
            _statusBarBackground.setVisibility(View.VISIBLE);

        if (_toolbarLayout != null)
            _toolbarLayout.setVisibility(View.VISIBLE);

        if (_toolbarLayoutTranslucent != null)
            _toolbarLayoutTranslucent.setVisibility(View.VISIBLE);

        // The player change is posted, but paging is re-enabled immediately.
        _viewPager.post(() -> _playerHelper.exitFullscreen());

        if (_viewPager instanceof LockableViewPager)
            ((LockableViewPager)_viewPager).setPagingEnabled(true);
    }

    @Override
    public void onListScrolled(int previousScrollState, int newScrollState) {
        // The same scroll states go to the player and, when it exists, to the header helper.
        _playerHelper.onListScrolled(previousScrollState, newScrollState);

        if (_translucentHeaderAnimationHelper != null)
            _translucentHeaderAnimationHelper.onListScrolled(previousScrollState, newScrollState);
    }

    @Override
    public void onBreakingNewsDismissed(int newsBarHeight) {
        // Calls moveUp on the player with the height of the dismissed news bar.
        _playerHelper.moveUp(newsBarHeight);
    }

    @Override
    public void startPlayer(String fullMedia, int xPos, int yPos, int width, int height, boolean fullScreen) {
        _playerHelper.startPlayer(fullMedia, xPos, yPos, width, height, fullScreen);
    }

    @Override
    public void onNodeShown(final Node node) {
        super.onNodeShown(node);

        // The base handling runs even for a null node; only the header and section updates below
        // are skipped.
        if (node == null)
            return;

        if (_translucentHeaderAnimationHelper != null){
            // A node without a transparent toolbar forces a solid one.
            boolean forceSolidToolbar = !Utils.hasTransparentToolbar(this, node);
            Timber.i("VIDEOTOOLBAR - Will force Solid Toolbar? = " + forceSolidToolbar );
            _translucentHeaderAnimationHelper.forceSolidToolbar(forceSolidToolbar);
        }

        // The node's section goes straight to the base onSectionShown, not to the override in this
        // class.
        super.onSectionShown(node.getSection());
    }

    @Override
    public void onSectionShown(final Section section) {
        super.onSectionShown(section);
        //force solid toolbar in case of color modes
        if (_translucentHeaderAnimationHelper != null && Utils.hasColorModes()){
            Timber.i("VIDEOTOOLBAR - Will force toolbar on section shown");
            _translucentHeaderAnimationHelper.forceSolidToolbar(true);
        }
    }
}
