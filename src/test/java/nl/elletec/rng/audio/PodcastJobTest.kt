package nl.elletec.rng.audio

import adapters.NodeListAdapter
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.nodes.delegates.PodcastPlayerAdapterDelegate
import nl.elletec.rng.nodes.viewholders.PodcastListViewHolder
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.rtlnieuws.viewsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The podcast job from the program's start with a link to its article: the page's podcast player (PodcastPlayerAdapterDelegate) binds to
 * AudioPlayerService, which plays the episode's audio in the foreground with its media notification, pauses
 * when the output becomes noisy and, at the end, hands on to the next episode of the podcast, which the page
 * opens and plays.
 *
 * What Android does and Robolectric does not is done here as Android would: the service the page binds to is
 * created once the page asks for it (its track set) and its binder handed to the page, and the play the page
 * sends through its media controller reaches the service's media session, whose metadata its controller sees.
 */
@RunWith(StandInTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PodcastJobTest {
    private val driver = ProgramDriver()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = ComponentName(app, AudioPlayerService::class.java)
    private var service: AudioPlayerService? = null
    private val served = mutableSetOf<ServiceConnection>()

    @After
    fun leave() = driver.leave()

    /** Hands the service to the page's podcast players that bound to it since, and passes their play on. */
    private fun serveThePage() {
        driver.until { pagePlayers().any { it !in served } }
        val running = service ?: Robolectric.buildService(AudioPlayerService::class.java).create().get().also { service = it }
        for (connection in pagePlayers().filter { it !in served }) {
            served += connection
            connection.onServiceConnected(component, running.onBind(Intent(app, AudioPlayerService::class.java)))
            play(running)
        }
    }

    /**
     * The page's play, as Android's media system passes it to the service's session. Robolectric's session
     * keeps the metadata it is given from its controller; it is handed on as the system does.
     */
    private fun play(running: AudioPlayerService) {
        val controller = AudioPlayerService.getMediaSession(running).controller.mediaController as MediaController
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, AudioPlayerService.getCurrentTrack().title).build()
        )
        AudioPlayerService.getMediaSessionCallback(running).onPlay()
    }

    private fun pagePlayers() = shadowOf(app).boundServiceConnections
        .filter { it.javaClass.name.startsWith(PodcastPlayerAdapterDelegate::class.java.name) }

    /** The page's episode list, scrolled to, laid out and drawn as the user sees it: the episodes' titles. */
    private fun episodes(page: Activity): List<String> {
        val list = viewsOf(page.window.decorView, RecyclerView::class.java).first { it.adapter is NodeListAdapter }
        var titles = emptyList<String>()
        driver.scrollThrough(list) { holder ->
            if (holder is PodcastListViewHolder && holder.itemView.height > 0) {
                holder.itemView.draw(Canvas(Bitmap.createBitmap(holder.itemView.width, holder.itemView.height, Bitmap.Config.ARGB_8888)))
                titles = viewsOf(holder.itemView, TextView::class.java).map { it.text.toString() }
            }
        }
        return titles
    }

    private fun playing() = service?.let { AudioPlayerService.getMediaPlayer(it).isPlaying } == true

    @Test
    fun aPodcastFromItsArticle() {
        // Robolectric's media player decodes no file: it is told how long each episode's audio lasts.
        for (episode in listOf("2003", "2004")) {
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("${standInUrl}audio/$episode.mp3"), ShadowMediaPlayer.MediaInfo(3_000, 0)
            )
        }
        shadowOf(app).declareComponentUnbindable(component)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A first run past the intro; then the app is started with the article's link.
        driver.apply { launch(); leave() }
        val main = driver.launch("/sport/artikel/2003")!!
        serveThePage()
        driver.until { playing() }

        assertEquals("Podcast: de week in sport", AudioPlayerService.getCurrentTrack().title)
        assertTrue(main.findViewById<ToggleButton>(R.id.playPauseButton).isChecked)
        val notification = shadowOf(notifications).getNotification(101)
        assertNotNull(notification)
        assertTrue(notification.flags and Notification.FLAG_FOREGROUND_SERVICE != 0)
        assertFalse(shadowOf(service).isForegroundStopped)
        // the service holds the audio focus, so other apps' sound gives way
        assertNotNull(shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest)

        // Headphones out: playback pauses, the service leaves the foreground and keeps its notification.
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        driver.until { !playing() }
        assertFalse(playing())
        assertTrue(shadowOf(service).isForegroundStopped)
        assertNotNull(shadowOf(notifications).getNotification(101))

        // Resumed, then the headphones out again: playback pauses again.
        play(service!!)
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(playing())

        // Played again to its end: the page opens the next episode of the podcast, whose player plays it.
        play(service!!)
        driver.until { AudioPlayerService.getCurrentTrack().title == "Podcast: de week in sport (2)" }
        serveThePage()
        driver.until { playing() }
        assertEquals("${standInUrl}audio/2004.mp3", AudioPlayerService.getCurrentTrack().audioFileUrl)
        assertTrue(playing())
        // the podcast's episodes, newest first
        assertEquals(listOf("Podcast: de week in sport (2)", "Podcast: de week in sport"), episodes(driver.current!!))
    }
}
