package nl.elletec.rng.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Video durations as teasers and video rows show them: a zero hour is dropped, a zero minute stays. */
@RunWith(RobolectricTestRunner::class)
class DurationRulesTest {

    @Test
    fun onlyALeadingZeroHourIsDropped() {
        for (trim in listOf(UrlUtils::trimZeroHours, Utils::removeTrailingZerosFromDuration)) {
            assertEquals("02:05", trim("00:02:05"))
            assertEquals("00:45", trim("00:00:45"))
            assertEquals("01:00:05", trim("01:00:05"))
        }
    }
}
