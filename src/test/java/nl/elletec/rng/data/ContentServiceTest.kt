package nl.elletec.rng.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.data.entity.Paragraph.ElementType
import nl.elletec.rng.service.AppConfig
import nl.elletec.rtlnieuws.StandInTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(StandInTestRunner::class)
class ContentServiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = TestBackend(context)
    private val service = backend.contentService()

    @Test
    fun aSectionAndItsNextPageLoad() = runBlocking {
        val first = service.fetchSection(AppConfig.getBaseUrl() + "sport")!!
        assertEquals(3, first.items.size)
        val next = first.pager.nextPage
        assertNotNull(next)

        val second = service.fetchSection(next)!!
        assertEquals(1, second.pager.page)
        assertTrue(second.items.isNotEmpty())
        assertFalse(second.items.map { it.id }.any { id -> first.items.any { it.id == id } })
    }

    @Test
    fun articlesHoldEveryParagraphType() = runBlocking {
        val section = service.fetchSection(AppConfig.getBaseUrl() + "nieuws")!!
        val paths = listOf("nieuws", "sport", "economie").flatMap { name ->
            generateSequence(service.fetchSection(AppConfig.getBaseUrl() + name)) { page ->
                page.pager.nextPage?.let { runBlocking { service.fetchSection(it) } }
            }.flatMap { it.items.asSequence() }.map { it.url }.toList()
        }.distinct()
        assertTrue(section.items.isNotEmpty())
        val nodes = paths.map { service.fetchNode(it)!! }
        val types = nodes.flatMap { it.body.orEmpty() }.map { it.type }.toSet()

        assertTrue(nodes.size >= 8)
        assertTrue(types.containsAll(listOf(ElementType.TEXT_PARAGRAPH, ElementType.IMAGE_PARAGRAPH, ElementType.VIDEO_PARAGRAPH,
            ElementType.SLIDESHOW_PARAGRAPH, ElementType.POLL_PARAGRAPH, ElementType.TIMELINE_PARAGRAPH, ElementType.TWEET_PARAGRAPH,
            ElementType.YOUTUBE_PARAGRAPH, ElementType.INSTAGRAM_PARAGRAPH, ElementType.PLAIN_HTML_PARAGRAPH)))
        assertTrue(nodes.any { it.type == Node.NodeType.AUDIO && it.audio?.file != null })
    }

    @Test
    fun anUnknownPageFailsWithoutTouchingTheStoredMenu() = runBlocking {
        service.fetchMenu()
        repeat(100) { if (service.menuFlow.value == null) Thread.sleep(20) }
        val menu = service.menuFlow.value!!
        assertTrue(menu.sections.map { it.title }.contains("Sport"))
        val failed = runCatching { service.fetchNode(AppConfig.getBaseUrl() + "bestaat-niet") }
        assertTrue(failed.isFailure)
        assertEquals(menu.sections.size, service.menuFlow.value!!.sections.size)
    }
}
