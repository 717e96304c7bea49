package nl.elletec.rng

import android.app.Activity
import com.github.mikephil.charting.charts.BarLineChartBase
import nl.elletec.rng.main.MainActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The data lookup's detail, opened by its link: the entry of that place with its text, charts and source. */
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
        assertEquals(listOf("BarChart", "LineChart"), charts.map { it.javaClass.simpleName })
        assertEquals(412000f, charts[0].data!!.yMax)
    }
}
