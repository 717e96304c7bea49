package nl.elletec.rng

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import adapters.NodeListAdapter
import com.google.gson.JsonParser
import nl.elletec.rng.activity.DetailActivity
import nl.elletec.rng.nodes.Content2.ContentType
import nl.elletec.rng.nodes.SlideshowActivity
import nl.elletec.rng.nodes.delegates.BasePollAdapterDelegate
import nl.elletec.rng.nodes.delegates.ImageAdapterDelegate
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.scrollComposeList
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.rtlnieuws.viewsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.net.URL

/** An article as a user opens it from the program's start: a teaser of the Nieuws section tapped, its rows, its poll. */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class ArticleJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /** A second run: the Nieuws section from the bottom navigation, scrolled down to [teaser] (its next page), tapped. */
    private fun openFromNieuws(teaser: String): Activity {
        val section = driver.run { launch(); leave(); launch()!! }.let { driver.tap(it, "NIEUWS")!! }
        val node = scrollComposeList(section.window.decorView) { it.config.getOrNull(SemanticsActions.OnClick)?.label == teaser }
        assertNotNull("the section shows the teaser $teaser", node)
        return driver.tap(section, teaser)!!
    }

    private fun articleList(main: Activity): RecyclerView =
        viewsOf(main.window.decorView, RecyclerView::class.java).first { it.adapter is NodeListAdapter }

    private fun texts(view: View) = viewsOf(view, TextView::class.java).filter { it.isShown }.map { it.text.toString() }

    /** The article's poll row, scrolled to as a user does (through the article, then back to the poll, on screen). */
    private fun pollOf(main: Activity): BasePollAdapterDelegate.InlinePollViewHolder {
        val list = articleList(main)
        val adapter = list.adapter as NodeListAdapter
        var poll = -1
        driver.scrollThrough(list) { holder ->
            if (adapter.items[holder.bindingAdapterPosition].type == ContentType.ARTICLE_PARAGRAPH_POLL) poll = holder.bindingAdapterPosition
        }
        list.scrollToPosition(poll)
        driver.waitUntil("the poll on screen") { list.findViewHolderForAdapterPosition(poll) != null }
        return list.findViewHolderForAdapterPosition(poll) as BasePollAdapterDelegate.InlinePollViewHolder
    }

    private fun article() = JsonParser.parseString(URL(standInUrl + "nieuws/artikel/1007?_format=json&v=2").readText()).asJsonObject

    /** The votes the stand-in site counts for a choice of the article's poll, read as the app reads the article. */
    private fun votes(choice: Int): Int {
        val poll = article().getAsJsonArray("body").map { it.asJsonObject }.single { it.has("peiling") }
        return poll.getAsJsonObject("peiling").getAsJsonObject("vraag").getAsJsonArray("keuzes")[choice].asJsonObject["stemmen"].asInt
    }

    /** The article's update time as its header reads it now: the time since, under four hours, else the site's date. */
    private fun updatedLine(): String {
        val date = article().getAsJsonObject("bijgewerktDatum")
        val seconds = System.currentTimeMillis() / 1000 - date["timestamp"].asLong
        return "Bijgewerkt: " + when {
            seconds <= 0 || seconds >= 4 * 3600 -> date["formatted"].asString
            seconds < 60 -> "$seconds seconden geleden"
            seconds < 3600 -> "${seconds / 60} minuten geleden"
            else -> "${seconds / 3600} uur en ${seconds % 3600 / 60} minuten geleden"
        }
    }

    @Test
    fun anArticleFromATeaserShowsEachParagraphTypeByItsDelegate() {
        val main = openFromNieuws("Alles over de storm")
        assertEquals(R.id.nodeFragment, driver.destination(main))

        val list = articleList(main)
        val adapter = list.adapter as NodeListAdapter
        val drawn = mutableMapOf<ContentType, List<String>>()
        val views = mutableMapOf<ContentType, View>()
        val updated = updatedLine()
        driver.scrollThrough(list) { holder ->
            if (holder.itemView.height > 0) {
                val type = adapter.items[holder.bindingAdapterPosition].type!!
                drawn[type] = texts(holder.itemView)
                views[type] = holder.itemView
            }
        }
        // the breaking-news bar heads the article; the header has the opening video's play button
        assertEquals(ContentType.BREAKING_NEWSBAR, adapter.items[0].type)
        assertEquals(listOf("Net binnen: Storm: code oranje in het noorden"), drawn[ContentType.BREAKING_NEWSBAR])
        list.scrollToPosition(1)
        driver.scrollThrough(list) {}
        val expected = listOf(ContentType.ARTICLE_HEADER, ContentType.ARTICLE_PARAGRAPH_TEXT, ContentType.ARTICLE_PARAGRAPH_IMAGE,
            ContentType.ARTICLE_PARAGRAPH_SLIDESHOW, ContentType.ARTICLE_PARAGRAPH_TIMELINE_HEADER, ContentType.TIMELINE_ITEM,
            ContentType.ARTICLE_PARAGRAPH_POLL, ContentType.ARTICLE_PARAGRAPH_TWEET, ContentType.ARTICLE_PARAGRAPH_YOUTUBE,
            ContentType.ARTICLE_PARAGRAPH_INSTAGRAM, ContentType.HTML, ContentType.ARTICLE_PARAGRAPH_READ_MORE,
            ContentType.DNI_SEARCH_BAR, ContentType.ARTICLE_TAGS_SWITCH_LIST, ContentType.ARTICLE_RELATED_CONTENT_TITLE,
            ContentType.SECTION_ITEM_COLUMN, ContentType.LINK_TO_SECTION)
        assertTrue((expected - drawn.keys).toString(), drawn.keys.containsAll(expected))
        assertTrue(drawn[ContentType.ARTICLE_HEADER]!!.contains("Alles over de storm"))
        assertTrue(drawn[ContentType.ARTICLE_HEADER].toString(), drawn[ContentType.ARTICLE_HEADER]!!.any { it == updated || it == updatedLine() })
        assertTrue(drawn[ContentType.ARTICLE_PARAGRAPH_SLIDESHOW]!!.contains("Eerste foto © Stand-in"))
        assertTrue(drawn[ContentType.TIMELINE_ITEM]!!.containsAll(listOf("Tweede melding", "Lees")))
        assertTrue(drawn[ContentType.ARTICLE_PARAGRAPH_POLL]!!.containsAll(listOf("Was je voorbereid op de storm?", "Ja", "Nee")))
        assertTrue(drawn[ContentType.DNI_SEARCH_BAR]!!.contains("Windkracht per plaats"))
        assertTrue(drawn[ContentType.ARTICLE_TAGS_SWITCH_LIST]!!.contains("Storm"))
        assertTrue(drawn[ContentType.SECTION_ITEM_COLUMN]!!.contains("Column: na de storm"))
        assertTrue(drawn[ContentType.LINK_TO_SECTION]!!.contains("Meer over Nieuws"))
        // the image row shows its picture as loaded (the stand-in's opaque grey pixel, scaled), drawn
        val at = adapter.items.indexOfFirst { it.type == ContentType.ARTICLE_PARAGRAPH_IMAGE }
        list.scrollToPosition(at)
        driver.waitUntil("the image row's picture") {
            (list.findViewHolderForAdapterPosition(at) as? ImageAdapterDelegate.ImageViewHolder)?.image?.drawable != null
        }
        val image = (list.findViewHolderForAdapterPosition(at) as ImageAdapterDelegate.ImageViewHolder).image
        val picture = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        val pixel = picture.getPixel(image.width / 2, image.height / 2)
        assertTrue(Integer.toHexString(pixel), Color.alpha(pixel) == 0xFF && Color.red(pixel) in 0x70..0x90)
        // without consent an embed shows the consent text, its cookie settings linked, and no ad-free prompt
        assertEquals(listOf(main.getString(R.string.noconsent_text)), drawn[ContentType.ARTICLE_PARAGRAPH_TWEET])
        val consent = views[ContentType.ARTICLE_PARAGRAPH_TWEET]!!.findViewById<TextView>(R.id.noconsent_tv).text as Spanned
        val link = consent.getSpans(0, consent.length, ClickableSpan::class.java).single()
        assertEquals("cookie-instellingen", consent.substring(consent.getSpanStart(link), consent.getSpanEnd(link)))
    }

    @Test
    fun aVoteOnTheArticlesPollShowsItsResultsAndCountsOnTheSite() {
        val before = votes(0)
        val others = votes(1)
        val main = openFromNieuws("Alles over de storm")
        val holder = pollOf(main)
        assertEquals("Ja", holder.pollChoiceButtonLeft.text.toString())
        holder.pollChoiceButtonLeft.performClick()
        assertEquals(View.GONE, holder.pollChoicesHolder.visibility)
        assertEquals(View.VISIBLE, holder.resultsRecyclerView!!.visibility)
        // the results rows as drawn: each answer with its share of the votes, the user's own counted
        val results = holder.resultsRecyclerView!!
        driver.waitUntil("the results rows laid out") { results.childCount == 2 }
        driver.draw(main)
        val yes = (before + 1) * 100 / (before + others + 1)
        assertEquals(listOf(listOf("Ja", "$yes%"), listOf("Nee", "${100 - yes}%")), (0..1).map { texts(results.getChildAt(it)) })
        driver.until { votes(0) > before }
        assertEquals(before + 1, votes(0))
    }

    /** Closing the breaking-news bar takes it away, and it does not come back with the next article opened. */
    @Test
    fun aClosedBreakingBarStaysAway() {
        val main = openFromNieuws("Alles over de storm")
        val adapter = articleList(main).adapter as NodeListAdapter
        assertEquals(ContentType.BREAKING_NEWSBAR, adapter.items[0].type)
        driver.tap(articleList(main).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.closeButton))
        assertTrue(adapter.items.none { it.type == ContentType.BREAKING_NEWSBAR })
        driver.leave()
        val again = driver.launch("/nieuws/artikel/1007")!!
        val items = (articleList(again).adapter as NodeListAdapter).items
        assertEquals(ContentType.ARTICLE_HEADER, items[0].type)
    }

    /** A link in an article's text, tapped on its words, opens the page it names in the app. */
    @Test
    fun aLinkInAnArticlesTextOpensInTheApp() {
        val main = driver.apply { launch(); leave() }.launch("/nieuws/artikel/1001")!!
        var text: TextView? = null
        driver.waitUntil("the paragraph with the link") {
            text = driver.findText(main.window.decorView, "Het KNMI geeft code oranje. Lees ook de tijdlijn van de storm.")
            text != null
        }
        val shown = text!!.text as Spanned
        val offset = shown.getSpanStart(shown.getSpans(0, shown.length, ClickableSpan::class.java).single()) + 1
        val layout = text!!.layout
        val line = layout.getLineForOffset(offset)
        val x = text!!.totalPaddingLeft + layout.getPrimaryHorizontal(offset)
        val y = text!!.totalPaddingTop + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            text!!.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        }
        val detail = driver.settleScreen()!!
        assertTrue(detail.toString(), detail is DetailActivity)
        assertEquals(standInUrl + "nieuws/artikel/1004", detail.intent.getStringExtra("urlAlias"))
        driver.waitUntil("the linked article") { "Tijdlijn van de storm" in driver.texts(detail) }
    }

    /** A slide of the article's photo series, tapped, opens the series on its own screen at that slide. */
    @Test
    fun aSlideOfThePhotoSeriesOpensTheSeries() {
        val main = openFromNieuws("Alles over de storm")
        val caption = driver.findText(main.window.decorView, "Eerste foto © Stand-in")!!
        val row = articleList(main).findContainingItemView(caption)!!
        val series = driver.tap(viewsOf(row, ViewPager::class.java).single().getChildAt(0))!!
        assertTrue(series is SlideshowActivity)
        val texts = driver.texts(series)
        assertTrue(texts.toString(), texts.containsAll(listOf("1/2", "Eerste foto")))
    }

    /** A poll of more answers is not voted on in the article: its row leads to the poll's own page instead. */
    @Test
    fun aPollOfMoreAnswersLeadsToItsPageInsteadOfChoices() {
        val main = openFromNieuws("Peiling: de dijk")
        val holder = pollOf(main)
        assertEquals(View.GONE, holder.pollChoicesHolder.visibility)
        assertEquals(View.VISIBLE, holder.openFullNodeButton!!.visibility)
        assertEquals("Geef je mening", holder.openFullNodeButton!!.text.toString())
    }

    /** Whether each embed row of the article (the tweet's, the Instagram post's) asks for consent in place of its embed. */
    private fun embedsAskConsent(main: Activity): List<Boolean> {
        val list = articleList(main)
        val adapter = list.adapter as NodeListAdapter
        val embeds = listOf(ContentType.ARTICLE_PARAGRAPH_TWEET, ContentType.ARTICLE_PARAGRAPH_INSTAGRAM)
        val rows = mutableListOf<Boolean>()
        driver.scrollThrough(list) { holder ->
            if (adapter.items[holder.bindingAdapterPosition].type in embeds) rows += holder is ConsentAdapterDelegate.ConsentViewHolder
        }
        driver.draw(main)
        return rows
    }

    /** The more menu's privacy settings: the user taps [choice] in their dialog, then opens the article again. */
    private fun chooseInPrivacySettings(main: Activity, choice: String): Activity {
        driver.tap(main, "MEER")
        driver.tap(main, "Privacy-instellingen")
        driver.tap(main, choice)
        driver.leave()
        return driver.launch("/nieuws/artikel/1007")!!
    }

    @Test
    fun consentGivenAndWithdrawnInThePrivacySettingsChangesTheEmbedRows() {
        val main = driver.run { launch(); leave(); launch("/nieuws/artikel/1007")!! }
        assertEquals(listOf(true, true), embedsAskConsent(main))
        val given = chooseInPrivacySettings(main, "Alles accepteren")
        assertEquals(listOf(false, false), embedsAskConsent(given))
        assertEquals(listOf(true, true), embedsAskConsent(chooseInPrivacySettings(given, "Alles weigeren")))
    }
}
