/*
 * Runs audio playback in a foreground service: a MediaSessionCompat callback turns play, pause and
 * stop requests from media buttons, notification actions and focus changes into MediaPlayer calls,
 * session playback states and notification updates. A new URL is loaded with prepareAsync, and
 * onPrepared starts the player once it is ready. The track to play is a static shared by all
 * instances, read when the session starts playing and when progress is reported. A one-second
 * ticker posts progress events on the event bus while playing, seek events from the bus move the
 * player, and a finished track posts a navigation event to its next track URL.
 */
package nl.elletec.rng.audio;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media.session.MediaButtonReceiver;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import nl.elletec.rtlnieuws.R;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import nl.elletec.rng.events.AudioProgressEvent;
import nl.elletec.rng.events.AudioSeekEvent;
import nl.elletec.rng.events.VideoNavigationAction;
import io.reactivex.disposables.CompositeDisposable;
import logging.Logger2;

/**
 * Registered in onCreate as the prepared, error, buffering and completion listener, so these
 * callbacks all come from the one MediaPlayer created there.
 */
public class AudioPlayerService extends InjectableService implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener {

	/**
	 * Set by injection during super.onCreate, before onCreate registers with it; it is null until
	 * then.
	 */
	protected EventBus eventBus;

	/**
	 * Created in onCreate and released in onDestroy; every playback method assumes onCreate has
	 * run.
	 */
	private MediaPlayer mediaPlayer = null;
	private MediaSessionCompat mediaSession;

	// Audio Focus
	private AudioManager audioManager;
	/**
	 * Built only on API 26 and up; it stays null on older releases, where focus is requested and
	 * abandoned with the listener instead.
	 */
	private AudioFocusRequest audioFocusRequest;

	/**
	 * True from a granted focus request in onPlay until the abandon in onStop; pausing keeps the
	 * focus.
	 */
	private boolean audioFocusHeld = false;
	/**
	 * Reused for each metadata update, so a key set earlier stays unless overwritten; only the
	 * title is ever written.
	 */
	private final MediaMetadataCompat.Builder metadataBuilder = new MediaMetadataCompat.Builder();
	/**
	 * Shared builder for every state pushed to the session; the advertised actions are fixed at
	 * play/pause and stop.
	 */
	private final PlaybackStateCompat.Builder playbackStateBuilder =
			new PlaybackStateCompat.Builder().setActions(
					PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP);

	/**
	 * Holds the buffered position in milliseconds as computed by onBufferingUpdate, not a
	 * percentage.
	 */
	private int bufferedPercent;
	/**
	 * Static, so every instance shares the track. It should be set through setCurrentTrack before
	 * the service is created, so that onCreate can read its title.
	 */
	private static Track currentTrack;

	/**
	 * Holds the progress ticker subscription so onDestroy can dispose it.
	 */
	private final CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * A duckable loss is handled as a full pause, matching the request's setWillPauseWhenDucked on
	 * API 26 and up; regaining focus resumes through onPlay, and every other loss pauses too.
	 */
	private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					getMediaSessionCallback(AudioPlayerService.this).onPause();
					break;
				case AudioManager.AUDIOFOCUS_GAIN:
					getMediaSessionCallback(AudioPlayerService.this).onPlay();
					break;
				default:
					getMediaSessionCallback(AudioPlayerService.this).onPause();
			}
		}
	};

	/**
	 * Pauses when audio output becomes noisy, such as when headphones are unplugged. It is
	 * registered in onPlay.
	 */
	private final BroadcastReceiver becomingNoisyReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
				getMediaSessionCallback(AudioPlayerService.this).onPause();
			}
		}
	};

	/**
	 * Holds the playback logic behind the session; url remembers the last URL handed to
	 * prepareToPlay, null after a failed setDataSource, so onPlay can tell a resume from a new
	 * track.
	 */
	private MediaSessionCompat.Callback mediaSessionCallback = new MediaSessionCompat.Callback() {
		private String url;
		private int state = PlaybackStateCompat.STATE_STOPPED;

		// Does nothing unless audio focus is granted. Resuming the same URL on an active session
		// just restarts the player; otherwise the player is reset, the title pushed, the session
		// activated and the URL prepared asynchronously, with sound starting later in onPrepared.
		@Override
		public void onPlay() {
			Logger2.debug("onPlay");

			int focusResult;
			// API 26 and up uses the prebuilt AudioFocusRequest; older releases pass the listener,
			// the music stream and full gain.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				focusResult = getAudioManager(AudioPlayerService.this).requestAudioFocus(getAudioFocusRequest(AudioPlayerService.this));
			} else {
				focusResult = getAudioManager(AudioPlayerService.this).requestAudioFocus(getFocusChangeListener(AudioPlayerService.this),
						AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			}
			if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
				return;
			}
			setAudioFocusHeld(AudioPlayerService.this, true);

			// Resume case: the session is still active and the track's URL matches the last
			// prepared one. After onStop the session is inactive, so even the same URL is prepared
			// again.
			if (getMediaSession(AudioPlayerService.this).isActive() && getActiveTrack().getAudioFileUrl() != null &&
					getActiveTrack().getAudioFileUrl().equals(url)) {
				registerReceiver(becomingNoisyReceiver,
						new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
				play();
			} else {
				// Stop then reset returns the player to the idle state that setDataSource
				// requires.
				getMediaPlayer(AudioPlayerService.this).stop();
				getMediaPlayer(AudioPlayerService.this).reset();

				MediaMetadataCompat metadata = getMetadataBuilder(AudioPlayerService.this)
						.putString(MediaMetadataCompat.METADATA_KEY_TITLE, getActiveTrack().getTitle())
						.build();
				getMediaSession(AudioPlayerService.this).setMetadata(metadata);
				registerReceiver(becomingNoisyReceiver,
						new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
				getMediaSession(AudioPlayerService.this).setActive(true);

				prepareToPlay(getActiveTrack().getAudioFileUrl());
				// url is null only when setDataSource failed in prepareToPlay, so the session is
				// stopped rather than reported as playing.
				if (url == null) {
					onStop();
					return;
				}
			}

			// Position is left unknown in the session; progress reaches listeners only through the
			// ticker's AudioProgressEvent.
			getMediaSession(AudioPlayerService.this).setPlaybackState(playbackStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
			state = PlaybackStateCompat.STATE_PLAYING;
			updateForegroundState(PlaybackStateCompat.STATE_PLAYING);
		}

		// Keeps audio focus and the notification: the receiver is removed, the player paused, and
		// the service leaves the foreground while the paused notification stays posted.
		@Override
		public void onPause() {
			super.onPause();

			// unregisterReceiver throws IllegalArgumentException when the receiver is not
			// registered, for example a pause before any play; that case is logged and ignored.
			try {
				unregisterReceiver(becomingNoisyReceiver);
			} catch (IllegalArgumentException ex) {
               Logger2.error(ex);
            }

			pausePlayback();
			getMediaSession(AudioPlayerService.this).setPlaybackState(playbackStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
			state = PlaybackStateCompat.STATE_PAUSED;

			// Take the service out of the foreground, retain the notification
			updateForegroundState(PlaybackStateCompat.STATE_PAUSED);
		}

		// Abandons focus only when held, clearing the flag first, deactivates the session so the
		// next onPlay prepares from scratch, and removes the notification before pausing the
		// player.
		@Override
		public void onStop() {
			super.onStop();

			try {
				unregisterReceiver(becomingNoisyReceiver);
			} catch (IllegalArgumentException ex) {
				Logger2.error(ex);
			}

			if (isAudioFocusHeld(AudioPlayerService.this)) {
				setAudioFocusHeld(AudioPlayerService.this, false);
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					getAudioManager(AudioPlayerService.this).abandonAudioFocusRequest(getAudioFocusRequest(AudioPlayerService.this));
				} else {
					getAudioManager(AudioPlayerService.this).abandonAudioFocus(getFocusChangeListener(AudioPlayerService.this));
				}
			}

			getMediaSession(AudioPlayerService.this).setActive(false);

			getMediaSession(AudioPlayerService.this).setPlaybackState(getPlaybackStateBuilder(AudioPlayerService.this).setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
			state = PlaybackStateCompat.STATE_STOPPED;

			// Take the service out of the foreground, dismiss the notification
			updateForegroundState(PlaybackStateCompat.STATE_STOPPED);

			pausePlayback();
		}

		// Stores url before loading so the failure path can null it; prepareAsync returns at once
		// and onPrepared later starts playback. A failing prepareAsync is only logged and leaves
		// url set.
		private void prepareToPlay(String url) {
			this.url = url;

			Logger2.debug("prepareToPlay URL: %s", url);

			try {
				getMediaPlayer(AudioPlayerService.this).setDataSource(this.url);
			} catch (IllegalArgumentException | IllegalStateException | IOException e) {
                Logger2.error(e, "Error while setting data source");
				this.url = null;
				return;
			}

			try {
				getMediaPlayer(AudioPlayerService.this).prepareAsync();
			} catch (IllegalStateException e) {
				Logger2.error(e, "Error while preparing audio");
			}

		}
	};

	/**
	 * On API 26 and up the builder is bound to a channel created on demand; older releases use the
	 * constructor without a channel.
	 */
	public static NotificationCompat.Builder createNotificationBuilder(Context context, String channelId,
			int priority) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
				new NotificationCompat.Builder(context, createNotificationChannel(context, channelId,
						priority)) :
				new NotificationCompat.Builder(context);
	}

	/**
	 * Creates the channel only if none exists with this id, so repeated calls keep the first name
	 * and importance; the id is returned even when no NotificationManager is available.
	 */
	@TargetApi(26)
	private static String createNotificationChannel(Context context, String channelId,
			int importance) {
		String appName = context.getString(R.string.app_name);
		NotificationManager notificationManager =
				(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager != null) {
			NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
			if (channel == null) {
				channel = new NotificationChannel(channelId, appName, importance);
				channel.setDescription("audioChannel");
				notificationManager.createNotificationChannel(channel);

			}
		}
		return channelId;
	}

	/**
	 * All states share notification id 101: PLAYING makes it the foreground notification, PAUSED
	 * reposts it and leaves the foreground while keeping it, and any other state, such as STOPPED,
	 * leaves the foreground and removes it.
	 */
	void updateForegroundState(int state) {
		switch (state) {
			case PlaybackStateCompat.STATE_PAUSED:
				NotificationManagerCompat.from(AudioPlayerService.this).notify(101,
						buildNotification(state));

				stopForeground(false);
				break;
			case PlaybackStateCompat.STATE_PLAYING:
				startForeground(101, buildNotification(state));
				break;
			default:
				stopForeground(true); //dismiss the notification
				break;
		}
	}

	/**
	 * Moves on only when playback got past position 0 and the shared track names a next URL; the
	 * navigation itself is left to whatever handles VideoNavigationAction on the bus.
	 */
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (mediaPlayer.getCurrentPosition() != 0 && currentTrack != null &&
				currentTrack.getNextTrackUrl() != null) {
			eventBus.post(new VideoNavigationAction(currentTrack.getNextTrackUrl()));
		}
	}

	/**
	 * The title is read only if currentTrack is set. eventBus is already
	 * injected, because InjectableService.onCreate injects before continuing.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		// inject fields is called from InjectableService
		eventBus.register(this);

		// The focus request exists only on API 26 and up; it asks for full gain, rejects delayed
		// gain and is tagged as media music.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_MEDIA)
					.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
					.build();
			audioFocusRequest =
					new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
							.setOnAudioFocusChangeListener(focusChangeListener)
							.setAcceptsDelayedFocusGain(false)
							.setWillPauseWhenDucked(true)
							.setAudioAttributes(audioAttributes)
							.build();
		}

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// The session is created before its callback and metadata are set, and buildNotification
		// later reads that metadata through the session's controller.
		mediaSession = new MediaSessionCompat(this, AudioPlayerService.class.getSimpleName());
		mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
				MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

		mediaSession.setCallback(mediaSessionCallback);

		// Without a track the metadata is still set, just without a title, so the session has
		// metadata from the start.
		if (currentTrack != null) {
			metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTrack.getTitle());
		}
		mediaSession.setMetadata(metadataBuilder.build());

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnBufferingUpdateListener(this);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(this);

		// The ticker runs on the io scheduler, but emissions are observed on the main thread,
		// where the player is queried.
		disposables.add(createTicker()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(createProgressObserver()));

		// Media button events are routed to MediaButtonReceiver through an immutable broadcast
		// with request code 0.
		Intent mediaButton = new Intent(Intent.ACTION_MEDIA_BUTTON, null, getApplicationContext(),
				MediaButtonReceiver.class);
		mediaSession.setMediaButtonReceiver(
				PendingIntent.getBroadcast(getApplicationContext(), 0, mediaButton,
						PendingIntent.FLAG_IMMUTABLE));
	}

	/**
	 * Start intents carrying media button events are dispatched to the session callback before the
	 * usual start handling.
	 */
	@Override
	public int onStartCommand(Intent startIntent, int flags, int startId) {
		MediaButtonReceiver.handleIntent(mediaSession, startIntent);

		return super.onStartCommand(startIntent, flags, startId);
	}

	/**
	 * Teardown mirrors onCreate; the receiver may already be unregistered by pause or stop, so
	 * that failure is only logged.
	 */
	@Override
	public void onDestroy() {
		try {
			unregisterReceiver(becomingNoisyReceiver);
		} catch (IllegalArgumentException ex) {
			Logger2.error(ex);
		}

		if (mediaPlayer != null) {
			mediaPlayer.release();
		}

		mediaSession.release();

		disposables.dispose();
		eventBus.unregister(this);
	}

	/**
	 * Each bind returns a new LocalBinder; clients use its session token to build a controller for
	 * this session.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return new LocalBinder();
	}

	public class LocalBinder extends Binder {

		public MediaSessionCompat.Token getSessionToken() {
			return getMediaSession(AudioPlayerService.this).getSessionToken();
		}
	}

	/**
	 * Builds the notification from the session's current metadata. Actions are added in a fixed
	 * order, stop at index 0 and play/pause at index 1, which is why the compact view shows index
	 * 1. Tapping the notification body or its cancel button sends ACTION_STOP.
	 */
	Notification buildNotification(int state) {
		String channelId = AudioPlayerService.class.getSimpleName();
		NotificationCompat.Builder builder = AudioPlayerService.createNotificationBuilder(
				this, channelId, NotificationManager.IMPORTANCE_HIGH);

		builder.setGroup(channelId);

		MediaControllerCompat controller = mediaSession.getController();

		MediaDescriptionCompat description = controller.getMetadata().getDescription();

		builder.setContentTitle(description.getTitle())
				.setContentText(description.getSubtitle())
				.setSubText(controller.getPackageName())
				.setContentIntent(
						MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP))
				.setPriority(NotificationCompat.PRIORITY_HIGH);

		builder.addAction(new NotificationCompat.Action(R.drawable.tc_ic_stop,
				getString(R.string.stop), MediaButtonReceiver.buildMediaButtonPendingIntent(this,
				PlaybackStateCompat.ACTION_STOP)));

		// PLAYING shows a pause button, any other state a play button; both send
		// ACTION_PLAY_PAUSE, which the session turns into onPause or onPlay based on its current
		// state.
		if (state == PlaybackStateCompat.STATE_PLAYING) {
			builder.addAction(new NotificationCompat.Action(android.R.drawable.ic_media_pause,
					getString(R.string.pause), MediaButtonReceiver.buildMediaButtonPendingIntent(this,
					PlaybackStateCompat.ACTION_PLAY_PAUSE)));
		} else {
			builder.addAction(new NotificationCompat.Action(android.R.drawable.ic_media_play,
					getString(R.string.play), MediaButtonReceiver.buildMediaButtonPendingIntent(this,
					PlaybackStateCompat.ACTION_PLAY_PAUSE)));
		}

		builder.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
				.setShowActionsInCompactView(1)
				.setShowCancelButton(true)
				.setCancelButtonIntent(
						MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP))
				.setMediaSession(mediaSession.getSessionToken()));

		builder.setSmallIcon(R.drawable.ic_notification_white);
		builder.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.black));
		builder.setOngoing(false);
		builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
		builder.setShowWhen(true);

		return builder.build();
	}

	/**
	 * Called once prepareAsync finishes, so a newly prepared track starts right away.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {
		play();
	}

	public void play() {
		Logger2.debug("play");
		mediaPlayer.start();
	}

	/**
	 * Returning false makes MediaPlayer call onCompletion after the error.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}

	public int getPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	public void pausePlayback() {
		mediaPlayer.pause();
	}

	/**
	 * Replaces the track for every instance; a running session picks it up on its next onPlay,
	 * where the URL comparison decides between resume and reload.
	 */
	public static void setCurrentTrack(Track currentTrack) {
		AudioPlayerService.currentTrack = currentTrack;
	}

	/**
	 * These static accessors take the service explicitly; the anonymous listeners reach the
	 * service's state through them with AudioPlayerService.this.
	 */
	static MediaPlayer getMediaPlayer(AudioPlayerService service) {
		return service.mediaPlayer;
	}

	static AudioManager.OnAudioFocusChangeListener getFocusChangeListener(
			AudioPlayerService service) {
		return service.focusChangeListener;
	}

	static AudioFocusRequest getAudioFocusRequest(AudioPlayerService service) {
		return service.audioFocusRequest;
	}

	static boolean isAudioFocusHeld(AudioPlayerService service) {
		return service.audioFocusHeld;
	}

	static AudioManager getAudioManager(AudioPlayerService service) {
		return service.audioManager;
	}

	static BroadcastReceiver getBecomingNoisyReceiver(AudioPlayerService service) {
		return service.becomingNoisyReceiver;
	}

	static MediaSessionCompat getMediaSession(AudioPlayerService service) {
		return service.mediaSession;
	}

	static MediaSessionCompat.Callback getMediaSessionCallback(AudioPlayerService service) {
		return service.mediaSessionCallback;
	}

	static MediaMetadataCompat.Builder getMetadataBuilder(AudioPlayerService service) {
		return service.metadataBuilder;
	}

	static PlaybackStateCompat.Builder getPlaybackStateBuilder(AudioPlayerService service) {
		return service.playbackStateBuilder;
	}

	static void setAudioFocusHeld(AudioPlayerService service, boolean focusHeld) {
		service.audioFocusHeld = focusHeld;
	}

	/**
	 * Returns the same static track as getCurrentTrack.
	 */
	static Track getActiveTrack() {
		return currentTrack;
	}

	public static Track getCurrentTrack() {
		return currentTrack;
	}

	/**
	 * Emits 0, 1, 2 and onward, the first immediately and then once per second.
	 */
	private Flowable<? extends Long> createTicker() {
		return Flowable.interval(0L, 1L, TimeUnit.SECONDS);
	}

	/**
	 * Posts position and duration in milliseconds only while the player is playing, so a paused or
	 * stopped player posts nothing; errors and completion are ignored.
	 */
	private DisposableSubscriber<Long> createProgressObserver() {
		return new DisposableSubscriber<Long>() {
			@Override
			public void onNext(Long o) {
				if (getMediaPlayer(AudioPlayerService.this).isPlaying()) {
					eventBus.post(
							new AudioProgressEvent(getActiveTrack().getId(), getActiveTrack().getAudioFileUrl(),
									getPosition(), getDuration()));
				}
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		};
	}

	/**
	 * Converts the buffered percentage to a position in milliseconds: 40 percent of a 180000 ms
	 * track stores 72000.
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		setBufferedPercent(percent * getDuration() / 100);
	}

	protected void setBufferedPercent(int bufferedPercent) {
		this.bufferedPercent = bufferedPercent;
	}

	/**
	 * Delivered on the main thread; the event's progress is passed to seekTo as a target in
	 * milliseconds.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAudioSeekEvent(AudioSeekEvent event) {
		mediaPlayer.seekTo(event.getProgress());
	}

}
