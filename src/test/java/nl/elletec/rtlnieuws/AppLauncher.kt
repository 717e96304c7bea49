package nl.elletec.rtlnieuws

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.VideoView
import android.media.MediaPlayer
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import nl.elletec.rng.activity.IntroActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the program in Robolectric, its host here. The Application comes from the
 * manifest; the launcher activity is started, and the main looper runs, the activities that the program starts
 * being brought up as Android would, until the screen settles; then the texts on screen are printed and
 * target/screen.png is written. On the intro the launcher taps its skip button, as a user who skips it does.
 * -Dstart.again=true starts the app a second time in the same process (a second run); -Dstart.url gives a link
 * (a path is taken on the stand-in site), opened on a second start as that start's data.
 * The runner first starts the stand-in server (stubs/standin) on loopback and points the app at it.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class AppLauncher {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo?.name
        println("application: ${context.javaClass.name}")
        println("stand-in server: $standInUrl")
        val cls = launcher?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (cls == null) {
            println("launcher activity ${launcher ?: "(none in the manifest)"} is not in the build yet")
            return
        }
        context.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { current = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        // A link (a path is taken on the stand-in site, e.g. /sport) is opened as a link tapped on a device
        // where the app has started before: the first start goes through the intro (which takes no link
        // along), then the link starts the launcher activity as its data.
        val link = System.getProperty("start.url")?.takeIf { it.isNotBlank() }?.let { url ->
            val address = if (url.startsWith("/")) standInUrl.trimEnd('/') + url else url
            Intent(Intent.ACTION_VIEW, Uri.parse(address)).setClass(context, cls)
        }
        val runs = if (link != null || System.getProperty("start.again").toBoolean()) 2 else 1
        for (run in 1..runs) {
            if (run > 1) {
                // the user leaves the app and starts it again; the process stays
                println("-- start $run: ${link?.data ?: "from the launcher"}")
                started.forEach { it.close() }
                started.clear()
                idle(500)
            }
            val intent = if (run == runs && link != null) link else Intent(context, cls)
            start(intent)
            var screen = settle()
            // the intro's pages are the user's to go through: a user who skips it taps its skip button
            if (screen is IntroActivity) {
                show(screen, "target/screen-intro.png")
                val skip = screen.findViewById<View>(R.id.skipButton)
                println("tap: ${(skip as? TextView)?.text}")
                skip.performClick()
                screen = settle()
            }
            val png = if (run < runs) "target/screen-$run.png" else System.getProperty("start.png") ?: "target/screen.png"
            show(screen ?: return println("no activity on screen"), png)
        }
    }

    private var current: Activity? = null
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val target = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() } ?: return
        println("started: ${target.name}${intent.data?.let { " ($it)" } ?: ""}")
        started += Robolectric.buildActivity(target as Class<Activity>, intent).setup()
    }

    private fun idle(ms: Long) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Runs the main looper, bringing up the activities that the program starts itself as Android would,
     * until no activity has been started for start.settle.ms (5 s); gives the activity on screen.
     */
    private fun settle(): Activity? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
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

    private fun show(activity: Activity, png: String) {
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        texts(root).forEach { println("  text: $it") }
        val file = File(png)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }

    /**
     * Robolectric's VideoView decodes nothing: where Android's media player would have prepared a video view's
     * clip, the view's listener gets a player prepared with a 3-second clip, once.
     */
    private val prepared = mutableSetOf<VideoView>()
    private fun prepareVideos(view: View) {
        if (view is VideoView && view.isAttachedToWindow && view !in prepared) {
            val shadow = shadowOf(view)
            val uri = shadow.videoURIString?.let(Uri::parse) ?: return
            val context = view.context
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(context, uri),
                org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0)
            )
            val player = MediaPlayer().apply { setDataSource(context, uri); prepare() }
            prepared += view
            shadow.onPreparedListener?.onPrepared(player)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { prepareVideos(view.getChildAt(it)) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // a Compose view: its own texts, then those of the Android views it holds
        view is androidx.compose.ui.platform.ViewRootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode) +
            (0 until (view as ViewGroup).childCount).flatMap { texts(view.getChildAt(it)) }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts that a Compose view shows, from its semantics as accessibility reads them. */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            .filter { it.isNotBlank() } + node.children.flatMap { composeTexts(it) }
}
