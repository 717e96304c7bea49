package nl.elletec.rng.data

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import nl.elletec.rng.data.entity.Poll
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.VoteRepository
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

@RunWith(StandInTestRunner::class)
class VoteRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = testAppConfig(context)
    private val client = OkHttpClient()
    private val retrofit = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).baseUrl(AppConfig.getBaseUrl()).client(client).build()

    /** The poll of the article that holds one, as the stand-in server serves it now. */
    private fun poll(): Poll {
        val body = client.newCall(Request.Builder().url(AppConfig.getBaseUrl() + "nieuws/artikel/1003").build()).execute().body!!.string()
        return Gson().fromJson(JsonParser.parseString(body).asJsonObject.get("vraag"), Poll::class.java)
    }

    @Test
    fun aVoteCountsAndTheChoiceIsKept() {
        val before = poll()
        val choice = before.choices[0]

        VoteRepository(context, retrofit).vote(before, choice)
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (poll().choices[0].votes == choice.votes) Thread.sleep(20)
        }

        assertEquals(choice.votes + 1, poll().choices[0].votes)
        assertEquals(before.choices[1].votes, poll().choices[1].votes)
        assertEquals(choice.id, context.getSharedPreferences("VotedPollsPrefs", Context.MODE_PRIVATE).getInt(before.id.toString(), -1))
    }
}
