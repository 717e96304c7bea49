package nl.elletec.rng.utils

import ads.ViewHolderAd
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.BaseAdView
import dagger.hilt.EntryPoints
import nl.elletec.rng.dagger.ProgramSingletons
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.composeNodes
import nl.elletec.rtlnieuws.scrollComposeList
import nl.elletec.rtlnieuws.settle
import nl.elletec.rtlnieuws.viewsOf
import adapters.NodeListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The ad slots of a section and an article, from the program's start: the home tab (the site's home section)
 * and an article opened from the news tab, as the section and article data of the stand-in server configure
 * them, filled by the ad SDK's stand-in; none of the section's and article's own when ad-free, the consent
 * request in their place without consent.
 */
@RunWith(StandInTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class AdSlotsTest {
    private val driver = ProgramDriver()
    private val singletons = EntryPoints.get(ApplicationProvider.getApplicationContext(), ProgramSingletons::class.java)

    @After
    fun leave() = driver.leave()

    /**
     * The user agreed to ads (the consent SDK's stand-in has no screen to agree on; its answer at the start is no
     * consent) and the device has an ad id.
     */
    private fun consentToAds() {
        singletons.consentService().adConsent = true
        singletons.appConfig().preferences.edit().putString("advertisingId", "device-ad-id").commit()
    }

    /** The ad slots of the home tab, opened from the bottom bar and scrolled through: each slot's unit and whether it shows an ad. */
    private fun homeTabSlots(): Map<String, Boolean> {
        val main = driver.tapWhenShown("HOME")!!
        driver.waitUntil("the home tab's list") { driver.texts(main).contains("Het laatste nieuws") }
        val slots = LinkedHashMap<String, Boolean>()
        val collect = { viewsOf(main.window.decorView, BaseAdView::class.java).forEach { slots[it.adUnitId] = it.childCount == 1 } }
        collect()
        scrollComposeList(main.window.decorView, onEach = collect)
        return slots
    }

    /**
     * The article with [title] in the list of the bottom bar's [section], scrolled to its first ad slot; the
     * slot's holder, or null if the article has none.
     */
    private fun articleSlot(section: String, title: String): RecyclerView.ViewHolder? {
        driver.tapWhenShown(section)
        val main = driver.tapWhenShown(title)!!
        val article = { viewsOf(main.window.decorView, RecyclerView::class.java).firstOrNull { (it.adapter as? NodeListAdapter)?.items?.isNotEmpty() == true } }
        driver.waitUntil("the article's list") { article() != null }
        val list = article()!!
        val at = (list.adapter as NodeListAdapter).items.indexOfFirst { it.type == Content2.ContentType.AD }
        if (at < 0) return null
        list.scrollToPosition(at)
        settle(2)
        return list.findViewHolderForAdapterPosition(at)
    }

    @Test
    fun theHomeTabAndAnArticleShowTheirAdSlots() {
        val main = driver.launch()!!
        consentToAds()

        val slot = articleSlot("NIEUWS", "Storm trekt over het land") as ViewHolderAd
        assertTrue(slot.adView.adUnitId.endsWith("/android/detail"))
        assertEquals(1, slot.adView.childCount)
        // the request's targeting comes from the article's ad configuration
        val targeting = AdUtils.buildAdParams(main, slot.adData)
        assertEquals(listOf("nieuws", "node-1001", "8", "inarticle"), listOf("nav", "uuid", "temp", "slotpos").map { targeting[it] })

        val slots = homeTabSlots()
        assertTrue(slots.toString(), slots.keys.any { it.endsWith("/android/home") })
        assertTrue(slots.toString(), slots.keys.any { it.endsWith("/home/carrousel-aanjager1") })
        assertTrue(slots.toString(), slots.values.all { it })
    }

    @Test
    fun adFreeShowsNoSlots() {
        singletons.billingManager().saveAdFree(true)
        val main = driver.launch()!!
        consentToAds()

        assertEquals(null, articleSlot("NIEUWS", "Storm trekt over het land"))
        // the section's own slots are gone; the ad block's carousel of promoted articles is shown to every reader
        val slots = homeTabSlots()
        assertTrue(slots.toString(), slots.isNotEmpty() && slots.keys.all { it.contains("/home/carrousel-aanjager") })
        assertFalse(composeNodes(main.window.decorView).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Advertenties verwijderen" })
    }

    @Test
    fun withoutConsentTheSlotAsksForItAndAnArticleCanHideItsAds() {
        val main = driver.launch()!!
        assertTrue(articleSlot("NIEUWS", "Storm trekt over het land") is ConsentAdapterDelegate.ConsentViewHolder)
        assertTrue(viewsOf(main.window.decorView, BaseAdView::class.java).isEmpty())

        consentToAds()
        assertEquals(null, articleSlot("ECONOMIE", "Rente blijft gelijk"))
    }
}
