package nl.elletec.rng.audio

import android.app.Application
import android.app.Service
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import nl.elletec.rng.events.VideoNavigationAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/**
 * The podcast job through AudioPlayerService. The app's Hilt graph (start part) is not in the build yet, so
 * [PodcastApp] hands the service its injector with the EventBus both graphs share.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AudioPlayerServiceTest.PodcastApp::class)
class AudioPlayerServiceTest {

    class PodcastApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = Singleton()
    }

    private class Singleton : GeneratedComponent, ServiceComponentManager.ServiceComponentBuilderEntryPoint {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = Graph()
        }
    }

    private class Graph : ServiceComponent, ServiceInjector {
        override fun inject(service: AudioPlayerService) =
            AudioServiceInjector.injectEventBus(service, EventBus.getDefault())
    }

    class NextItems {
        val urls = mutableListOf<String>()

        @Subscribe
        fun onNext(action: VideoNavigationAction) {
            urls += action.url
        }
    }

    private val audioUrl = "https://cdn.invalid/podcast/aflevering-1.mp3"
    private val next = NextItems().also { EventBus.getDefault().register(it) }

    @After
    fun unregister() = EventBus.getDefault().unregister(next)

    @Test
    fun podcastPlaysInTheForegroundPausesWhenNoisyAndHandsOverToTheNextItem() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), ShadowMediaPlayer.MediaInfo(3_000, 0))
        AudioPlayerService.setCurrentTrack(
            Track(7, "Podcast aflevering 1", audioUrl, null).apply { nextTrackUrl = "/podcast/aflevering-2" }
        )
        val service = Robolectric.buildService(AudioPlayerService::class.java).create().get()
        // What the play button of the podcast player and of the notification reach: the session's callback.
        val session = AudioPlayerService.getMediaSessionCallback(service)
        // Robolectric's media session does not hand the metadata on to its controller; do what the system does.
        val controller = AudioPlayerService.getMediaSession(service).controller.mediaController as MediaController
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Podcast aflevering 1").build()
        )

        session.onPlay()
        ShadowLooper.idleMainLooper()

        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(101, shadowOf(service).lastForegroundNotificationId)
        assertTrue(AudioPlayerService.getMediaPlayer(service).isPlaying)

        // Headphones out: playback pauses, the service leaves the foreground and keeps its notification.
        service.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        ShadowLooper.idleMainLooper()
        assertFalse(AudioPlayerService.getMediaPlayer(service).isPlaying)
        assertTrue(shadowOf(service).isForegroundStopped)

        // Resumed and played to the end: the next item of the podcast is asked for.
        session.onPlay()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(listOf("/podcast/aflevering-2"), next.urls)
    }
}
