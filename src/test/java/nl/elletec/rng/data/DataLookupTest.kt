package nl.elletec.rng.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.data.api.client.DniClient
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.DniService
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The data lookup (DniService) on the program's client against the stand-in backend. */
@RunWith(StandInTestRunner::class)
class DataLookupTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)

    @Test
    fun theDataLookupAnswersByQueryAndTopic() {
        val dni = DniService(context, backend.retrofit(AppConfig.environmentUrl("https://content-api.example/")).create(DniClient::class.java))
        val found = dni.searchEntries("utrecht", "woningen").test()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (found.valueCount() == 0) Thread.sleep(20)
        }
        found.assertValue { it.size == 1 && it[0].topic == "woningen" }
    }
}
