/*
 * Checks that TestBackend's content service fails to fetch an unknown page and still keeps the
 * menu it stored earlier in menuFlow.
 */
package nl.elletec.rng.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(StandInTestRunner::class)
class ContentServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)
    private val service = backend.contentService()

    @Test
    fun anUnknownPageFailsWithoutTouchingTheStoredMenu() = runBlocking {
        service.fetchMenu()
        // fetchMenu may fill menuFlow later. This polls for at most 100 × 20 ms, about two
        // seconds, and sleeps only while the value is still null.
        repeat(100) { if (service.menuFlow.value == null) Thread.sleep(20) }
        val menu = service.menuFlow.value!!
        assertTrue(menu.sections.map { it.title }.contains("Sport"))
        // runCatching turns the thrown error into a result, so the failure itself can be asserted.
        val failed = runCatching { service.fetchNode(AppConfig.getBaseUrl() + "bestaat-niet") }
        assertTrue(failed.isFailure)
        // Only the number of sections is compared, not their titles.
        assertEquals(menu.sections.size, service.menuFlow.value!!.sections.size)
    }
}
