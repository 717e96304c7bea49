package nl.elletec.rng.utils

import ads.ViewHolderAd
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.BaseAdView
import dagger.hilt.EntryPoints
import nl.elletec.rng.ContentKind
import nl.elletec.rng.dagger.ProgramSingletons
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.nodes.delegates.consent.ConsentAdapterDelegate
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.composeNodes
import nl.elletec.rtlnieuws.scrollComposeList
import nl.elletec.rtlnieuws.settle
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.rtlnieuws.startMainScreen
import nl.elletec.rtlnieuws.viewsOf
import adapters.NodeListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/**
 * The ad slots of a section and an article, as the section and article data of the stand-in server configure
 * them, filled by the ad SDK's stand-in; none of the section's and article's own when ad-free, the consent request
 * in their place without consent.
 */
@RunWith(StandInTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AdSlotsTest {

    private val singletons = EntryPoints.get(ApplicationProvider.getApplicationContext(), ProgramSingletons::class.java)

    /**
     * The user agreed to ads (the consent SDK's stand-in has no screen to agree on; its answer at the start is no
     * consent) and the device has an ad id.
     */
    private fun consentToAds() {
        singletons.consentService().adConsent = true
        singletons.appConfig().preferences.edit().putString("advertisingId", "device-ad-id").commit()
    }

    /** The ad slots of the home section, scrolled through: each slot's unit and whether it shows an ad. */
    private fun homeSectionSlots(main: MainActivity): Map<String, Boolean> {
        main.openLink(standInUrl, ContentKind.SECTION)
        settle()
        val slots = LinkedHashMap<String, Boolean>()
        val collect = { viewsOf(main.window.decorView, BaseAdView::class.java).forEach { slots[it.adUnitId] = it.childCount == 1 } }
        collect()
        scrollComposeList(main.window.decorView, onEach = collect)
        return slots
    }

    /** The article's list, scrolled to its first ad slot; the slot's holder, or null if the article has none. */
    private fun articleSlot(main: MainActivity, path: String): RecyclerView.ViewHolder? {
        main.openLink(standInUrl + path, ContentKind.NODE)
        settle()
        val list = viewsOf(main.window.decorView, RecyclerView::class.java).first { it.adapter is NodeListAdapter }
        val at = (list.adapter as NodeListAdapter).items.indexOfFirst { it.type == Content2.ContentType.AD }
        if (at < 0) return null
        list.scrollToPosition(at)
        settle(2)
        return list.findViewHolderForAdapterPosition(at)
    }

    @Test
    fun theHomeSectionAndAnArticleShowTheirAdSlots() {
        val main = startMainScreen()
        consentToAds()

        val slots = homeSectionSlots(main)
        assertTrue(slots.toString(), slots.keys.any { it.endsWith("/android/home") })
        assertTrue(slots.toString(), slots.keys.any { it.endsWith("/home/carrousel-aanjager1") })
        assertTrue(slots.toString(), slots.values.all { it })

        val slot = articleSlot(main, "nieuws/artikel/1001") as ViewHolderAd
        assertTrue(slot.adView.adUnitId.endsWith("/android/detail"))
        assertEquals(1, slot.adView.childCount)
        // the request's targeting comes from the article's ad configuration
        val targeting = AdUtils.buildAdParams(main, slot.adData)
        assertEquals(listOf("nieuws", "node-1001", "8", "inarticle"), listOf("nav", "uuid", "temp", "slotpos").map { targeting[it] })
    }

    @Test
    fun adFreeShowsNoSlots() {
        singletons.billingManager().saveAdFree(true)
        val main = startMainScreen()
        consentToAds()

        // the section's own slots are gone; the ad block's carousel of promoted articles is shown to every reader
        val slots = homeSectionSlots(main)
        assertTrue(slots.toString(), slots.keys.all { it.contains("/home/carrousel-aanjager") })
        assertFalse(composeNodes(main.window.decorView).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Advertenties verwijderen" })
        assertEquals(null, articleSlot(main, "nieuws/artikel/1001"))
    }

    @Test
    fun withoutConsentTheSlotAsksForItAndAnArticleCanHideItsAds() {
        val main = startMainScreen()
        assertTrue(articleSlot(main, "nieuws/artikel/1001") is ConsentAdapterDelegate.ConsentViewHolder)
        assertTrue(viewsOf(main.window.decorView, BaseAdView::class.java).isEmpty())

        consentToAds()
        assertEquals(null, articleSlot(main, "economie/artikel/3002"))
    }
}
