/*
 * Start-up screen that waits for five separate readiness signals before moving on: menu loaded,
 * entity queue loaded, intro video finished, consent handled and ad-free status refreshed.
 * onCreate sets each flag's starting value for the app variant and starts the asynchronous work.
 * Every completion handler flips its own flag and calls launchIfReady, which only launches when
 * all five flags are true, so whichever signal arrives last triggers the launch. A missing network
 * or a failed fetch shows a retry dialog that runs _tryToFetchMenu again. A settings deep link can
 * hand off to another app before any of this starts, and a remote-config switch can replace the
 * launch with a migration dialog.
 */
package nl.elletec.rng.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.rx2.RxConvertKt;

import nl.elletec.rng.MainActivityFlavored;
import nl.elletec.rng.R;
import nl.elletec.rng.RngApplication;
import nl.elletec.rng.colormode.ColorModeManager;
import nl.elletec.rng.events.ConsentBannerHiddenEvent;
import nl.elletec.rng.events.ConsentDataLoadedEvent;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.CampaignService;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.TrackerService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.utils.MutedVideoView;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.widget.MoveToNieuwsDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class LoadActivity extends BaseActivity {

	@Inject protected ContentService _contentService;
	@Inject protected ConfigService _configService;
	@Inject protected CampaignService _campaignService;
	@Inject protected TrackerService _trackerService;
	@Inject protected FollowService _followService;
	@Inject protected AdFreeManager _adFreeManager;

	@BindView(R.id.video_view) @Nullable protected MutedVideoView _videoView;
	@BindView(R.id.rootView) @Nullable protected ViewGroup _rootView;
	@BindView(R.id.loadingSpinner) @Nullable protected View _loadingSpinner;

	/**
	 * Holds the ad-free refresh and the menu and queue subscriptions, so onDestroy can cancel all
	 * of them at once.
	 */
	private CompositeDisposable _disposables = new CompositeDisposable();
	private boolean _isMenuReady;
	/**
	 * Starts true because only the Nieuws path needs the queue; onCreate sets it to false there.
	 */
	private boolean _isEntityQueueReady = true;
	/**
	 * Starts true and is set to false only on paths that play the intro video; the video's
	 * completion listener sets it back.
	 */
	private boolean _isVideoCompleted = true;
	/**
	 * Set only by the two consent event handlers, so a launch always waits for one of them.
	 */
	private boolean _isConsentCheckPassed = false;
	private boolean _isAdFreeCheckReady = false;
	private static final String INTRO_VIDEO_SHOWN_KEY = "introVideoShown";
	private SharedPreferences _introPrefs;

	private Trace _trace;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Baseline for both the consent load duration and the total time shown in the
		// non-production toast.
		startTimeStamp = System.currentTimeMillis();

		// Initialise performance tracking trace
		_trace = FirebasePerformance.getInstance().newTrace("load_trace");
		_trace.start();

		setContentView(R.layout.activity_load);
		ButterKnife.bind(this);
		RngApplication.get(this).component().inject(this);

		_introPrefs = getSharedPreferences("introPreferences", Context.MODE_PRIVATE);

		if (Utils.isNieuws()) {
			_campaignService.checkInstallReferrer();
		}

		_configService.fetchRemoteConfig(this, null);

		pushService.refreshConsentSettings();

		if (Utils.hasColorModes()) {
			if (_rootView != null) {
				int sectionBackgroundColor = ColorModeManager.Companion.getColorModeStyle().getSectionBackgroundColor();
				_rootView.setBackgroundColor(getResources().getColor(sectionBackgroundColor));
			}
		}

		// Handle intent data
		Uri uri = getIntent().getData();
		// Only URIs that begin with the configured settings URL are handed to another app; any
		// other data URI falls through and is forwarded to the main screen in launch.
		if (uri != null && uri.toString().startsWith(_configService.getSettingsUrl())) // Settings deep link
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);

			// Try to open the uri with other apps
			List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(intent, 0);
			// The first resolving app that has a launch intent receives the URI, and this activity
			// then finishes and returns, skipping all the startup work below. If no app qualifies,
			// startup continues normally.
			for (ResolveInfo resolveInfo : resInfos) {
				String appPackageName = resolveInfo.activityInfo.packageName;

				// Don't restart the app
				if (appPackageName.startsWith("nl.elletec.rtlnieuws"))
					continue;

				try {
					Intent launchIntent = getPackageManager().getLaunchIntentForPackage(appPackageName);
					if (launchIntent == null)
						continue;

					launchIntent.setData(uri);
					startActivity(launchIntent);
					finish();
					return;
				}
				catch(ActivityNotFoundException ex)
				{
					// Skip the app
				}
			}
		}

		Utils.hasSoftKeys(this);

		// With ad-free mode off there is nothing to refresh, so the check counts as done at once.
		// Otherwise the refresh runs on the io scheduler and the flag is set on the main thread,
		// whatever value the refresh returns.
		if (!_adFreeManager.isAdFreeModeEnabled()) {
			_isAdFreeCheckReady = true;
		} else {
			_disposables.add(_adFreeManager.refreshAdFreeObservable()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(result -> {
						_isAdFreeCheckReady = true;
						launchIfReady();
					}));
		}

		if (Utils.isBlvd()) {
			_isVideoCompleted = false;
			_initVideoView();
		} else if (Utils.isNieuws()) {
			_isEntityQueueReady = false;
			// The Nieuws intro video plays only once. The preference is written before playback
			// starts, so a later start skips the video even if this one is closed before the video
			// ends.
			if (_introPrefs.getBoolean(INTRO_VIDEO_SHOWN_KEY, false)) {
				_isVideoCompleted = true;
				if (_videoView != null) {
					_videoView.setVisibility(View.GONE);
				}
			} else {
				_introPrefs.edit().putBoolean(INTRO_VIDEO_SHOWN_KEY, true).apply();
				_isVideoCompleted = false;
				_initVideoView();
			}
		}

		// This second config fetch carries a callback because the migration decision reads a
		// remote value. When the dialog is shown the menu is never fetched, so launchIfReady
		// cannot launch, and the dialog's dismiss ends the activity.
		if (Utils.isPlannedForDecommissionApp()) {
			_configService.fetchRemoteConfig(this, () -> {
				if (maybeShowMigrationScreen()) {
					// Nothing to do here; the dialog's close-listener will end this activity.
				} else {
					_tryToFetchMenu();
				}
			});
		} else {
			_tryToFetchMenu();
		}

		String token = FirebaseInstanceId.getInstance().getToken();

		Timber.d("Firebase token: %s", token);

		// Registration only logs its outcome; no readiness flag depends on it.
		if (!TextUtils.isEmpty(token)) {
			_followService.linkEndpoint(token, new FollowService.OnActionListener() {
				@Override
				public void onActionComplete() {
					Timber.d("Device registered as endpoint");
				}

				@Override
				public void onActionError(String error_message) {
					Timber.d("Error registering device as endpoint");
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		// Disposing here stops pending subscriptions from calling launchIfReady after the activity
		// is gone.
		if (_disposables != null) {
			_disposables.dispose();
		}
		_trace.stop();
		super.onDestroy();
	}

	private void _tryToFetchMenu() {

		Timber.v("Launch - Trying to fetch menu" + toString());

		// Each retry restarts only the fetches whose flags are still false, so a retry after a
		// queue failure does not fetch an already loaded menu again.
		if (isNetworkAvailable()) {
			// The content service fetches in the background and hands the menu and queue out through
			// its flows (the stored ones until the fetch answers); the first one there counts.
			if (!_isMenuReady) {
				_contentService.fetchMenu();
				// filterNotNull followed by firstOrError takes the first non-null menu, delivered
				// on the main dispatcher, and then unsubscribes. A flow that completes without
				// emitting one reaches the error branch.
				_disposables.add(RxConvertKt.asObservable(FlowKt.filterNotNull(_contentService.getMenuFlow()), Dispatchers.getMain()).firstOrError().subscribe(menu -> {
					_isMenuReady = true;
					Timber.v("Launch - Fetch menu ok!" + toString());
					launchIfReady();
				}, e -> {
					// An error offers a retry. _isMenuReady stays false.
					Timber.v("Launch - Fetch menu error" + toString());
					Timber.e(e, "Menu is empty!!" + toString());
					_offerRetry();
				}));
			}

			if (Utils.isNieuws() && !_isEntityQueueReady)
			{
				_contentService.fetchQueue();
				// Same first-non-null pattern for the queue, used only on Nieuws and only while
				// the queue is still missing.
				_disposables.add(RxConvertKt.asObservable(FlowKt.filterNotNull(_contentService.getQueueFlow()), Dispatchers.getMain()).firstOrError().subscribe(entityQueue -> {
					_isEntityQueueReady = true;
					Timber.v("Launch - Fetch Queue ok!" + toString());
					launchIfReady();
				}, e -> {
					Timber.v("Launch - Fetch Queue error" + toString());
					_offerRetry();
				}));
			}
		} else {
			_offerRetry();
		}
	}

	/**
	 * The no-connection dialog; its button tries the fetch again.
	 */
	private void _offerRetry() {
		showErrorDialog(getString(R.string.no_connection), (dialog, which) -> {
			_tryToFetchMenu();
		});
	}

	/**
	 * Launches the next screen once all startup checks have completed.
	 */
	private synchronized void launchIfReady() {
		// Example: on a build that is neither Nieuws nor Blvd, with ad-free off, the queue, video
		// and ad-free flags all start true. The launch then fires on whichever of the menu load or
		// the consent event arrives last.
		if (_isMenuReady && _isVideoCompleted && _isEntityQueueReady && _isConsentCheckPassed && _isAdFreeCheckReady) {
			if (_loadingSpinner != null) {
				_loadingSpinner.setVisibility(View.GONE);
			}

			launch();
		} else {
			Timber.w("Launch - Skipped launch due to not ready!: menuReady: %s, videoCompleted: %s, entityQueueReady: %s, Cookie wall ready: %s , ADFreeCheck ready: %s (from %s)", _isMenuReady, _isVideoCompleted, _isEntityQueueReady, _isConsentCheckPassed, _isAdFreeCheckReady, toString());
		}
	}

	private long startTimeStamp = 0;
	private String otTookString = "";

	private void launch() {

		// Outside production, a toast shows the consent load time and the milliseconds since
		// onCreate. otTookString stays empty if consent data never loaded.
		if (!Utils.isProd()) {
			Toast.makeText(this, otTookString + ", Splash: " + (System.currentTimeMillis() - startTimeStamp), Toast.LENGTH_LONG).show();
		}

		// On Nieuws builds, IntroActivity opens instead of the main screen until the "introShown"
		// preference is true.
		if (!_introPrefs.getBoolean("introShown", false) && Utils.isNieuws())
		{
			startActivity(new Intent(this, IntroActivity.class));
		}

		else
		{
			Intent intent = new Intent(this, MainActivityFlavored.class);
			// The original data URI and extras are passed on, so deep links and push payloads
			// reach the main screen. A "title" extra marks the start as a push click, which is
			// tracked together with its channel name.
			intent.setData(getIntent().getData());

			// Pass on any extras
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				intent.putExtras(getIntent().getExtras());

				String pushName = getIntent().getStringExtra("title");
				String channelName = getIntent().getStringExtra("channelName");
				if (pushName != null) {
					_trackerService.trackPushClickedEvent(pushName, channelName);
				}
			}

			startActivity(intent);
			finish();
		}
	}

	private void _initVideoView() {
		// With no video view, the video counts as finished at once so it cannot block the launch.
		if (_videoView == null) {
			_isVideoCompleted = true;
			launchIfReady();
			return;
		}

		_videoView.setMediaController(null);

		// The video is loaded from this app's own package through an android.resource URI.
		Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/2131820547");
		// Playback starts only once the player is prepared. The crop is skipped when the player
		// reports a zero dimension, which avoids dividing by zero.
		_videoView.setOnPreparedListener(mp -> {
			if (_videoView != null && mp != null) {
				if (mp.getVideoHeight() > 0 && mp.getVideoWidth() > 0)
					_centerCropVideoView((float) mp.getVideoHeight() / mp.getVideoWidth());
				_videoView.start();
			}
		});
		_videoView.setOnCompletionListener(mp -> {
			_isVideoCompleted = true;
			launchIfReady();
		});
		_videoView.setVideoURI(videoUri);
	}

	/**
	 * Resizes the view so the video covers the whole screen, with the overflow split evenly across
	 * both sides by a negative margin. Example on a 1080x1920 screen (ratio 1.78): a 16:9 video
	 * (ratio 0.5625) takes the else branch, giving a width of 1920 / 0.5625 = 3413 and a
	 * leftMargin of (1080 - 3413) / 2 = -1166. A video of ratio 2.0 takes the first branch
	 * instead, giving a height of 1080 * 2 = 2160 (plus two pixels) and a topMargin of -120.
	 */
	private void _centerCropVideoView(float height_div_width) {
		final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		final int screenWidth = metrics.widthPixels;
		final int screenHeight = metrics.heightPixels;

		final float screen_height_div_width = (float) screenHeight / (float) screenWidth;
		final FrameLayout.LayoutParams layoutParams;

		if (height_div_width > screen_height_div_width) {
			final int width = (int) (screenWidth * height_div_width);

			layoutParams = new FrameLayout.LayoutParams(screenWidth + 2, width + 2);
			layoutParams.topMargin = (screenHeight - width) / 2;

		}
		else {
			final int height = (int) ((float) screenHeight / height_div_width);

			layoutParams = new FrameLayout.LayoutParams(height, screenHeight);
			layoutParams.leftMargin = (screenWidth - height) / 2;
		}

		_videoView.setLayoutParams(layoutParams);
	}

	private boolean maybeShowMigrationScreen() {
		// The remote value is compared as text ignoring case, so "true" in any casing shows the
		// dialog and every other value, including an empty one, does not.
		if (_configService.getFirebaseRemoteConfig().getString("show_move_to_nieuws_instructions").equalsIgnoreCase("true")) {
			FragmentManager fm = getSupportFragmentManager();
			MoveToNieuwsDialog dialog = new MoveToNieuwsDialog();

			dialog.show(fm, MoveToNieuwsDialog.class.getName());
			// Dismissing the dialog finishes this activity. Returning true tells the caller to
			// skip the menu fetch.
			dialog.setOnDismissListener(d -> {
				finish();
			});

			return true;
		} else {
			return false;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onConsentDataLoaded(ConsentDataLoadedEvent event) {
		// This duration is only used in the non-production toast in launch.
		long endTimeStamp = System.currentTimeMillis();
		long duration = endTimeStamp - startTimeStamp;
		otTookString = "OT: " + duration;
		// If the load succeeded and the banner may be shown, the consent flag waits for the
		// banner-hidden event. A failed load, or a banner that may not be shown, passes the check
		// at once.
		if (pushService.canShowBanner() && event.getSuccess()) {
			pushService.showBanner(this);
		} else {
			_isConsentCheckPassed = true;
			launchIfReady();
		}
	}

	@Subscribe
	public void onConsentBannerHidden(ConsentBannerHiddenEvent event) {
		// The event's contents are ignored; the banner closing alone completes the consent
		// requirement.
		_isConsentCheckPassed = true;
		launchIfReady();
	}
}
