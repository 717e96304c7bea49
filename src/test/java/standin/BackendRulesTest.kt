package standin

import com.google.gson.JsonParser
import nl.elletec.rng.service.AuthorService
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The rules of the stand-in backend that the app's services rest on. */
@RunWith(StandInTestRunner::class)
class BackendRulesTest {
    private val client = OkHttpClient()
    private val retrofit = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).baseUrl(standInUrl).client(client).build()

    private fun get(path: String): Pair<Int, String> =
        client.newCall(Request.Builder().url(standInUrl + path).build()).execute().use { it.code to it.body!!.string() }

    @Test
    fun theAuthorsListHonoursTheColumnistFilterAndPages() {
        val authors = AuthorService(retrofit)
        val columnists = authors.loadAuthors(true).blockingGet()
        assertEquals(listOf("Anna de Vries", "Carla Smit", "Eva Visser"), columnists.terms.map { it.name })
        assertTrue(columnists.pager.hasNextPage())

        val next = JsonParser.parseString(client.newCall(Request.Builder().url(columnists.pager.nextPage).build())
            .execute().body!!.string()).asJsonObject
        assertEquals(listOf("Floor de Boer"), next.getAsJsonArray("terms").map { it.asJsonObject["naam"].asString })
        assertFalse(next.getAsJsonObject("pager")["hasNextPage"].asBoolean)

        val others = authors.loadAuthors(false).blockingGet()
        assertEquals(listOf("Bram Jansen", "Daan Bakker"), others.terms.map { it.name })
        assertNull(others.pager.nextPage)

        assertEquals(3, authors.loadAuthors(null).blockingGet().terms.size)
    }

    @Test
    fun theMenuGroupsTheSectionsUnderSectiesAndServesTheirIcons() {
        val tree = JsonParser.parseString(get("entity/menu/app-menu?_format=json&v=2").second).asJsonObject.getAsJsonArray("tree")
        val sections = tree.map { it.asJsonObject }.single { it["title"].asString == "Secties" }.getAsJsonArray("children")
        assertEquals(listOf("Home", "Nieuws", "Sport", "Economie", "Weer", "Zoeken"), sections.map { it.asJsonObject["title"].asString })
        for (section in sections) {
            val icon = client.newCall(Request.Builder().url(section.asJsonObject["icon"].asString).build()).execute()
            icon.use { assertEquals(200 to "image/gif", it.code to it.header("Content-Type")) }
        }
        assertEquals(404, get("images/unknown.png").first)
    }

    @Test
    fun subscriptionsAreSortedBeforeTheyArePaged() {
        val token = "sorted-" + System.nanoTime()
        for (code in listOf("sport", "rtlnieuws", "programma_late_night", "tag_klimaat")) {
            client.newCall(Request.Builder().url("${standInUrl}v1/endpoints/$token/subscriptions/$code")
                .put("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        fun names(query: String) = JsonParser.parseString(get("v1/endpoints/$token/subscriptions?$query").second).asJsonObject
            .getAsJsonArray("items").map { it.asJsonObject.getAsJsonObject("channel")["name"].asString }

        assertEquals(listOf("Breaking", "Klimaat"), names("sort=channel_name_asc&limit=2"))
        assertEquals(listOf("Late Night", "Sport"), names("sort=channel_name_asc&limit=2&offset=2"))
        assertEquals(listOf("Sport", "Breaking"), names("sort=channel_updated_at_desc&limit=2"))
        assertEquals(listOf("Sport", "Breaking", "Late Night", "Klimaat"), names("sort="))
    }

    @Test
    fun aVoteCountsOnlyForAPollThatExists() {
        assertEquals(404, get("poll/vote/999/1").first)
        assertEquals(404, get("poll/vote/501/9").first)
        assertEquals(200, get("poll/vote/501/2").first)
    }

    @Test
    fun theDataLookupDetailAnswersItsOneEntry() {
        val (status, body) = get("v1/rtlnieuws/dni?identifier=GM0344&topic=rtlnieuws_story_woningen&place=Utrecht")
        assertEquals(200, status)
        val entry = JsonParser.parseString(body).asJsonObject
        assertEquals("GM0344", entry["identifier"].asString)
        assertEquals("Utrecht: woningen", entry.getAsJsonObject("content")["title"].asString)

        assertEquals(404, get("v1/rtlnieuws/dni?identifier=GM0344&topic=rtlnieuws_story_woningen&place=Amsterdam").first)
        assertEquals(404, get("v1/rtlnieuws/dni?identifier=GM9999&topic=rtlnieuws_story_woningen&place=Utrecht").first)
    }

    @Test
    fun embedsAreLookedUpByTheirUrl() {
        val instagram = get("v10.0/instagram_oembed?url=https%3A%2F%2Fwww.instagram.com%2Fp%2Fstand-in%2F&access_token=")
        assertEquals(200, instagram.first)
        assertEquals("speler", JsonParser.parseString(instagram.second).asJsonObject["author_name"].asString)
        val tweet = get("oembed?url=https%3A%2F%2Ftwitter.com%2Fspeler%2Fstatus%2F1&theme=dark")
        assertTrue(JsonParser.parseString(tweet.second).asJsonObject["html"].asString.contains("data-theme=\"dark\""))
        assertEquals(404, get("oembed?url=https%3A%2F%2Ftwitter.com%2Fonbekend%2Fstatus%2F2").first)
    }
}
