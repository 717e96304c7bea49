package nl.elletec.rng.utils

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The time since a date, as article headers and data lookup details read it: seconds, minutes, hours and minutes, then none. */
@RunWith(RobolectricTestRunner::class)
class TimePassedRulesTest {

    @Test
    fun eachRangeReadsItsOwnUnitsAndFourHoursOrMoreReadsNone() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("59 seconden geleden", Utils.getTimePassed(context, TimeUnit.SECONDS.toMillis(59)))
        assertEquals("59 minuten geleden", Utils.getTimePassed(context, TimeUnit.MINUTES.toMillis(59)))
        assertEquals("2 uur en 15 minuten geleden", Utils.getTimePassed(context, TimeUnit.MINUTES.toMillis(135)))
        assertNull(Utils.getTimePassed(context, TimeUnit.HOURS.toMillis(4)))
    }
}
