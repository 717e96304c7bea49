/*
 * Loads a section page from the content service and turns it into an ordered list of display
 * items: section blocks, ad slots, a tag header and teaser ads. fetchBlocksForSection fetches the
 * section, passes it to parseBlocksForSections and wraps the result with paging data.
 * fetchTaxonomyItems fetches the same kind of section but returns only its items, marked with read
 * state. Ads are built only for users who are not ad-free. The adCounter field is reset at the
 * start of each parse and sets the slot name and sizes of each ad in the order the ads are
 * created.
 */
package nl.elletec.rng.section

import android.app.Application
import android.content.res.Configuration
import app.billing.BillingManager
import com.google.android.gms.ads.AdSize
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.section.model.BlockAd
import app.section.model.ContentItem
import app.section.model.HeaderModel
import app.section.model.PageTemplateModel
import app.section.model.PaginationModel
import app.section.model.SectionDataModel
import app.section.model.Tabs
import app.section.model.TaxonomyDataModel
import app.section.model.TeaserAds
import retrofit2.HttpException
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.EntityMetadata
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.data.entity.TabWithArticles
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import app.readstate.ReadStateRepository
import timber.log.Timber
import app.subscriptions.SubscriptionManager

class GetSectionUseCase(
    private val application: Application,
    private val contentService: ContentService,
    private val adFreeManager: BillingManager,
    private val readStateRepository: ReadStateRepository,
    private val configService: AppConfig,
    private val followService: SubscriptionManager,
    private val consentService: ConsentService,
) {
    /**
     * Counts the ads built by createAdData during the current parse, so zero means the next ad is
     * the first on the page. It is instance state, so it is shared by every call on this object.
     */
    private var adCounter = 0
    /**
     * Returned when the fetch yields no section or fails with an HTTP or I/O error.
     */
    private var emptySectionResult = SectionDataModel(null, emptyList(), PaginationModel(), null)
    private var emptyTaxonomyResult = TaxonomyDataModel(null, emptyList(), PaginationModel(), null)

    /**
     * Builds the next positional ad and increments adCounter only when an ad is built, so an
     * ad-free user leaves the counter at zero. The slot name and sizes are read before the
     * increment. For example, the first call on a phone gives "top1" with SIZES_300_ALL_PELLATIX,
     * and the second gives "rect1".
     */
    private fun createAdData(
        section: Section,
        url: String
    ): AdData? {
        val isTablet = application.resources.getBoolean(R.bool.isTablet)
        val isLandscape =
            application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (!adFreeManager.isAdFree) {
            return AdData(
                section,
                getAdLocation(url),
                getUserIdIfConsented(),
                getAdSlotName(isLandscape, isTablet),
                getAdSizes(isLandscape, isTablet)
            ).also { adCounter++ }
        }
        return null
    }

    /**
     * The first ad is always "top1". Later ads on a landscape tablet all share "bottom"; otherwise
     * they carry the counter, so the third ad is "rect2".
     */
    private fun getAdSlotName(isLandscape: Boolean, isTablet: Boolean): String {
        return when (adCounter) {
            0 -> "top1"
            else -> if (isTablet && isLandscape) "bottom" else "rect$adCounter"
        }
    }

    /**
     * Phones get the same size set for every ad. Tablets get wide sizes for the first ad and
     * orientation-dependent sizes after it.
     */
    private fun getAdSizes(isLandscape: Boolean, isTablet: Boolean): Array<AdSize> {
        return if (isTablet) {
            if (adCounter == 0) {
                AdData.SIZES_WIDE
            } else {
                if (isLandscape) AdData.SIZES_PELLATIX_BOTTOM else AdData.SIZES_300_SQUARE_PELLATIX
            }
        } else {
            AdData.SIZES_300_ALL_PELLATIX
        }
    }

    /**
     * Half-page ad placed inside HOMEBLOCK_AD blocks. Unlike createAdData it leaves adCounter
     * untouched, so it does not shift the slot names of positional ads.
     */
    private fun createHalfPageAd(section: Section): AdData? {
        if (!adFreeManager.isAdFree) {
            return AdData(
                section, AdData.Location.SECTIONS_HALF_PAGE,
                getUserIdIfConsented(), "sky1", AdData.SIZES_HALFPAGE
            )
        }
        return null
    }

    /**
     * Suspends until the subscription callback resumes with the follow state of this single key.
     */
    private suspend fun isSubscribed(key: String): Boolean =
        suspendCoroutine { continuation ->
            followService.fetchSubscriptionStates(setOf(key), SubscriptionCallback(key, continuation))
        }

    /**
     * Builds the list in a fixed order: breaking message, page template, region blocks, then
     * index-based ad inserts, tag header, teaser ads and, for trailing-slash URLs, a puzzle block.
     * A null section gives an empty list.
     */
    private suspend fun parseBlocksForSections(section: Section?, url: String): List<ContentItem> {
        if (section == null) {
            return listOf()
        }
        val contentList = mutableListOf<ContentItem>()
        var insertedAdIndex = -1
        // Index of the last inserted half-page ad block
        var lastInsertedBlockIndex = 0
        // Reset here so every page starts again from "top1".
        adCounter = 0
        if (contentService.shouldShowBreakingMessage()) {
            val breakingMessage = contentService.getBreakingMessage()
            contentList.add(breakingMessage!!)
        }
        if (section.pageTemplate != null && section.metadata.template != null) {
            section.pageTemplate.template =
                if (section.metadata == null) Block.Template.UNDEFINED else section.metadata.template
            // Only the first tab of a non-empty tab list is shown; an empty list is treated like
            // no tabs.
            var tabs: List<TabWithArticles>? = null
            if (section.pageTemplate.tabs != null) {
                tabs = section.pageTemplate.tabs.takeIf { it.isNotEmpty() }
            }
            var firstTab: Any? = null
            if (tabs != null) {
                firstTab = tabs[0].let {
                    Tabs(
                        it.title,
                        it.articles,
                        it.link
                    )
                }
            }
            section.pageTemplate.articles?.forEach { item ->
                item.isRead = readStateRepository.isArticleRead(item.id.toString())
            }
            contentList.add(
                PageTemplateModel(section.pageTemplate.articles, firstTab as Tabs?)
            )
        }
        // Each article gets its block's analytics title and its read state. It also gets the block
        // link's theme, or the section theme when the link has none.
        section.regions?.forEach { region ->
            region.blocks.forEach { block ->
                block.articles?.forEach { article ->
                    article.blockAnalyticsTitle = block.analyticsTitle
                    article.isRead = readStateRepository.isArticleRead(article.id.toString())
                    article.parentTheme = block.link?.metadata?.theme ?: section.metadata.theme
                }
                if (block.template == Block.Template.HOMEBLOCK_AD) {
                    val ad = createHalfPageAd(section)
                    contentList.add(BlockAd(block, ad))
                    // Remembers the position of the last half-page ad block. It stays 0 when the
                    // section has none.
                    lastInsertedBlockIndex = contentList.size - 1
                } else {
                    contentList.add(block)
                }
            }
        }
        // On URLs without a trailing slash, the first positional ad goes right after the first
        // opening-template block. For example, an opening block at index 2 puts the ad at index 3
        // and shifts later items down.
        insertedAdIndex = contentList.indexOfFirst { it is Block && it.isOpeningTemplate }
        if (insertedAdIndex > -1 && !UrlUtils.isTrailingSlashUrl(url)) {
            val data = createAdData(section, url)
            if (data != null) {
                contentList.add(insertedAdIndex + 1, data)
            }
        }
        // Trailing-slash (home) URLs place the ad three positions after the last half-page ad
        // block. For example, that block at index 4 puts the ad at index 7.
        if (UrlUtils.isTrailingSlashUrl(url)) {
            val data = createAdData(section, url)
            if (data != null) {
                contentList.add(lastInsertedBlockIndex + 3, data)
            }
        }
        // Tag pages get a header. Follow state is queried only when the section names a follow
        // channel; otherwise it is false.
        if (UrlUtils.isTagsUrl(url)) {
            val channelName = section.followChannelName
            val isSubscribed =
                if (channelName == null) false else isSubscribed(channelName)
            contentList.add(
                HeaderModel(
                    channelName,
                    isSubscribed,
                    section.title,
                    section.description,
                    section.imageUrl,
                    section.twitterUsername,
                    EntityMetadata.Bundle.PERSONS == section.entityBundle,
                    section.crumbs
                )
            )
        }
        // The teaser list carries two more ads. When ads are enabled, they take the next two
        // counter values in turn.
        section.items?.takeIf { it.isNotEmpty() }?.let {
            val ad1 = createAdData(section, url)
            val ad2 = createAdData(section, url)
            contentList.add(TeaserAds(it, ad1, ad2))
        }
        if (UrlUtils.isTrailingSlashUrl(url)) {
            contentList.add(Block(Block.Type.PUZZLE_BLOCK))
        }
        return contentList
    }

    /**
     * Exceptions other than HttpException and IOException are not caught and reach the caller.
     */
    suspend fun fetchBlocksForSection(url: String): SectionDataModel {
        return try {
            val section = contentService.fetchSection(url) ?: return emptySectionResult

            val contentList = parseBlocksForSections(section, url)

            // A missing pager gives page 0 and no next page.
            val pager = section.pager
            val pageModel = PaginationModel(
                pageNumber = pager?.page ?: 0,
                hasNextPage = pager?.hasNextPage() ?: false,
                nextPage = pager?.nextPage
            )
            SectionDataModel(section, contentList, pageModel, section.analytics)

        } catch (exception: HttpException) {
            Timber.e(exception)
            emptySectionResult
        } catch (exception: IOException) {
            Timber.e(exception)
            emptySectionResult
        }
    }

    /**
     * Unlike fetchBlocksForSection, this also catches any other Exception, so every failure yields
     * the empty taxonomy result.
     */
    suspend fun fetchTaxonomyItems(url: String): TaxonomyDataModel {
        return try {
            val section = contentService.fetchSection(url) ?: return emptyTaxonomyResult

            val pager = section.pager
            val pageModel = PaginationModel(
                pageNumber = pager?.page ?: 0,
                hasNextPage = pager?.hasNextPage() ?: false,
                nextPage = pager?.nextPage
            )
            // Items get their read state and the section theme. A null item list becomes an empty
            // list in the result.
            val articles = section.items?.onEach { article ->
                article.isRead = readStateRepository.isArticleRead(article.id.toString())
                article.parentTheme = section.metadata.theme
            }

            TaxonomyDataModel(
                section,
                articles ?: emptyList(),
                pageModel,
                section.analytics
            )
        } catch (se: HttpException) {
            Timber.e(se)
            emptyTaxonomyResult
        } catch (exception: Exception) {
            Timber.e("Error while fetching section: $exception")
            emptyTaxonomyResult
        }
    }


    /**
     * The advertising id is passed to ads only when ad consent is given.
     */
    private fun getUserIdIfConsented(): String? {
        return if (consentService.adConsent) configService.advertisingId else null
    }

    /**
     * A trailing-slash URL is treated as the home page for ad location.
     */
    private fun getAdLocation(url: String): AdData.Location {
        return if (UrlUtils.isTrailingSlashUrl(url)) AdData.Location.HOME else AdData.Location.INDEX
    }

    /**
     * Bridges the callback-based state fetch into the suspended isSubscribed call by resuming the
     * continuation from onResult. A null map or a missing key counts as not subscribed.
     */
    private class SubscriptionCallback(private val key: String, private val continuation: Continuation<Boolean>) :
        SubscriptionManager.StateCallback {
        override fun onError(message: String) {
        }

        override fun onResult(result: HashMap<String, Boolean>?) {
            Timber.d("subscription status fetched")
            val subscribed = result?.get(key) == true
            continuation.resume(subscribed)
        }

        /**
         * Cached progress states are only logged and do not resume, so the caller waits for
         * onResult.
         */
        override fun onProgress(result: HashMap<String, Boolean>?) {
            Timber.d("subscription status cached")
            // cached state, do nothing
        }
    }
}
