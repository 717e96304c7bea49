/*
 * Turns a content node fetched by URL into an ordered list of Content2 display entries and emits
 * it as a flow of Result states. fetchNode fetches the node, and parseNode picks a builder by node
 * type. Related items are then appended, and recommendations are fetched last. Each builder adds
 * its entries in a fixed visual order and shares the node's theme style sheet. Some builders fetch
 * more nodes, such as a podcast's first episode or each magazine article. The fields adCount,
 * followChannelName, rssUrl and bundleItemIndex live on the instance and carry over between calls.
 * Callback-based follow lookups are bridged into suspend calls with suspendCoroutine.
 */
package nl.elletec.rng.nodes

import android.app.Application
import androidx.core.content.ContextCompat
import app.billing.BillingManager
import logging.Logger2
import app.network.ApiException
import app.readstate.ReadStateRepository
import app.section.model.Result
import app.subscriptions.SubscriptionManager
import nl.elletec.rng.nodes.SubscriptionStatusCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.BundleType
import nl.elletec.rng.data.entity.FollowChannel
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.data.entity.Node.NodeType
import nl.elletec.rng.data.entity.TimelineItem
import nl.elletec.rng.data.entity.TimelineType
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.service.PrimedRecommendationService
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.ItemPosition
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R

/**
 * Because of the mutable fields below, results from one instance can depend on nodes it handled
 * earlier.
 */
class GetNodeUseCase(
    private val application: Application,
    private val contentService: ContentService,
    private val adFreeManager: BillingManager,
    private val configService: AppConfig,
    private val followService: SubscriptionManager,
    private val consentService: ConsentService,
    private val primedIOService: PrimedRecommendationService,
    private val readStateRepository: ReadStateRepository
) {

    /**
     * Read once at construction. It decides whether the first related or bundle item gets the
     * autoscale opening style, and which ad sizes are requested.
     */
    private val tablet = application.getResources().getBoolean(R.bool.isTablet)
    /**
     * Counts the ads actually added to a list. At zero the next ad uses the "top1" slot, and every
     * later ad uses "rect1". It is never reset, so it carries across fetches on the same instance.
     */
    private var adCount = 0

    // Follow channel and RSS url of a podcast bundle, applied to the episode nodes
    private var followChannelName: String? = null
    /**
     * Both fields are written only when a podcast bundle has a followChannelName. Otherwise they
     * keep whatever an earlier call stored, which may be null.
     */
    private var rssUrl: String? = null

    // Index of the next magazine article to load
    private var bundleItemIndex = 0


    /**
     * Emits Loading first, then up to three Success values, each a fuller list meant to replace
     * the previous one. The first holds the parsed items, the second appends related items, and
     * the third appears only if recommendations came back. An ApiException and any other Exception
     * are handled the same way: logged, then emitted as Error.
     */
    suspend fun fetchNode(url: String): Flow<Result<NodeDataModel>> = flow {
        emit(Result.Loading)
        try {
            val node = contentService.fetchNode(url)

            // XHTML and PAGE_ITEM nodes end the flow here, before any parsing or extra fetching. A
            // null node fails both checks and continues, so it yields a Success with an empty
            // list.
            if (node?.type == NodeType.XHTML || node?.type == NodeType.PAGE_ITEM) {
                emit(Result.NotNativelyHandled)
                return@flow
            }

            val items = parseNode(node)

            // Emitting before the related items are fetched lets the screen show the main content
            // first.
            emit(Result.Success(NodeDataModel(node, items, node?.analytics)))
            val relatedItems = items + addRelatedItems(node)
            emit(Result.Success(NodeDataModel(node, relatedItems, node?.analytics)))

            // This can take up to the 10 second timeout in fetchRecommendations, which is why it
            // runs after both earlier emissions.
            val recommendations = addRecommendations(node)
            if (recommendations.isNotEmpty()) {
                // The third list is built from the parsed items plus the recommendations.
                emit(Result.Success(NodeDataModel(node, items + recommendations, node?.analytics)))
            }

        } catch (e: ApiException) {
            Logger2.exception(e)
            emit(Result.Error(e))
        } catch (e: Exception) {
            Logger2.exception(e)
            emit(Result.Error(e))
        }
    }

    /**
     * Returns an empty list for a null node. If the content service says so, a breaking newsbar
     * entry is placed first for every node type. The remaining entries come from the builder
     * chosen by node type, and unlisted types fall back to the article layout.
     */
    private suspend fun parseNode(result: Node?): List<Content2> {
        if (result == null) {
            return emptyList()
        }
        val list = ArrayList<Content2>()
        // One style sheet, taken from the node's theme, is used for every entry this call adds.
        val sheet = StyleSheetManager.getStyleSheetForTheme(result.theme)

        if (contentService.shouldShowBreakingMessage()) {
            list.add(
                Content2(
                    Content2.ContentType.BREAKING_NEWSBAR,
                    contentService.getBreakingMessage(),
                    result.url,
                    sheet
                )
            )
        }
        Logger2.debug("Node type is " + result.type)

        when (result.type) {
            NodeType.AUDIO -> {
                list.addAll(buildPodcastContents(result, sheet))
                // Applies the channel and RSS url stored by an earlier podcast bundle on this same
                // instance. If none was stored, the channel name is null and isFollowing is false.
                result.followChannel = FollowChannel(followChannelName)
                // The && short-circuits, so the !! is reached only when a name is present.
                result.isFollowing = followChannelName != null && isFollowingChannel(followChannelName!!)
                result.rssUrl = rssUrl
            }

            NodeType.BUNDLE -> {
                val items = result.bundleItems
                when (result.bundleType) {
                    BundleType.PODCAST -> {
                        // An empty podcast bundle gets a single "no podcasts" paragraph and
                        // returns early. A breaking newsbar added above stays in the list.
                        if (UrlUtils.isEmptyList(items)) {
                            list.add(
                                Content2(
                                    Content2.ContentType.ARTICLE_PARAGRAPH_TEXT,
                                    application.getString(R.string.no_podcasts_published),
                                    result.url,
                                    sheet
                                )
                            )
                            return list
                        }

                        val actualItems = if (items?.isEmpty() == true) {
                            null
                        } else {
                            items
                        }
                        // With no items, targetAlias is null and the !! below throws. That is
                        // caught at the end of this branch and logged, so the list then has no
                        // player entries.
                        val targetAlias = actualItems?.firstOrNull()?.urlAlias
                        // The bundle's channel is stored only when present, so later AUDIO nodes
                        // on this instance can reuse it.
                        if (result.followChannelName != null) {
                            followChannelName = result.followChannelName
                            rssUrl = result.rssUrl
                        }
                        try {
                            // The bundle shows its first episode's player. The follow data is set
                            // on that fetched episode node, not on the bundle.
                            contentService.fetchNode(targetAlias!!).let {
                                list.addAll(buildPodcastContents(it, sheet))
                                if (it != null) {
                                    it.followChannel = FollowChannel(followChannelName)
                                    it.isFollowing =
                                        followChannelName != null && isFollowingChannel(followChannelName!!)
                                    it.rssUrl = rssUrl
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure of the episode fetch is only logged. The list is still
                            // returned with whatever was added before.
                            Logger2.exception(e)
                        }
                    }

                    else -> list.addAll(buildContentsForBundle(result, sheet))
                }
            }

            NodeType.ARTICLE -> {
                list.addAll(buildContentsForArticle(result, sheet))
            }

            NodeType.COLUMN -> {
                list.addAll(buildContentsForColumn(result, sheet))
            }

            NodeType.EPISODE,
            NodeType.VIDEO -> {
                list.addAll(buildContentsForVideo(result, sheet))
            }

            NodeType.LIVESTREAM -> {
                list.addAll(buildLivestreamContents(result, sheet))
            }


            NodeType.PAGE -> {
                list.addAll(buildTitleAndBodyContents(result, sheet))
            }

            NodeType.POLL -> {
                list.addAll(buildPollContents(result, sheet))
            }

            NodeType.TIMELINE -> {
                list.addAll(buildTimelineContents(result, sheet))
            }

            NodeType.XHTML -> {
                return list
            }

            else -> {
                list.addAll(buildContentsForArticle(result, sheet))
            }
        }

        return list
    }

    /**
     * Returns null when the user is ad-free or the node hides ads. Otherwise the slot comes from
     * adCount, the size from tablet and the location from isBranded. For example, the second ad in
     * a branded article on a phone gets "rect1", the all-sizes set and ARTICLE_BRANDED. It does
     * not touch adCount; the caller increments it once the ad is actually added.
     */
    private fun createAdData(node: Node?): AdData? {
        if (adFreeManager.isAdFree || (node != null && node.hideAds())) {
            return null
        }
        val adSlot = if (adCount == 0) {
            "top1"
        } else {
            "rect1"
        }
        val size =
            if (tablet) {
                AdData.SIZES_300_SQUARE_PELLATIX
            } else {
                AdData.SIZES_300_ALL_PELLATIX
            }
        val location =
            if (node != null && node.isBranded) {
                AdData.Location.ARTICLE_BRANDED
            } else {
                AdData.Location.ARTICLE
            }
        // adTargeting is read on every call, so a change in ad consent applies to the next ad.
        return AdData(node, location, this.adTargeting, adSlot, size)
    }

    /**
     * A player entry is always added, even for a null node. The episode list is added only when
     * linkToBundle exists and has items.
     */
    private fun buildPodcastContents(node: Node?, styleSheet: StyleSheet?): List<Content2> {
        val list = ArrayList<Content2>()
        list.add(Content2(Content2.ContentType.PODCAST_PLAYER, node, node?.url, styleSheet))
        val linkToBundle = node?.linkToBundle
        if (linkToBundle != null) {
            if (!UrlUtils.isEmptyList(linkToBundle.items)) {
                list.add(
                    Content2(
                        Content2.ContentType.PODCAST_LIST,
                        linkToBundle,
                        node.url,
                        styleSheet
                    )
                )
            }
        }
        return list
    }

    /**
     * Walks the node body in order. A paragraph with a null content type adds nothing. An AD
     * paragraph becomes ad data, or nothing when ads are hidden. Any other paragraph is wrapped
     * as-is.
     */
    private fun buildParagraphContents(node: Node?, styleSheet: StyleSheet?): List<Content2> {
        val list = ArrayList<Content2>()
        if (node != null) {
            val body = node.body
            if (body != null) {
                for (paragraph in body) {
                    val type = paragraph.getContentType(node)

                    if (type == null) {
                        // Unsupported content, do nothing
                    } else if (type == Content2.ContentType.AD) {
                        // Magazine bundles get no inline ads. The continue also skips the timeline
                        // check at the end of this iteration.
                        if (node.bundleType === BundleType.MAGAZINE) {
                            continue
                        }

                        val adData = createAdData(node)
                        if (adData != null) {
                            list.add(Content2(paragraph.getContentType(node), adData, node.url, styleSheet))
                            // Counting only after an ad is added means the first ad shown, not the
                            // first ad paragraph, takes the "top1" slot.
                            adCount++
                        }
                    } else {
                        list.add(Content2(paragraph.getContentType(node), paragraph, node.url, styleSheet))
                    }

                    // Sometimes showing Summary/Timeline Items is part of an 'article paragraph'
                    if (Content2.ContentType.ARTICLE_PARAGRAPH_TIMELINE_HEADER === paragraph.getContentType(node)) {
                        if (paragraph.timeline?.timelineItems != null) {
                            addTimelineItems(
                                node,
                                list,
                                paragraph.timeline.timelineItems,
                                TimelineType.SUMMARY === paragraph.timeline.timelineType,
                                styleSheet
                            )
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * Only VIDEO and ARTICLE nodes that allow recommendations fetch anything. The Boolean tells
     * the recommendation service whether the node is a video.
     */
    private suspend fun addRecommendations(node: Node?): List<Content2> {
        if (node == null || !node.showRecommendations()) {
            return ArrayList()
        }

        val sheet = StyleSheetManager.getStyleSheetForTheme(node.theme)
        return when (node.type) {
            NodeType.VIDEO -> fetchRecommendations(node, true, sheet)
            NodeType.ARTICLE -> fetchRecommendations(node, false, sheet)
            else -> ArrayList()
        }
    }

    /**
     * Adds a title and then the related articles. Position 5 is replaced by a promoted article
     * unless the user is ad-free, so the item at that index is not shown. For example, with 7
     * items and ads on, the list is: title, items 0–4, promo, item 6. Items with a null type are
     * logged and skipped.
     */
    private suspend fun addRelatedArticles(node: Node?): List<Content2> {
        val list = ArrayList<Content2>()
        if (node == null) {
            return list
        }
        val sheet = StyleSheetManager.getStyleSheetForTheme(node.theme)

        val items = node.relatedArticles
        if (items == null || items.isEmpty()) {
            return list
        }

        list.add(
            Content2(
                Content2.ContentType.ARTICLE_RELATED_CONTENT_TITLE,
                application.getString(R.string.related_articles),
                node.url,
                sheet
            )
        )

        for ((index, item) in items.withIndex()) {
            if (index == 5 && !adFreeManager.isAdFree) {
                list.add(Content2(Content2.ContentType.PROMOTED_ARTICLE, node, node.url, sheet))
            } else {
                if (item.type == null) {
                    Logger2.error("Can't find type of the item : %s", item.title)
                } else {
                    // On phones the first related item gets the autoscale opening style. On
                    // tablets it keeps its own content type.
                    val type = if (index == 0 && !tablet) {
                        Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING
                    } else {
                        item.getContentType(null as Section?)
                    }
                    // The read flag is set on the item object itself before it is wrapped, so the
                    // entry reflects the stored read state.
                    item.isRead = readStateRepository.isArticleRead(item.id.toString())
                    list.add(Content2(type, item, node.url, sheet))
                }
            }
        }
        return list
    }

    /**
     * EPISODE, POLL, TIMELINE and VIDEO nodes get related articles, a colored spacer and, when a
     * section exists, a section link. ARTICLE nodes get related articles and a section link only
     * when they are not part of a bundle, because bundle articles already list their siblings.
     * Every other type gets nothing.
     */
    private suspend fun addRelatedItems(node: Node?): List<Content2> {
        val list = ArrayList<Content2>()
        if (node == null) {
            return list
        }

        val sheet = StyleSheetManager.getStyleSheetForTheme(node.theme)
        when (node.type) {
            NodeType.EPISODE,
            NodeType.POLL,
            NodeType.TIMELINE,
            NodeType.VIDEO -> {
                list.addAll(addRelatedArticles(node))
                list.add(Content2(Content2.ContentType.EMPTY_SPACE_COLORED, 0, node.url, sheet))
                node.section.let {
                    if (it != null) {
                        list.add(Content2(Content2.ContentType.LINK_TO_SECTION, it, node.url, sheet))
                    }
                }
            }

            NodeType.ARTICLE -> {
                if (node.linkToBundle == null) {
                    list.addAll(addRelatedArticles(node))

                    if (node.section != null && node.type != NodeType.COLUMN) {
                        list.add(
                            Content2(
                                Content2.ContentType.LINK_TO_SECTION,
                                node.section,
                                node.url,
                                sheet
                            )
                        )
                    }
                }
            }

            else -> {}
        }

        return list
    }

    /**
     * Appends directly into the caller's list. The order value for each item comes from
     * ItemPosition.getOrder, given the item's index and the list size. isSummary switches every
     * item between SUMMARY_ITEM and TIMELINE_ITEM.
     */
    private fun addTimelineItems(
        node: Node?,
        list: MutableList<Content2>,
        timelineItems: List<TimelineItem>,
        isSummary: Boolean,
        sheet: StyleSheet?
    ) {
        for (index in timelineItems.indices) {
            val order = ItemPosition.getOrder(index, timelineItems.size)
            val type =
                if (isSummary) {
                    Content2.ContentType.SUMMARY_ITEM
                } else {
                    Content2.ContentType.TIMELINE_ITEM
                }
            // The entry carries the item; the order value is derived from its position in the list.
            list.add(Content2(type, timelineItems[index], node?.url, sheet, order))
        }
    }

    /**
     * Returns the advertising id only while ad consent is given, and null otherwise.
     */
    private val adTargeting: String?
        get() = if (consentService.adConsent) {
            configService.getAdvertisingId()
        } else {
            null
        }

    /**
     * The order of entries is fixed. First comes an optional bundle link with a divider-colored
     * spacer, then one header. Paragraphs follow, then the source, a spacer and, for columns, the
     * author box. After that come the follow switches and the social buttons. Last is a short list
     * of other bundle items with a show-more button.
     */
    private suspend fun buildContentsForArticle(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()
        val hasBundle = node?.linkToBundle != null

        if (hasBundle) {
            list.add(Content2(Content2.ContentType.ARTICLE_LINK_TO_BUNDLE, node, node?.url, styleSheet))
            list.add(
                Content2(
                    Content2.ContentType.EMPTY_SPACE_COLORED,
                    0,
                    node?.url,
                    styleSheet,
                    ContextCompat.getColor(application, R.color.sections_divider)
                )
            )
        }

        // The column check comes first, so a column with slides still gets the column header.
        val isColumn = node?.type == NodeType.COLUMN
        if (isColumn) {
            list.add(Content2(Content2.ContentType.ARTICLE_OF_COLUMN_HEADER, node, node?.url, styleSheet))
        } else if (node?.slides != null) {
            list.add(Content2(Content2.ContentType.ARTICLE_WITH_SLIDESHOW_HEADER, node, node.url, styleSheet))
        } else {
            list.add(Content2(Content2.ContentType.ARTICLE_HEADER, node, node?.url, styleSheet))
        }
        list.addAll(buildParagraphContents(node, styleSheet))
        val source = node?.source
        if (source != null) {
            list.add(Content2(Content2.ContentType.ARTICLE_SOURCE, source, node.url, styleSheet))
        }
        list.add(Content2(Content2.ContentType.EMPTY_SPACE_COLORED, 0, node?.url, styleSheet, 0))

        if (isColumn) {
            list.add(Content2(Content2.ContentType.ARTICLE_AUTHOR_BOX, node, node?.url, styleSheet))
        }

        val followComponent = getSubscriptionComponent(node, styleSheet)
        if (followComponent != null) {
            list.add(followComponent)
        }

        list.add(Content2(Content2.ContentType.SOCIAL_BUTTONS, node, node?.url, styleSheet))

        if (hasBundle) {
            val bundle = node?.linkToBundle
            val items = bundle?.items
            if (!UrlUtils.isEmptyList(items)) {
                list.add(
                    Content2(
                        Content2.ContentType.NODE_TITLE_DARK,
                        bundle?.name,
                        node?.url,
                        styleSheet
                    )
                )
                // Shows at most 3 bundle items and skips the article being viewed. For example, a
                // bundle [A, current, B, C, D] shows A, B and C, with A in the opening style on
                // phones.
                var count = 0
                items?.forEach { item ->
                    if (item.id != node?.id && count < 3) {
                        val type = if (count == 0 && !tablet) {
                            Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING
                        } else {
                            item.getContentType(null as Section?)
                        }
                        list.add(Content2(type, item, node?.url, styleSheet))
                        count++
                    }
                }

                // The show-more button is added whenever the bundle has items, even if every item
                // was skipped.
                list.add(Content2(Content2.ContentType.SHOW_MORE_BUTTON_DETAIL, bundle, node?.url, styleSheet))
            }
        }
        return list
    }

    /**
     * Magazines get a cover and other bundles a header. An empty item list is treated like null,
     * so only the header is added.
     */
    private suspend fun buildContentsForBundle(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()
        val headerType = if (node?.bundleType === BundleType.MAGAZINE) {
            Content2.ContentType.MAGAZINE_COVER
        } else {
            Content2.ContentType.BUNDLE_HEADER
        }

        list.add(Content2(headerType, node, node?.url, styleSheet))

        val items = node?.bundleItems.let { bundle ->
            if (bundle?.isNotEmpty() == true) {
                bundle
            } else {
                null
            }
        }
        if (node != null && items != null) {
            addBundleItems(node, styleSheet, list, items)
        }

        return list
    }

    /**
     * Builds the full article layout first. It then appends the columnist's other columns, each
     * tagged "columnistColumns", plus a show-more entry only when the pager reports a next page. A
     * missing columnist name becomes "" in the title.
     */
    private suspend fun buildContentsForColumn(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()
        list.addAll(buildContentsForArticle(node, styleSheet))

        val columns = node?.columnistColumns?.items
        if (node != null && !columns.isNullOrEmpty()) {
            // If the columnist is missing, the name falls back to "", and the title resource is
            // still formatted with it.
            val name = node.columnist?.name ?: ""
            list.add(
                Content2(
                    Content2.ContentType.NODE_TITLE_DARK,
                    application.getString(R.string.more_from_columnist, name),
                    node.url,
                    styleSheet
                )
            )
            node.columnistColumns?.items?.forEach { item ->
                list.add(
                    Content2(
                        Content2.ContentType.NODE_ITEM_COLUMN,
                        item,
                        node.url,
                        styleSheet,
                        "columnistColumns"
                    )
                )
            }
            val pager = node.columnistColumns?.pager
            if (pager != null && pager.hasNextPage()) {
                list.add(
                    Content2(
                        Content2.ContentType.SHOW_MORE_BUTTON_DETAIL,
                        pager,
                        node.url,
                        styleSheet,
                        "columnistColumns"
                    )
                )
            }
        }
        return list
    }

    private suspend fun buildContentsForVideo(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()
        list.add(Content2(Content2.ContentType.VIDEO_HEADER, node, node?.url, styleSheet))

        // The ad-free banner is shown only to users who are not ad-free.
        if (adFreeManager.isNotAdFree) {
            list.add(Content2(Content2.ContentType.AD_FREE_VIDEO_BANNER_LARGE, null, node?.url, styleSheet))
        }

        val followComponent = getSubscriptionComponent(node, styleSheet)
        if (followComponent != null) {
            list.add(followComponent)
        }

        return list
    }

    /**
     * A livestream page consists of a single header entry.
     */
    private fun buildLivestreamContents(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()
        list.add(Content2(Content2.ContentType.LIVESTREAM_HEADER, node, node?.url, styleSheet))
        return list
    }

    /**
     * Magazines ignore the passed items and load full articles through loadMoreMagazineArticles.
     * Other bundles show the first item in the opening style and the rest as BUNDLE_ITEM entries.
     */
    private suspend fun addBundleItems(
        node: Node?,
        styleSheet: StyleSheet?,
        list: MutableList<Content2>,
        items: List<BaseSectionItem>
    ) {
        if (node?.bundleType == BundleType.MAGAZINE) {
            list.addAll(loadMoreMagazineArticles(node))
            return
        }

        items.forEachIndexed { index, item ->
            val type = if (index == 0) {
                Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING
            } else {
                Content2.ContentType.BUNDLE_ITEM
            }
            // Copies the bundle theme onto each item's metadata, which changes the item objects
            // themselves.
            item.metadata.theme = node?.theme
            list.add(Content2(type, item, node?.url, styleSheet))
        }
    }


    /**
     * Fetches the articles one after another, from bundleItemIndex to the end of the list. Each
     * article adds a header, its paragraphs and social buttons. Since the index lives on the
     * instance, a later call starts where the last one stopped. For example, after a 4-item
     * magazine the index is 4, and the same list would add nothing.
     */
    private suspend fun loadMoreMagazineArticles(node: Node?): List<Content2> {
        val list = ArrayList<Content2>()
        val items = node?.bundleItems
        val count = items?.size ?: 0

        while (bundleItemIndex < count) {
            try {
                val articleAlias = items?.get(bundleItemIndex)?.urlAlias
                // A null alias makes the !! throw. That is caught below like a failed fetch, and
                // the article is skipped.
                val article = contentService.fetchNode(articleAlias!!)
                if (article != null) {
                    // Entries use the magazine's theme, not the article's own.
                    val styleSheet = StyleSheetManager.getStyleSheetForTheme(node?.theme)
                    list.add(Content2(Content2.ContentType.MAGAZINE_ARTICLE_HEADER, article, node?.url, styleSheet))
                    val paragraphs = buildParagraphContents(article, styleSheet)
                    list.addAll(paragraphs)
                    list.add(Content2(Content2.ContentType.SOCIAL_BUTTONS, article, node?.url, styleSheet))
                }
            } catch (e: Exception) {
                Logger2.exception(e)
            } finally {
                // The index advances in finally, so a failing article is skipped rather than
                // retried, and the loop always ends.
                bundleItemIndex++
            }
        }

        return list
    }

    /**
     * Turns the callback-based lookup into a suspend call for one channel. A missing or non-true
     * entry in the result gives false.
     */
    private suspend fun isFollowingChannel(channelName: String): Boolean {
        val followStates = suspendCoroutine<HashMap<String, Boolean>> { continuation ->
            followService.fetchSubscriptionStates(setOf(channelName), SubscriptionStatusCallback(continuation))
        }

        return followStates[channelName] == true
    }

    private suspend fun buildPollContents(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()
        // Without a URL, a poll produces no entries at all.
        if (node?.url != null) {
            list.add(Content2(Content2.ContentType.POLL_HEADER, node, node.url, styleSheet))
            list.add(Content2(Content2.ContentType.POLL_CHOICES_OR_RESULTS, node.poll, node.url, styleSheet))
            if (node.allTags?.isNotEmpty() == true) {
                list.add(Content2(Content2.ContentType.ARTICLE_TAGS, node.allTags, node.url, styleSheet))
            }
        }
        return list
    }

    private suspend fun buildTimelineContents(
        node: Node?,
        styleSheet: StyleSheet?
    ): List<Content2> {
        val list = ArrayList<Content2>()

        list.add(Content2(Content2.ContentType.TIMELINE_HEADER, node, node?.url, styleSheet))
        val items = node?.timelineItems

        if (items != null) {
            // A SUMMARY timeline type renders its items as summary items, and any other type
            // renders them as timeline items.
            val type = node?.timelineType == TimelineType.SUMMARY
            addTimelineItems(node, list, items, type, styleSheet)
        }
        if (!node?.allTags.isNullOrEmpty()) {
            list.add(Content2(Content2.ContentType.ARTICLE_TAGS, node?.allTags, node?.url, styleSheet))
        }
        list.add(Content2(Content2.ContentType.GREY_DIVIDER, 0, node?.url, styleSheet))
        list.add(Content2(Content2.ContentType.SOCIAL_BUTTONS, node, node?.url, styleSheet))

        return list
    }

    /**
     * The whole request and list building run under a 10 second timeout. A timeout throws a
     * cancellation exception that the catch below also handles, so a failure only logs and returns
     * the entries built so far, usually none. The title, divider and section link are added only
     * when results exist.
     */
    private suspend fun fetchRecommendations(node: Node?, isVideo: Boolean, styleSheet: StyleSheet?): List<Content2> {
        val list = ArrayList<Content2>()
        if (node == null) return list

        val nodeId = node.id
        try {
            withTimeout(10000) {
                val response = primedIOService.fetchRecommendations(nodeId, isVideo)
                val results = response?.results

                if (!results.isNullOrEmpty()) {
                    list.add(
                        Content2(
                            Content2.ContentType.ARTICLE_RELATED_CONTENT_TITLE,
                            application.getString(R.string.recommended_for_you),
                            node.url,
                            styleSheet
                        )
                    )
                    list.add(Content2(Content2.ContentType.GREY_DIVIDER, 0, node.url, styleSheet))

                    for ((i, result) in results.withIndex()) {
                        // A null result is skipped but still uses up its index. For example, with
                        // [r0, null, r2, …, r7] and ads on, the list shows r0, r2, r3 and r4, then
                        // the promo at index 5, and drops r6 and later.
                        val value = result?.value ?: continue
                        if (i < 6) {
                            if (i == 5 && !adFreeManager.isAdFree) {
                                list.add(Content2(Content2.ContentType.PROMOTED_ARTICLE, node, node.url, styleSheet))
                            } else {
                                val item = value.convertToNode()
                                var type = item.getContentType(null as Section?)

                                if (i == 0 && !tablet) {
                                    type = Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING
                                }
                                list.add(Content2(type, item, node.url, styleSheet))
                            }
                        }
                    }

                    if (node.section != null && node.type != NodeType.COLUMN) {
                        list.add(Content2(Content2.ContentType.LINK_TO_SECTION, node.section, node.url, styleSheet))
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error("Exception during fetching recommendations: " + e.message)
        }
        return list
    }

    private fun buildTitleAndBodyContents(node: Node?, styleSheet: StyleSheet?): List<Content2> {
        val list = ArrayList<Content2>()
        if (node != null && node.showTitle()) {
            list.add(Content2(Content2.ContentType.NODE_TITLE, node.title, node.url, styleSheet))
        }
        list.addAll(buildParagraphContents(node, styleSheet))

        return list
    }

    /**
     * Refreshes node.isFollowing as a side effect, even when no component is returned. It collects
     * the distinct follow channel names from the node's tags and returns null if there are none.
     * Otherwise it fetches their follow states and returns an entry carrying that map.
     */
    private suspend fun getSubscriptionComponent(node: Node?, styleSheet: StyleSheet?): Content2? {
        node?.let {
            it.isFollowing = it.followChannelName?.let { followChannelName ->
                isFollowingChannel(followChannelName)
            } ?: false
        }

        val channels = HashSet<String?>()
        node?.allTags?.filterNotNull()?.forEach { tag ->
            tag.followChannel?.name?.let { followChannel ->
                channels.add(followChannel)
            }
        }
        if (channels.isEmpty()) return null

        val followStates = loadFollowStates(channels)
        return Content2(Content2.ContentType.ARTICLE_TAGS_SWITCH_LIST, node, node?.url, styleSheet, followStates)
    }

    /**
     * Asks for all channels in one callback request. It then copies the result into a map with
     * nullable types to match what the entry expects.
     */
    private suspend fun loadFollowStates(channels: Set<String?>): HashMap<String?, Boolean?> {
        val states = suspendCoroutine<HashMap<String, Boolean>> { continuation ->
            followService.fetchSubscriptionStates(channels, SubscriptionStatusCallback(continuation))
        }
        return HashMap<String?, Boolean?>(states)
    }


}
