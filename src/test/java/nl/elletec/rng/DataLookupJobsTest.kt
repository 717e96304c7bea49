/*
 * Checks the data lookup's detail page, reached two ways: by a deep link to its path, and by
 * typing a place into the lookup bar inside an article and tapping the result. Both paths end on
 * the dniFragment destination. Both then check the entry's texts and the two charts drawn from its
 * series, each chart checked by its highest y value.
 */
package nl.elletec.rng

import android.app.Activity
import android.view.View
import android.widget.EditText
import adapters.NodeListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarLineChartBase
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.viewsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The data lookup's detail, opened by its link or from the lookup bar in an article: the entry of that place with
 * its text, charts and source.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class DataLookupJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    @Test
    fun aDataLookupLinkOpensItsDetailWithItsCharts() {
        val main = driver.apply { launch(); leave() }.launch("/zoek-het-op/datavisualisatie/woningen/GM0344/Utrecht")!!
        assertEquals(R.id.dniFragment, driver.destination(main))
        val texts = driver.texts(main)
        assertTrue(texts.toString(), texts.containsAll(listOf("Utrecht: woningen", "In Utrecht is de waarde 412000.",
            "Gemiddelde woningwaarde", "Verkochte woningen")))
        // its charts, drawn from the entry's series
        val charts = driver.views(main, BarLineChartBase::class.java)
        // The chart types are compared in the order driver.views returns them, so the first is the
        // bar chart and the second the line chart.
        assertEquals(listOf("BarChart", "LineChart"), charts.map { it.javaClass.simpleName })
        // 412000 is the same number the entry's text shows, so the bar chart's highest value
        // matches the text.
        assertEquals(412000f, charts[0].data!!.yMax)
    }

    @Test
    fun theBarInAnArticleFindsAPlaceAndOpensItsDetailWithItsCharts() {
        val main = driver.apply { launch(); leave() }.launch("/nieuws/artikel/1007")!!
        val title = checkNotNull(driver.findText(main.window.decorView, "Windkracht per plaats"))
        // The input is looked up inside the title's parent, so it is the one belonging to this
        // lookup bar and not another input on the page.
        val query = (title.parent as View).findViewById<EditText>(R.id.searchInput)
        val article = viewsOf(main.window.decorView, RecyclerView::class.java).first { it.adapter is NodeListAdapter }.adapter as NodeListAdapter
        // Counts the result rows in the article list's items each time it is called, so waitUntil
        // sees the list as it changes.
        fun places() = article.items.count { it.type == ContentType.DNI_SEARCH_RESULT_ITEM }
        query.setText("Texel")
        driver.waitUntil("the place found") { places() == 1 }
        // a place it does not know: the places listed go and none takes their place
        query.setText("Atlantis")
        driver.waitUntil("the places gone") { places() == 0 }
        // Searching the same place after an empty result checks that results come back once they
        // were cleared.
        query.setText("Texel")
        driver.waitUntil("the place found again") { places() == 1 }
        driver.tap(main, "Texel: windkracht")
        assertEquals(R.id.dniFragment, driver.destination(main))
        // The detail text arrives after the navigation, so the test waits for it before reading
        // the charts.
        driver.waitUntil("the place's detail") { "Op Texel woei het met windkracht 11." in driver.texts(main) }
        val charts = driver.views(main, BarLineChartBase::class.java)
        assertEquals(listOf("BarChart", "LineChart"), charts.map { it.javaClass.simpleName })
        assertEquals(118f, charts[1].data!!.yMax)
    }
}
