package nl.elletec.rtlnieuws

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.io.File

/**
 * The start command (README): runs the program in Robolectric, its host here, through [ProgramDriver]: the
 * Application comes from the manifest; the launcher activity is started and the program runs until its screen
 * settles (on the intro the launcher taps the skip button, as a user who skips it does); then the texts on
 * screen are printed and target/screen.png is written.
 * -Dstart.again=true starts the app a second time in the same process (a second run); -Dstart.url gives a link
 * (a path is taken on the stand-in site), opened on a second start as that start's data, since the intro of a
 * first start takes no link along.
 * The runner first starts the stand-in server (stubs/standin) on loopback and points the app at it.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class AppLauncher {

    @Test
    fun start() {
        val driver = ProgramDriver { println(it) }
        println("application: ${driver.context.javaClass.name}")
        println("stand-in server: $standInUrl")
        if (driver.launcher == null) return println("no launcher activity of the manifest is in the build")
        val link = System.getProperty("start.url")?.takeIf { it.isNotBlank() }
        val runs = if (link != null || System.getProperty("start.again").toBoolean()) 2 else 1
        for (run in 1..runs) {
            if (run > 1) {
                // the user leaves the app and starts it again; the process stays
                println("-- start $run: ${link ?: "from the launcher"}")
                driver.leave()
            }
            val screen = driver.launch(if (run == runs) link else null) { show(driver, it, "target/screen-intro.png") }
            val png = if (run < runs) "target/screen-$run.png" else System.getProperty("start.png") ?: "target/screen.png"
            show(driver, screen ?: return println("no activity on screen"), png)
        }
    }

    private fun show(driver: ProgramDriver, activity: Activity, png: String) {
        println("screen: ${activity.javaClass.name}")
        driver.texts(activity).forEach { println("  text: $it") }
        val file = File(png)
        driver.picture(activity, file)
        println("picture: ${file.absolutePath}")
    }
}
