/*
 * Exercises two services against the backend reached through AppConfig's URLs: an embed lookup and
 * a poll vote. Each test builds its own Retrofit over one shared OkHttpClient, with the RxJava2
 * adapter and plain Gson. After a call starts, a bounded loop idles the main looper until the
 * observer or the server shows a change. The poll test reads the poll straight from the article
 * JSON before and after voting. It then checks both the server's count and the vote the service
 * remembers.
 */
package nl.elletec.rng.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import nl.elletec.rng.data.api.client.InstagramClient
import nl.elletec.rng.data.entity.Poll
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.InstagramService
import nl.elletec.rng.service.PollService
import nl.elletec.rtlnieuws.StandInTestRunner
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The older graph's services (nl.elletec.rng.service.ServiceModule builds them) against the stand-in backend. */
@RunWith(StandInTestRunner::class)
class OlderServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val client = OkHttpClient()

    /**
     * Plain Gson with no custom deserializers, unlike TestBackend, so these services parse their
     * responses with default field mapping.
     */
    private fun retrofit(baseUrl: String) = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).baseUrl(baseUrl).client(client).build()

    /**
     * Fetches article 1003 synchronously with the same client and parses only its "vraag" member
     * as a Poll. Every call makes a fresh request, so each read reflects the server's current vote
     * counts.
     */
    private fun poll(): Poll {
        val body = client.newCall(Request.Builder().url(AppConfig.getBaseUrl() + "nieuws/artikel/1003").build()).execute().body!!.string()
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject.get("vraag"), Poll::class.java)
    }

    @Test
    fun theInstagramEmbedOfAPostLoads() {
        val instagram = InstagramService(context, retrofit(AppConfig.environmentUrl("https://graph.facebook.com/v10.0/instagram_oembed/"))
            .create(InstagramClient::class.java))
        val embed = instagram.getInstagramData("https://www.instagram.com/p/stand-in/").test()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (embed.valueCount() == 0 && embed.errorCount() == 0) Thread.sleep(20)
        }
        embed.assertValue { it.title == "Een foto van de wedstrijd" && it.html.contains("instagram-media") }

        // A post the backend does not know must end in exactly one error rather than a value. The
        // loop stops sleeping as soon as that error arrives.
        val unknown = instagram.getInstagramData("https://www.instagram.com/p/onbekend/").test()
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (unknown.errorCount() == 0) Thread.sleep(20)
        }
        assertEquals(1, unknown.errorCount())
    }

    @Test
    fun aVoteThroughThePollServiceCountsAndIsRemembered() {
        val service = PollService(context, retrofit(AppConfig.getBaseUrl()))
        val before = poll()
        val choice = before.choices[1]
        // getMyVote returns -1 when no vote has been stored for this poll.
        assertEquals(-1, service.getMyVote(before))

        service.vote(before, choice)
        // Re-fetches the poll each round and sleeps only while the count of the second choice is
        // unchanged. The loop is bounded at about two seconds of sleep.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (poll().choices[1].votes == choice.votes) Thread.sleep(20)
        }

        // choice was read before voting, so the server must report exactly one more vote. The
        // service must also remember the chosen id for the same poll object.
        assertEquals(choice.votes + 1, poll().choices[1].votes)
        assertEquals(choice.id, service.getMyVote(before))
    }
}
