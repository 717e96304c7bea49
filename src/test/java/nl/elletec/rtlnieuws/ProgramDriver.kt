package nl.elletec.rtlnieuws

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.activity.IntroActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the program in Robolectric as Android and a user would, for the start command (AppLauncher) and the
 * start tests: it starts the launcher activity of the manifest, brings up each activity that the program
 * starts, plays the part of the media player for video views, and on the intro taps its skip button, as a
 * user who skips the intro does. Use it inside a test run by [StandInTestRunner], with the looper PAUSED.
 */
class ProgramDriver(private val log: (String) -> Unit = {}) {
    val context: Application = ApplicationProvider.getApplicationContext()

    /** The activity last resumed: the one on screen. */
    var current: Activity? = null
        private set

    /** The activities brought up since the last [leave], by class. */
    val started = mutableListOf<Class<*>>()
    private val controllers = mutableListOf<ActivityController<Activity>>()
    private val prepared = mutableSetOf<VideoView>()

    val launcher: Class<*>? = run {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        context.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
            ?.let { runCatching { Class.forName(it) }.getOrNull() }
    }

    init {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { current = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
    }

    /**
     * Starts the launcher activity (with [link] as its data: a link tapped, a path taken on the stand-in site)
     * and runs the program until its screen settles; from the intro it goes on as a user who skips it, after
     * [onIntro] has seen it. Gives the activity on screen.
     */
    fun launch(link: String? = null, onIntro: (Activity) -> Unit = {}): Activity? {
        val intent = Intent(context, launcher ?: return null)
        if (link != null) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(if (link.startsWith("/")) standInUrl.trimEnd('/') + link else link)
        }
        start(intent)
        val screen = settle()
        if (screen !is IntroActivity) return screen
        onIntro(screen)
        val skip = screen.findViewById<View>(R.id.skipButton)
        log("tap: ${(skip as? TextView)?.text}")
        skip.performClick()
        return settle()
    }

    /**
     * The user leaves the app: every activity it started ends; the process stays. The work under way (pages
     * loading) is let finish on the main looper, so that nothing of it lands after a test.
     */
    fun leave() {
        controllers.forEach { it.close() }
        controllers.clear()
        started.clear()
        repeat(10) {
            idle(100)
            Thread.sleep(20)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val target = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return
        log("started: ${target.name}${intent.data?.let { " ($it)" } ?: ""}")
        started += target
        controllers += Robolectric.buildActivity(target as Class<Activity>, intent).setup()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper, bringing up the activities that the program starts itself, until none has been
     * started for start.settle.ms (5 s).
     */
    private fun settle(): Activity? {
        val app = shadowOf(context)
        val settle = System.getProperty("start.settle.ms")?.toLongOrNull() ?: 5000L
        var quiet = 0L
        while (quiet < settle) {
            idle(250)
            Thread.sleep(50)
            quiet += 250
            current?.let { prepareVideos(it.window.decorView) }
            app.nextStartedActivity?.let { next ->
                start(next)
                quiet = 0L
            }
        }
        return current
    }

    /**
     * Robolectric's VideoView decodes nothing: where Android's media player would have prepared a video view's
     * clip, the view's listener gets a player prepared with a 3-second clip, once.
     */
    private fun prepareVideos(view: View) {
        if (view is VideoView && view.isAttachedToWindow && view !in prepared) {
            val shadow = shadowOf(view)
            val uri = shadow.videoURIString?.let(Uri::parse) ?: return
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(view.context, uri), ShadowMediaPlayer.MediaInfo(3000, 0))
            val player = MediaPlayer().apply { setDataSource(view.context, uri); prepare() }
            prepared += view
            shadow.onPreparedListener?.onPrepared(player)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { prepareVideos(view.getChildAt(it)) }
    }

    /** Draws [activity]'s window as the screen shows it now; a Compose view lays out its latest state first. */
    fun draw(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }

    fun picture(activity: Activity, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { draw(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The texts on [activity]'s screen (drawn first), of its views and Compose views. */
    fun texts(activity: Activity): List<String> {
        draw(activity)
        return texts(activity.window.decorView)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // a Compose view: its own texts, then those of the Android views it holds
        view is ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode) +
            (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that a Compose view shows, from its semantics as accessibility reads them. */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            .filter { it.isNotBlank() } + node.children.flatMap { composeTexts(it) }
}
