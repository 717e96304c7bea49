/*
 * Checks that SearchService answers a search for one term and type through a SearchClient made by
 * TestBackend's Retrofit. The client is built on TestBackend's shared OkHttpClient and Gson, with
 * the base URL taken from AppConfig.environmentUrl. The settle extension pumps the main looper
 * until the RxJava observer has something to assert. The test then checks the titles of the
 * returned hits.
 */
package nl.elletec.rng.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import nl.elletec.rng.data.api.client.SearchClient
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.SearchService
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The older graph's search (ServiceModule builds it) on the program's client. */
@RunWith(StandInTestRunner::class)
class OlderGraphServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)

    /**
     * Runs exactly 250 rounds of idling the main looper. It sleeps 20 ms only while neither a
     * value nor an error has arrived, so a silent call waits at most about five seconds. Once a
     * result is in, the remaining rounds only idle.
     */
    private fun <T> io.reactivex.observers.TestObserver<T>.settle() = apply {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (valueCount() == 0 && errorCount() == 0) Thread.sleep(20)
        }
    }

    @Test
    fun theSearchServiceAnswersThroughTheSuspendingClient() {
        val search = SearchService(context, backend.retrofit(AppConfig.environmentUrl("https://content-api.example/v1/news/search/"))
            .create(SearchClient::class.java))
        // The page argument is 0. The assertion compares the full ordered list of hit titles, so
        // one extra hit fails the test.
        search.search("dijk", "video", 0).test().settle()
            .assertValue { response -> response.hits.hits.map { it.source.title } == listOf("Video: beelden van de dijk") }
    }
}
