/*
 * Drives the activity's top and bottom tab bars around one ViewPager. The constructor injects
 * services, binds views and resources, and registers on the EventBus. setup() then links the top
 * tabs to the pager and builds up to five bottom tabs from the content service's menu sections.
 * Bottom-tab taps post MenuItemClickedEvent, page changes select the bottom tab whose section URL
 * matches the shown queue entity, and InvalidateContentEvent repaints both bars for the current
 * color mode. The bar's height and slide offset come from _controlBarHeight, and destroy() must
 * run to leave the bus.
 */
package nl.elletec.rng.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.ModifiedTabLayout;
import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.colormode.ColorModeStyle;
import nl.elletec.rng.data.entity.Menu;
import nl.elletec.rng.data.entity.MenuItem;
import nl.elletec.rng.data.entity.QueueEntity;
import nl.elletec.rng.events.HighlightTabEvent;
import nl.elletec.rng.events.InvalidateContentEvent;
import nl.elletec.rng.events.MenuItemClickedEvent;
import nl.elletec.rng.events.ScrollToTopEvent;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.TrackerService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabHelper
{
    @BindView(R.id.main_content) protected View _mainContent;
    @BindView(R.id.bottomTabLayout) protected ModifiedTabLayout    _bottomTabLayout;
    @BindView(R.id.topTabs)         protected RecyclerTabLayout     _topTabs;
    @BindView(R.id.pager)           protected ViewPager             _viewPager;
    @BindView(R.id.leftTabsGradient) protected View                 leftTabsGradient;
    @BindView(R.id.rightTabsGradient) protected View                rightTabsGradient;

    @BindColor(R.color.bottom_menu_icon_selected)       protected int _bottomMenuIconSelected;
    @BindColor(R.color.bottom_menu_icon_selected_dark)  protected int _bottomMenuIconSelectedDark;
    @BindColor(R.color.bottom_menu_icon_default)        protected int _bottomMenuIconDefault;
    @BindColor(R.color.colorPrimary)                    protected int _primaryColor;
    @BindColor(R.color.bottom_tab_text_default)         protected int _bottomTabTextDefault;
    @BindColor(R.color.bottom_menu_background_color)         protected int _bottomMenuBackgroundColor;
    @BindColor(R.color.bottom_menu_background_color_dark)    protected int _bottomMenuBackgroundColorDark;

    @BindDimen(R.dimen.menu_item_text_size) protected int _menuItemTextSize;
    @BindDimen(R.dimen.bottom_tabs_height_without_controlbar)   protected int _bottomTabsHeightWithoutControlbar;

    @Inject protected Picasso _picasso;
    @Inject protected EventBus _bus;
    @Inject protected ContentService _contentService;
    @Inject protected TrackerService _trackerService;

    private BaseMainActivity _activity;
    /**
     * Bottom inset in pixels. It stays null until the first window insets arrive or
     * _getBottomTabsHeight falls back to the default dimension, and it is never changed after
     * that.
     */
    private Integer _controlBarHeight = null;
    private static final int MAX_BOTTOM_TABS = 5;

    public TabHelper(BaseMainActivity activity)
    {
        _activity = activity;

        // Injection must come before register, since _bus is null until the component fills it.
        // Binding throws if the activity's layout lacks the required main_content or pager views,
        // so the layout has to be set first.
        RngApplication.get(activity).component().inject(this);
        ButterKnife.bind(this, activity);
        _bus.register(this);
    }

    /**
     * Call once after construction; a second call would add another set of bottom tabs and
     * listeners.
     */
    public void setup()
    {
        _setupTobTabs();
        _setupBottomTabs();
    }

    private void _setupTobTabs()
    {
        // Each top-tab click is reported to the tracker as "Topmenu" together with the clicked
        // title.
        _topTabs.setItemClickListener(title -> _trackerService.trackUserInteraction(
                "Topmenu", title, null
        ));

        _topTabs.setUpWithViewPager(_viewPager);

        // Applies the current color mode to the freshly attached top tabs; the handler never reads
        // its event argument, so null is fine.
        onInvalidateContentEvent(null);
    }

    private void _setupBottomTabs()
    {
        if (_bottomTabLayout != null)
        {
            // Tablets hide the bar but still get its tabs and listeners built below, so selection
            // syncing continues while hidden.
            if (_activity.getResources().getBoolean(R.bool.isTablet))
            {
                _bottomTabLayout.setVisibility(View.GONE);
            }

            Menu menu = _contentService.getMenuFlow().getValue();

            // Without a loaded menu, no tabs and no tab, page or insets listeners are installed,
            // and nothing here retries later.
            if (menu == null)
            {
                return;
            }

            final List<MenuItem> sections = menu.getSections();

            // restrict bottom tabs to 5 options
            int max = sections.size() > MAX_BOTTOM_TABS ? MAX_BOTTOM_TABS : sections.size();

            // Seven sections give five tabs and three give three; tab index i always matches
            // sections index i, which both listeners rely on.
            for (int i = 0; i < max; i++)
            {
                MenuItem item = sections.get(i);

                View customView = LayoutInflater
                    .from(_activity)
                    .inflate(R.layout.bottom_tabs_item, _bottomTabLayout, false);

                TextView title = customView.findViewById(R.id.title);
                AppCompatImageView image = customView.findViewById(R.id.image);

                if (title != null)
                {
                    title.setText(item.getTitle());
                }

                // Tabs with an empty icon URL, or a layout without an image view, get no icon
                // load.
                if (!TextUtils.isEmpty(item.getIconUrl()) && image != null)
                {
                    _picasso.load(item.getIconUrl())
                            .fit()
                            .centerInside()
                            .priority(Picasso.Priority.LOW)
                            .config(Bitmap.Config.RGB_565)
                            .into(image);
                }

                _bottomTabLayout.addTab(_bottomTabLayout.newTab().setCustomView(customView));
            }

            // Tint tab 0 as selected up front; the listener added next only reacts to later
            // selections.
            _highlightImageAtPosition(0);

            _bottomTabLayout.addOnTabSelectedListener(new ModifiedTabLayout.OnTabSelectedListener()
            {
                // A position past the sections list yields a null menu item rather than an
                // exception. Only selections flagged selectPage post the sticky
                // MenuItemClickedEvent, which EventBus keeps so subscribers registering later
                // still receive it; other selections only retint icons.
                @Override
                public void onTabSelected(ModifiedTabLayout.Tab tab, boolean selectPage)
                {
                    // @fixme this handling of sections being <5 is kinda dirty
                    MenuItem menuItem = tab.getPosition() < sections.size() ? sections.get(tab.getPosition()) : null;

                    TabHelper.this._highlightImageAtPosition(tab.getPosition());

                    if (selectPage)
                    {
                        _bus.postSticky(new MenuItemClickedEvent(menuItem, MenuItemClickedEvent.Source.BOTTOM_TABS));
                    }
                }

                @Override
                public void onTabUnselected(ModifiedTabLayout.Tab tab)
                {
                }

                // Reselecting a tab always asks the content to scroll to top. When
                // Utils.isNieuws() holds, it also re-posts the section, non-sticky this time.
                @Override
                public void onTabReselected(ModifiedTabLayout.Tab tab)
                {
                    _bus.post(new ScrollToTopEvent(true));

                    if (Utils.isNieuws())
                    {
                        MenuItem menuItem = tab.getPosition() < sections.size() ? sections.get(tab.getPosition()) : null;

                        _bus.post(new MenuItemClickedEvent(menuItem, MenuItemClickedEvent.Source.BOTTOM_TABS));
                    }
                }

            });

            _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
            {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
                {
                    // NOOP
                }

                @Override
                public void onPageSelected(int position)
                {
                    // Maps the page back to a section. With 4 queue entities, page 6 reads entity
                    // 6 % 4 = 2, and every section whose URL equals that entity's URL has its tab
                    // selected with false. Tabs that are absent or already selected are skipped.
                    if (_contentService.getQueueFlow().getValue() != null)
                    {
                        List<QueueEntity> entities = _contentService.getQueueFlow().getValue().getEntities();

                        if (entities != null && !entities.isEmpty())
                        {
                            String url = entities.get(position % entities.size()).getUrl();

                            for (int i = 0; i < sections.size(); i++)
                            {
                                MenuItem item = sections.get(i);
                                if (item.getUrl() != null && item.getUrl().equals(url))
                                {
                                    ModifiedTabLayout.Tab tab = _bottomTabLayout.getTabAt(i);
                                    if (tab != null && !tab.isSelected())
                                    {
                                        tab.select(false);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state)
                {
                    // NOOP
                }
            });

            // The first insets received set _controlBarHeight and resize the bar. Once the field
            // is set, whether here or by the default in _getBottomTabsHeight, later insets are
            // ignored.
            _mainContent.setOnApplyWindowInsetsListener((v, insets) -> {
                if (_controlBarHeight == null)
                {
                    // get bottom insets
                    _controlBarHeight = insets.getSystemWindowInsetBottom();
                    _updateBotomTabs();
                }

                return insets;
            });
        }
    }

    /**
     * Height is base height plus control bar, and the same amount goes into bottom padding so tab
     * content sits above that inset: e.g. 56 + 48 px gives a 104 px bar with 48 px padding.
     * _controlBarHeight is always set before this runs, so the nested _getBottomTabsHeight call
     * returns without recursing.
     */
    private void _updateBotomTabs()
    {
        // resize bottom tabs height and padding
        _bottomTabLayout.getLayoutParams().height = _getBottomTabsHeight();
        _bottomTabLayout.setPadding(0, 0, 0, _controlBarHeight);
        _bottomTabLayout.requestLayout();
    }

    /**
     * Normally the selected icon gets a white SRC_ATOP filter and the others none. Under
     * Utils.isNieuws(), every icon is tinted with either the selected or the default color. An
     * index matching no tab, such as -1, leaves all icons unselected. With color modes, each tab
     * view's background also follows RngApplication.DARK_MODE_ON.
     */
    public void _highlightImageAtPosition(int selectedIndex)
    {
        int tabCount = _bottomTabLayout.getTabCount();

        for (int i = 0; i < tabCount; i++)
        {
            ModifiedTabLayout.Tab tab = _bottomTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null)
            {
                View imageView = tab.getCustomView().findViewById(R.id.image);

                boolean selected = (i == selectedIndex);
                if (imageView instanceof ImageView)
                {
                    ColorFilter colorFilter = selected ? new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) : null;

                    if (Utils.isNieuws())
                    {
                        int color = (selected) ? _bottomMenuIconSelected : _bottomMenuIconDefault;
                        colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }

                    ((ImageView) imageView).setColorFilter(colorFilter);
                }

                if (Utils.hasColorModes())
                {
                    tab.getCustomView().setBackgroundColor(RngApplication.DARK_MODE_ON ? _bottomMenuBackgroundColorDark : _bottomMenuBackgroundColor);
                }
            }
        }
    }

    /**
     * Slides the bar by accumulated scroll pixels, only when Utils.isNieuws() is false. With
     * height 150 and offset 40, scrollY 30 moves it to 70. scrollY -50 gives -10, outside the open
     * range (0, 150), so it stays at 40; the bar never lands exactly on either edge here, and
     * onListReleased settles it.
     */
    public void onListScrolled(int scrollY)
    {
        // bottom tabs animation
        if (_bottomTabLayout != null && !Utils.isNieuws())
        {
            // moving / translating element up and down, based on pixels scrolled
            float translation = _bottomTabLayout.getTranslationY() + scrollY;

            // try to keep within min bounds (0) (height scrolled = bottomTabsHeight
            if (translation > 0 && translation < _getBottomTabsHeight())
            {
                _bottomTabLayout.setTranslationY(translation);
            }
        }
    }

    /**
     * The threshold is integer half the height: at height 150, an offset of 76 animates fully
     * hidden to 150, while 75 animates back to 0.
     */
    public void onListReleased()
    {
        if (_bottomTabLayout != null && !Utils.isNieuws())
        {
            // scrolled past half the tab height: hide the tabs, otherwise show them.
            if (_bottomTabLayout.getTranslationY() > _getBottomTabsHeight() / 2)
            {
                _bottomTabLayout.animate().translationY(_getBottomTabsHeight()).start();
            }
            else
            {
                _bottomTabLayout.animate().translationY(0).start();
            }
        }
    }

    /**
     * calculate (init) height of all the bottom tabs (buttons and control bar height)
     */
    private int _getBottomTabsHeight()
    {
        // Falls back to the default dimension when no insets have arrived yet. The field is
        // assigned before _updateBotomTabs calls back into this method, so that nested call
        // returns straight away.
        if (_controlBarHeight == null)
        {
            _controlBarHeight = _activity.getResources().getDimensionPixelSize(R.dimen.default_control_bar_height);

            _updateBotomTabs();
        }

        return _bottomTabsHeightWithoutControlbar + _controlBarHeight;
    }

    /**
     * Changes the indicator color of the selected bottom tab.
     */
    public void setBottomTabsIndicatorColor(int color)
    {
        if (_bottomTabLayout != null)
        {
            _bottomTabLayout.setSelectedTabIndicatorColor(color);
        }
    }

    /**
     * Slides the bar one full height below its resting place when hide is true, otherwise back to
     * offset 0, regardless of Utils.isNieuws().
     */
    public void animateBottomTabs(boolean hide)
    {
        if (_bottomTabLayout != null)
        {
            _bottomTabLayout.animate().translationY(hide ? _getBottomTabsHeight() : 0).start();
        }
    }

    /**
     * Runs on the main thread and selects the tab at event.getPage() with false, the same flag the
     * page listener uses. The page number is used as the tab index directly.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHighlightTabEvent(HighlightTabEvent event)
    {
        /**
         * select bottom tab
         */
        if (_bottomTabLayout != null)
        {
            _bottomTabLayout.getTabAt(event.getPage()).select(false);
        }
    }

    /**
     * With no threadMode, EventBus delivers this on the posting thread. Re-highlighting the
     * selected tab repaints the tab backgrounds for the current mode.
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onInvalidateContentEvent(InvalidateContentEvent event)
    {
        /**
         * modify bottom tabs layout (if color modes are supported)
         */
        if (Utils.hasColorModes())
        {
            if (_bottomTabLayout != null)
            {
                int selectedPosition = _bottomTabLayout.getSelectedTabPosition();
                _highlightImageAtPosition(selectedPosition);
            }
        }

        /**
         * modify top tabs layout
         */
        if (_topTabs != null && _topTabs.getAdapter() != null)
        {
            // The cast expects the adapter installed by setUpWithViewPager to be
            // RecyclerTabLayout's DefaultAdapter; any other adapter type throws
            // ClassCastException.
            RecyclerTabLayout.DefaultAdapter topTabsAdapter = (RecyclerTabLayout.DefaultAdapter) _topTabs.getAdapter();

            /**
             * the top tabs adapter gets its selected color set explicitly for every mode
             */
            if (Utils.isNieuws())
            {
                // Here the selected color, both fading edges and the bar background all follow
                // dark mode. ColorModeStyle supplies a color resource id, which is resolved
                // through the activity.
                topTabsAdapter.setTabSelectedColor(RngApplication.DARK_MODE_ON ? Color.WHITE : Color.BLACK);
                if (leftTabsGradient != null)
                {
                    leftTabsGradient.setBackgroundResource((RngApplication.DARK_MODE_ON) ? R.drawable.top_tabs_fading_edge_dark : R.drawable.top_tabs_fading_edge_light);
                }

                if (rightTabsGradient != null)
                {
                    rightTabsGradient.setBackgroundResource((RngApplication.DARK_MODE_ON) ? R.drawable.top_tabs_fading_edge_dark : R.drawable.top_tabs_fading_edge_light);
                }

                ColorModeStyle colorModeStyle = ColorModeManager.Companion.getColorModeStyle();
                _topTabs.setBackgroundColor(_activity.getResources().getColor(colorModeStyle.getContentBackgroundColor()));
            }
            else
            {
                // @todo fix this dirty code
                // per brand (logo color) for blvd
                if (Utils.isBlvd())
                {
                    topTabsAdapter.setTabSelectedColor(Color.BLACK);
                }

                else
                {
                    topTabsAdapter.setTabSelectedColor(Color.WHITE);
                }
            }

            // Rebinds the visible tab views so the new selected color shows.
            topTabsAdapter.notifyDataSetChanged();
        }
    }

    public void destroy()
    {
        // Until this runs, the bus holds the helper, and through _activity the activity, and keeps
        // delivering events to it.
        _bus.unregister(this);
    }
}
