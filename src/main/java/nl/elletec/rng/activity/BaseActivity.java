/*
 * Shared base for the app's screens. On create it lays content behind the system bars and locks
 * phones to portrait. Between onResume and onPause it holds an event-bus registration, a local
 * broadcast receiver and the static resumed flag. Broadcasts with the in-app notification action
 * slide a popup in at the top of the first content child; a tap or the close button removes it,
 * and onPause also clears it. Injected services arrive through InjectableActivity, and empty hook
 * methods let subclasses react to lists, tabs, players and shown content.
 */
package nl.elletec.rng.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.billing.BillingManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import nl.elletec.rng.events.error.ErrorEvent;

import logging.Logger2;

import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.utils.CrashLogger;
import nl.elletec.rng.utils.SearchHelper;
import nl.elletec.rng.utils.ToolbarThemeHelper;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rtlnieuws.R;

import app.subscriptions.SubscriptionManager;

public abstract class BaseActivity extends InjectableActivity {
    private static final String TAG = "nl.elletec.rng.activity.e";
    /**
     * Static and shared by every BaseActivity: it is set true in onResume and false in onPause, so
     * it reflects the latest of those calls across all screens.
     */
    public static boolean resumed = false;
    public AnalyticsTracker settings;
    protected boolean isTablet;
    public BillingManager userSession;
    protected SubscriptionManager subscriptionManager;
    protected EventBus notifier;
    protected AppConfig analyticsService;
    protected ConsentService pushService;
    protected AlertDialog problemDialog;
    /**
     * Extra pixels added to the popup's slide. The slide ends with the popup's top margin equal to
     * this value.
     */
    protected int popupOffset;
    /**
     * Set by the screens that theme their toolbar (DetailActivity, BaseMainActivity); null
     * elsewhere.
     */
    protected ToolbarThemeHelper _toolbarThemeHelper;
    /**
     * Set by BaseMainActivity on Nieuws; null elsewhere.
     */
    protected SearchHelper _searchHelper;
    /**
     * The old graph's ad-free manager, set when a screen injects itself through
     * RngApplication.component(); null on screens that do not.
     */
    protected AdFreeManager adFreeManager;
    /**
     * The old graph's tracker, which the older screens (BaseMainActivity and its kind) call; set
     * with the ad-free manager, null on screens that do not inject themselves that way.
     */
    protected TrackerService trackerService;
    /**
     * Registered only between onResume and onPause, for the in-app notification action, and turns
     * each broadcast it gets into a popup.
     */
    private BroadcastReceiver inAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showInAppNotification(intent);
        }
    };

    /**
     * Removes the breaking-news popup from the first child of the content root, if it is there.
     * Any exception, such as a missing content root, is logged rather than thrown, so onPause
     * always carries on.
     */
    private void removeBreakingNewsPopup() {
        try {
            ViewGroup rootView = findViewById(android.R.id.content);
            ViewGroup topParent = (ViewGroup) rootView.getChildAt(0);
            if (topParent != null) {
                View view = topParent.findViewById(R.id.breakingNewsPopup);
                if (view != null) {
                    topParent.removeView(view);
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(TAG, "Error when hiding notification", e);
        }
    }

    /**
     * Subscribes each id in the subscriptionsList extra; a null intent, a missing extra or an
     * empty array does nothing. It runs on every resume with the same launch intent, so the same
     * ids are passed to subscribe again each time.
     */
    private void subscribeFromIntent(Intent intent) {
        if (intent != null) {
            String[] ids = intent.getStringArrayExtra("subscriptionsList");
            if (ids != null && ids.length > 0) {
                for (String id : ids) {
                    subscriptionManager.subscribe(id, null);
                }
            }
        }
    }

    /**
     * Tags crash reports with the section title under the key Section. A null section or title
     * leaves the previous value in place.
     */
    public void setCrashlyticsSection(Section section) {
        if (section != null && section.getTitle() != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("Section", section.getTitle());
        }
    }

    /**
     * Lets content draw behind the status and navigation bars while keeping the layout stable;
     * applyWindowInsetsTo adds the top inset back as padding where it is needed.
     */
    protected void setFullscreenUi() {
        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                );
    }

    public void onNodeSelected(Node node) {

    }

    public void onItemUpdated(String itemId, int channelImage, int inChannelNum, int parentChannelNum, int parentChannelImage, boolean fromStore, int newVersion) {

    }

    /**
     * Whenever insets are applied, gives each view a top padding equal to the current top system
     * inset and keeps its other paddings.
     */
    protected void applyWindowInsetsTo(View... views) {
        for (int i = 0; i < views.length; i++) {
            final View v = views[i];
            v.setOnApplyWindowInsetsListener((view, insets) -> {

                view.setPadding(view.getPaddingLeft(), insets.getSystemWindowInsetTop(),
                        view.getPaddingRight(), view.getPaddingBottom());

                // consume the insets when there is only a single view
                if (views.length - 1 == 0) {
                    return insets.consumeSystemWindowInsets();
                } else {
                    // With two or more views the insets are passed on unchanged, so every listener
                    // sees the same top inset.
                    return insets;
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreenUi();
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // The isTablet resource decides whether the screen is locked to portrait. An
        // IllegalStateException from setting the orientation is logged instead of ending the
        // screen.
        if (!isTablet) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (IllegalStateException ex) {
                Logger2.exception(ex);
            }
        }
    }

    @Override
    protected void onPause() {
        // Mirrors onResume in reverse: the receiver and bus registrations are dropped and any
        // popup is removed before the platform pause, so no popup or bus event reaches a hidden
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(inAppReceiver);
        resumed = false;
        removeBreakingNewsPopup();
        notifier.unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Registrations happen after the platform resume. notifier must already be injected at
        // this point, because a null bus would throw here.
        super.onResume();
        resumed = true;
        notifier.register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(
                inAppReceiver, new IntentFilter("showInAppNotificationAction")
        );
        subscribeFromIntent(getIntent());
    }

    /**
     * Builds the popup from the title, summary, url and channelName extras and picks the breaking
     * layout when isBreaking is true. Nothing is shown unless the first child of the content root
     * is a RelativeLayout, because the popup is positioned with RelativeLayout parameters.
     */
    protected void showInAppNotification(Intent intent) {
        final String title = intent.getStringExtra("title");
        final String summary = intent.getStringExtra("summary");
        final String currentUrl = intent.getStringExtra("url");
        final String channelName = intent.getStringExtra("channelName");
        boolean isBreaking = intent.getBooleanExtra("isBreaking", false);
        ViewGroup rootView = findViewById(android.R.id.content);
        ViewGroup topParent = (ViewGroup) rootView.getChildAt(0);
        if (topParent != null && topParent instanceof RelativeLayout) {
            final int yTopMargin = getResources().getDimensionPixelSize(R.dimen.in_app_notification_popup_height);

            int layoutId;
            if (isBreaking) {
                layoutId = R.layout.in_app_notification_breaking;
            } else {
                layoutId = R.layout.in_app_notification_non_breaking;
            }
            // Inflated without attaching, so it can be added below with its own full-width
            // parameters.
            final View popupView = getLayoutInflater().inflate(layoutId, topParent, false);

            TextView summaryView = popupView.findViewById(R.id.summaryView);
            TextView titleView = popupView.findViewById(R.id.titleView);

            UrlUtils.setTextOrHide(summaryView, summary);
            UrlUtils.setTextOrHide(titleView, title);

            popupView.findViewById(R.id.closeButton).setOnClickListener(view -> dismissNotification(topParent, popupView, view));

            popupView.setOnClickListener(view -> onNotificationClicked(topParent, popupView, currentUrl, title, channelName, view));

            final RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Kept hidden until the first animation frame sets its margin, so it is never drawn at
            // its resting place first.
            popupView.setVisibility(View.INVISIBLE);
            topParent.addView(popupView, layoutParams);

            final int offset = yTopMargin + popupOffset;

            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    popupView.setVisibility(View.VISIBLE);
                    // The margin runs from minus the in_app_notification_popup_height dimension to
                    // popupOffset. For example, a height of 100 px and a popupOffset of 20 give an
                    // offset of 120, and the margin moves from -100 to 20 over 500 ms.
                    layoutParams.topMargin = -yTopMargin + (int) (offset * interpolatedTime);
                    popupView.setLayoutParams(layoutParams);
                }
            };

            animation.setDuration(500);
            popupView.startAnimation(animation);
        }
    }

    /**
     * Removes the popup before opening its url, then reports the click with the notification's
     * title and channel name.
     */
    private void onNotificationClicked(ViewGroup topParent, View popupView, String currentUrl, String title, String channelName, View view) {
        topParent.removeView(popupView);
        UrlUtils.openLink(BaseActivity.this, currentUrl);
        settings.trackPushClick(title, channelName);
    }

    /**
     * Only removes the popup; nothing is tracked for a dismissal.
     */
    private static void dismissNotification(ViewGroup topParent, View popupView, View v) {
        topParent.removeView(popupView);
    }

    public boolean isWhiteHeader() {
        return this.getResources().getBoolean(R.bool.isWhiteHeaderTheme);
    }

    public void onTabSelected(int i) {
        // Subclasses should override
    }

    public void onGridScrolled(int dy, int dx, GridLayoutManager gridLayoutManager) {
        // Subclasses should override
    }

    /**
     * A list on this screen scrolled by dy; scrollY is its total offset.
     */
    public void onListScrolled(int dy, int scrollY) {
        // Subclasses should override
    }

    /**
     * The finger left a list on this screen.
     */
    public void onListReleased() {
        // Subclasses should override
    }

    /**
     * A node is on screen; null when the screen shows none.
     */
    public void onNodeShown(Node node) {
        // Forwards to onNodeSelected, so a subclass that overrides that method also hears about
        // shown nodes, including null.
        onNodeSelected(node);
    }

    /**
     * A section is on screen; Crashlytics is told which one.
     */
    public void onSectionShown(Section section) {
        setCrashlyticsSection(section);
    }

    public void onBreakingNewsDismissed(int newsBarHeight) {
        // Subclasses should override
    }

    public void startPlayer(String fullMedia, int xPos, int yPos, int width, int height, boolean fullScreen) {
        // Subclasses should override
    }

    public void enterFullscreen() {
        // Subclasses should override
    }

    public void exitFullscreen() {
        // Subclasses should override
    }

    /**
     * A list on this screen changed its scroll state (RecyclerView.SCROLL_STATE_*).
     */
    public void onScrollStateChanged(int newState) {
        // Subclasses should override
    }

    /**
     * Only one problem dialog is kept: a dialog that is showing is dismissed before the new one
     * replaces it. Without a listener, OK finishes the screen, and the dialog cannot be cancelled,
     * so OK is the only way out. The dialog is built even while the screen is finishing, but it is
     * shown only when the screen is not.
     */
    public void showErrorDialog(String message, DialogInterface.OnClickListener listener) {
        if (problemDialog != null && problemDialog.isShowing()) {
            problemDialog.dismiss();
        }

        DialogInterface.OnClickListener simple = (dialog, which) -> {
            finish();
        };

        problemDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.problem))
                .setMessage(message)
                .setPositiveButton("OK", listener == null ? simple : listener)
                .setCancelable(false)
                .create();

        if (!isFinishing()) {
            problemDialog.show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True only when an active network exists and is connected or connecting; with no active
        // network the result is false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Subscribe
    public void onErrorEvent(ErrorEvent ignored) {
        throw null;
    }

    public void onNetworkRestored() {

    }

    public Boolean isLoggedIn() {
        // Returns the billing session's isNotAdFree result, boxed; userSession must be injected
        // before this is called.
        return userSession.isNotAdFree();
    }
}
