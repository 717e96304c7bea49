package nl.elletec.rtlnieuws

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the program in Robolectric, its host here. The Application comes from the
 * manifest; the launcher activity is started (with -Dstart.url as its data, if given), the main looper runs
 * until the screen settles, then the texts on screen are printed and target/screen.png is written.
 * The runner first starts the stand-in server (stubs/standin) on loopback and points the app at it.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        var current: Activity? = null
        context.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: android.os.Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { current = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: android.os.Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        val intent = Intent(context, cls)
        System.getProperty("start.url")?.takeIf { it.isNotBlank() }?.let {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(it)
        }
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        // activities that the program starts itself are brought up as Android would
        val app = shadowOf(context)
        val settle = System.getProperty("start.settle.ms")?.toLongOrNull() ?: 5000L
        var waited = 0L
        while (waited < settle) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
            waited += 250
            app.nextStartedActivity?.let { next ->
                val target = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
                @Suppress("UNCHECKED_CAST")
                if (target != null) Robolectric.buildActivity(target as Class<Activity>, next).setup()
            }
        }
        val activity = current ?: return println("no activity on screen")
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        texts(root).forEach { println("  text: $it") }
        val w = root.width.coerceAtLeast(1)
        val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.png") ?: "target/screen.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
