package nl.elletec.rng

import android.app.Activity
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import nl.elletec.rng.main.MainActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The weather page from the program's start: the more menu's weather item, station search, forecast, traffic. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class WeatherJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /**
     * From the start to the weather page: the bottom bar's more menu, whose ad-free prompt the user declines, so
     * that its weather and traffic header shows; its temperature opens the weather page (the home screen's Weer tab).
     */
    private fun weatherPage(onHeader: (Activity) -> Unit = {}): Activity {
        driver.launch()
        driver.tap(driver.current!!, "MEER")
        val menu = driver.tap(driver.current!!, "Nee, bedankt")!!
        driver.settleUntil { driver.texts(menu).any { it.endsWith(" km") } }
        onHeader(menu)
        return driver.tap(menu, driver.texts(menu).first { it.endsWith("°") })!!
    }

    /** Types [typed] in the page's station search and waits for the stand-in server's answer. */
    private fun search(main: Activity, typed: String): AutoCompleteTextView {
        val input = main.findViewById<AutoCompleteTextView>(R.id.searchInput)
        input.requestFocus()
        input.setText(typed)
        driver.settleUntil { input.adapter.count > 0 }
        return input
    }

    @Test
    fun aStationSearchWithNoMatchOffersNothingAndThePageKeepsItsStation() {
        val main = weatherPage()
        val input = search(main, "zzz")
        input.showDropDown()
        settle()
        assertEquals(0, input.adapter.count)
        // nothing to pick: the drop-down shows no row and the page still shows the station it had
        assertTrue(runCatching { driver.tapInDropDown("zzz") }.isFailure)
        assertTrue(driver.texts(main).containsAll(listOf("Utrecht", "7.5°C")))
    }

    @Test
    fun theWeatherPageShowsTrafficActualWeatherForecastAndAStationFoundBySearch() {
        val main = weatherPage { menu -> assertTrue(driver.texts(menu).contains("12 files, 87 km")) }
        // the weather page is the home screen's Weer tab (the queue's weather page)
        assertEquals(R.id.homeFragment, driver.destination(main))
        val page = driver.texts(main)
        // the default station's actual weather and, further down the page, its forecast days; then back to its top
        assertTrue(page.toString(), page.containsAll(listOf("Utrecht", "7.5°C", "ZW 4")))
        for (day in listOf("donderdag", "vrijdag")) assertNotNull(day, driver.findText(main.window.decorView, day))
        driver.views(main, RecyclerView::class.java).filter { it.isShown }.forEach { it.scrollToPosition(0) }
        driver.settleScreen()

        val input = search(main, "rot")
        assertEquals("Rotterdam", input.adapter.getItem(0))
        // the suggestions drop down as the filter answers in a window with focus (Robolectric's has none)
        input.showDropDown()
        driver.tapInDropDown("Rotterdam")
        val texts = driver.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Rotterdam", "8.4°C", "ZW 5")))
    }

    @Test
    fun theHomeTabWeerShowsTheWeatherPage() {
        val main = driver.launch()!!
        driver.tap(main, "Weer")
        assertEquals(R.id.homeFragment, driver.destination(main))
        assertTrue(driver.texts(main).toString(), driver.texts(main).containsAll(listOf("Utrecht", "7.5°C")))
    }
}
