package nl.elletec.rng.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.elletec.rng.data.api.client.DniClient
import nl.elletec.rng.data.api.client.SearchClient
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.DniService
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(StandInTestRunner::class)
class SearchAndPollTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)
    private val content = backend.contentService()
    private val search = backend.retrofit(AppConfig.environmentUrl("https://content-api.example/v1/news/search/"))
        .create(SearchClient::class.java)

    @Test
    fun searchReturnsTheMatchingHits() = runBlocking {
        val all = search.search("dijk", null, "app", null, 0)
        val titles = all.hits.hits.map { it.source.title }
        assertEquals(listOf("Video: beelden van de dijk", "Peiling: de dijk"), titles)
        assertEquals(2, all.hits.hitsTotal.value)

        val videos = search.search("dijk", null, "app", "video", 0)
        assertEquals(listOf("Video: beelden van de dijk"), videos.hits.hits.map { it.source.title })
        assertEquals(0, search.search("onbekend woord", null, "app", null, 0).hits.hits.size)
    }

    @Test
    fun aVoteCounts() = runBlocking {
        val url = AppConfig.getBaseUrl() + "nieuws/artikel/1003"
        val before = content.fetchNode(url)!!.poll
        val choice = before.choices[0]

        VoteRepository(context, backend.retrofit()).vote(before, choice)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (content.fetchNode(url)!!.poll.choices[0].votes > choice.votes) return@runBlocking
            Thread.sleep(20)
        }
        assertEquals(choice.votes + 1, content.fetchNode(url)!!.poll.choices[0].votes)
    }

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
