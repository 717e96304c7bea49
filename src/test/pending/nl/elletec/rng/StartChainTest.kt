package nl.elletec.rng

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import nl.elletec.rng.activity.IntroActivity
import nl.elletec.rng.events.HideIntroEvent
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.main.MainViewModel
import nl.elletec.rng.splash.LoadActivity
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(StandInTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartChainTest {

    private val app: RngApplication get() = ApplicationProvider.getApplicationContext()

    /** Starts the launcher with [intent] and brings up every activity the program starts, as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent, onScreen: (Activity) -> Unit = {}): Activity {
        // The splash video has no decoder here: the player is told the clip's length.
        val clip = Uri.parse("android.resource://${app.packageName}/${R.raw.test}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), ShadowMediaPlayer.MediaInfo(3000, 0))
        var current: Activity = Robolectric.buildActivity(LoadActivity::class.java, intent).setup().get()
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
            shadowOf(app).nextStartedActivity?.let { next ->
                current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                    .setup().get()
                onScreen(current)
            }
        }
        return current
    }

    private fun homeTabs(main: Activity): List<String> {
        val tabs = main.findViewById<TabLayout>(R.id.topTabs)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun aFirstRunShowsTheIntroThenTheMainScreenWithTheServersMenuAndQueue() {
        var sawIntro = false
        val main = launch(Intent(app, LoadActivity::class.java)) {
            if (it is IntroActivity) {
                sawIntro = true
                EventBus.getDefault().post(HideIntroEvent())
            }
        }
        assertTrue(sawIntro)
        assertTrue(main is MainActivity)
        val menu = ViewModelProvider(main as MainActivity)[MainViewModel::class.java].sections.value
        assertEquals(listOf("Home", "Nieuws", "Sport"), menu.map { it.title }.take(3))
        assertEquals(listOf("Nieuws", "Sport", "Economie"), homeTabs(main))
    }

    @Test
    fun aSecondRunGoesStraightToTheMainScreen() {
        app.getSharedPreferences("introPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("introShown", true).putBoolean("introVideoShown", true).commit()
        var sawIntro = false
        val main = launch(Intent(app, LoadActivity::class.java)) { if (it is IntroActivity) sawIntro = true }
        assertTrue(!sawIntro && main is MainActivity)
    }

    @Test
    fun aDeepLinkToASectionOpensIt() {
        app.getSharedPreferences("introPreferences", Context.MODE_PRIVATE).edit()
            .putBoolean("introShown", true).putBoolean("introVideoShown", true).commit()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.news.example/sport"))
        val main = launch(link) as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val entry = host.navController.currentBackStackEntry!!
        assertEquals(R.id.sectionFragment, entry.destination.id)
        assertTrue(entry.arguments!!.getString("urlAlias")!!.endsWith("/sport"))
    }
}
