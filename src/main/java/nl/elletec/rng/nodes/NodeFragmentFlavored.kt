/*
 * Builds the rows (Content items) that the RecyclerView adapter shows for article, video and
 * bundle nodes, and reacts to follow-channel subscription results and event-bus clicks. When a
 * node is ready, article nodes, and video nodes when Utils.isNieuws() holds, collect the
 * follow-channel names of their tags and request subscription statuses. When the statuses arrive,
 * a tag switch list and a divider are inserted near the social buttons or the playlist. Magazine
 * bundles load their articles one at a time: each fetch, whether it succeeds or fails, starts the
 * next, with magazineArticlesCounter as the shared cursor. Event handlers and onResume scroll the
 * list to magazine headers or the DNI search bar.
 */
package nl.elletec.rng.nodes

import nl.elletec.rng.R
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.BundleType
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.events.DniResultsClickedEvent
import nl.elletec.rng.events.HighlightedMagazineItemClickedEvent
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.Utils

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class NodeFragmentFlavored : NodeFragment() {

    /**
     * Index of the next bundle item to fetch. It is incremented right after a fetch is started, so
     * inside that fetch's callbacks it already points one past the item being loaded.
     */
    private var magazineArticlesCounter: Int = 0

    private var isLoading: Boolean = false

    override fun _onNodeReady(node: Node) {
        super._onNodeReady(node)

        // && binds tighter than ||, so articles always qualify and videos qualify only when
        // Utils.isNieuws() is true.
        if (_node?.type == Node.NodeType.ARTICLE ||
                _node?.type == Node.NodeType.VIDEO && Utils.isNieuws()) {

            // A set, so a channel shared by several tags is requested only once.
            val channelNames = HashSet<String>()

            _node?.allTags?.filterNotNull()?.forEach { tag ->
                tag.followChannel?.name?.let {
                    channelNames.add(it)
                }
            }

            this.loadSubscriptionStatus(channelNames)
        }
    }

    override fun _onSubscriptionsStatusesFetched() {
        super._onSubscriptionsStatusesFetched()

        // Statuses arrive after the fragment may have been detached, and resources and the adapter
        // are used below.
        if (activity == null || !isAdded) return

        if (_subscriptionStatusMap.size == 0) return

        if (_subscriptionStatusMap.size == 1 && _subscriptionStatusMap.containsKey(_node!!.followChannelName)) {
            //dont show the tag buttons when the only tag is the node's own follow channel
            return
        }

        if (_node?.type == Node.NodeType.ARTICLE) {
            val index = _getPositionOfItemWithType(Content2.ContentType.SOCIAL_BUTTONS)
            if (index != -1) {
                insertTagsSwitchListContent(index)
            }

        } else if (_node?.type == Node.NodeType.VIDEO && Utils.isNieuws()) {
            val index = _getPositionOfItemWithType(Content2.ContentType.PLAYLIST_RECOMMENDATIONS)
            val index2 = _getPositionOfItemWithType(Content2.ContentType.PLAYLIST)

            // The playlist takes priority over the recommendations. For example, a playlist at 4
            // and recommendations at 7 give position 5. If neither row exists, getPlaylistIndex()
            // supplies a fixed position.
            val position = when {
                index2 != -1 -> index2 + 1
                index != -1 -> index + 1
                else -> getPlaylistIndex()
            }

            insertTagsSwitchListContent(position)
        }
    }

    private fun insertTagsSwitchListContent(position: Int) {

        // Returns without inserting if the switch list is already present, so repeated status
        // fetches do not add a second one.
        val index = _getPositionOfItemWithType(Content2.ContentType.ARTICLE_TAGS_SWITCH_LIST)
        if (index != -1 || isDetached) {
            return
        }

        val stylesheet = StyleSheetManager.getStyleSheetForTheme(_node!!.theme)

        // Both rows are inserted at the same position, so the divider added second ends up
        // directly above the switch list. At position 6, for example, the list first goes to 6,
        // then the divider takes 6 and pushes the list to 7.
        _contents.add(position,
                Content(Content2.ContentType.ARTICLE_TAGS_SWITCH_LIST, _node, _node!!.url,
                        stylesheet, _subscriptionStatusMap))
        // Each insert is notified at once so the adapter's positions match _contents before the
        // next insert shifts them.
        _adapter.notifyItemInserted(position)

        _contents.add(position,
                Content(Content2.ContentType.EMPTY_SPACE_COLORED, 0, _node!!.url, stylesheet, resources.getColor(R.color.sections_divider)))
        _adapter.notifyItemInserted(position)
    }

    override fun _buildContentsForArticle(styleSheet: StyleSheet): List<Content> {
        val contents = ArrayList<Content>()
        // A node that links to a bundle gets a link-to-bundle row and a divider at the top. After
        // the social buttons it also gets up to three other items from that bundle.
        val isMagazineBookLayout = _node.linkToBundle != null

        if (isMagazineBookLayout) {
            contents.add(Content(Content2.ContentType.ARTICLE_LINK_TO_BUNDLE, _node, _node!!.url, styleSheet))
            contents.add(Content(Content2.ContentType.EMPTY_SPACE_COLORED, 0, _node!!.url, styleSheet, resources.getColor(R.color.sections_divider)))
        }

        // Header choice order: a column header first, then a slideshow header when slides exist,
        // otherwise the plain article header.
        val isColumn = _node!!.type == Node.NodeType.COLUMN
        if (isColumn) {
            contents.add(Content(Content2.ContentType.ARTICLE_OF_COLUMN_HEADER, _node, _node!!.url, styleSheet))
        } else if (_node!!.slides != null) {
            contents.add(Content(Content2.ContentType.ARTICLE_WITH_SLIDESHOW_HEADER, _node, _node!!.url, styleSheet))
        } else {
            contents.add(Content(Content2.ContentType.ARTICLE_HEADER, _node, _node!!.url, styleSheet))
        }

        _addParagraphs(_node, styleSheet, contents)

        if (_node?.source != null) {
            contents.add(Content(Content2.ContentType.ARTICLE_SOURCE, _node!!.source, _node!!.url, styleSheet))
        }

        contents.add(Content(Content2.ContentType.EMPTY_SPACE_COLORED, 0, _node!!.url, styleSheet, 0))

        if (isColumn) {
            contents.add(Content(Content2.ContentType.ARTICLE_AUTHOR_BOX, _node, _node!!.url, styleSheet))
        }

        contents.add(Content(Content2.ContentType.SOCIAL_BUTTONS, _node, _node!!.url, styleSheet))

        if (isMagazineBookLayout && !Utils.isEmpty(_node?.linkToBundle?.items)) {
            contents.add(Content(Content2.ContentType.NODE_TITLE_DARK, _node?.linkToBundle?.name,
                    _node!!.url, styleSheet))

            // Counts the items added. The current node is skipped so it does not list itself, at
            // most three items are added, and on phones the first one uses the autoscale opening
            // type.
            var itemCounter = 0
            _node?.linkToBundle?.items?.forEach { it ->

                if (it.id != _node.id && itemCounter < 3) {
                    val type =
                            if (itemCounter == 0 && !_isTablet)
                                Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING
                            else
                                it.getContentType(null)

                    contents.add(Content(type, it, _node.url, styleSheet))
                    ++itemCounter
                }
            }

            contents.add(Content(Content2.ContentType.SHOW_MORE_BUTTON_DETAIL, _node?.linkToBundle,
                    _node!!.url, styleSheet))
        }

        // When recommendations are shown, this method adds no related articles, section link or
        // bottom space of its own.
        if (_node.showRecommendations()) {
            fetchRecommendations(styleSheet)
        } else if (!isMagazineBookLayout) {

            addRelatedArticles(contents, styleSheet)

            // The section link is added only for non-column nodes that have a section.
            if (_node!!.section != null && !isMagazineBookLayout && _node!!.type != Node.NodeType.COLUMN)
                contents.add(Content(Content2.ContentType.LINK_TO_SECTION, _node!!.section, _node!!.url,
                        styleSheet))

            if (!isColumn)
                contents.add(getBottomWhiteSpace(styleSheet))
        }

        return contents
    }

    override fun _buildContentsForVideo(styleSheet: StyleSheet): List<Content> {
        val list = super._buildContentsForVideo(styleSheet)

        // After the parent's video rows come a divider, the related articles, an optional section
        // link and the bottom white space.
        list.add(Content(Content2.ContentType.EMPTY_SPACE_COLORED, 0, _node!!.url, styleSheet))

        addRelatedArticles(list, styleSheet)

        if (_node!!.section != null)
            list.add(Content(Content2.ContentType.LINK_TO_SECTION, _node!!.section, _node!!.url, styleSheet))

        list.add(getBottomWhiteSpace(styleSheet))

        return list
    }

    /**
     * Adds the related articles, with an ad in the sixth position when one should be shown there
     */
    override fun addRelatedArticles(contents: MutableList<Content>, styleSheet: StyleSheet) {
        // Nothing is added, not even the title, when there are no related articles.
        if (_node!!.relatedArticles != null && _node!!.relatedArticles.size > 0) {

            contents.add(Content(Content2.ContentType.ARTICLE_RELATED_CONTENT_TITLE,
                    getString(R.string.related_articles), _node!!.url, styleSheet))

            val relatedArticles = _node!!.relatedArticles

            relatedArticles.forEachIndexed { index, it ->
                when {
                    // At index 5 the ad takes the place of the sixth related article rather than
                    // being added before it. With eight related articles, for example, the rows
                    // are articles 0 to 4, the ad, then articles 6 and 7.
                    index == 5 && _shouldPut6thPositionAd() -> {
                        val adContent = getAdDataFor6thPosition(styleSheet)
                        contents.add(adContent)
                    }

                    it.type != null -> {
                        // On phones the first related article uses the autoscale opening layout;
                        // every other article uses its own content type.
                        val type = if (index == 0 && !_isTablet) Content2.ContentType
                                .BLOCK_ITEM_AUTOSCALE_OPENING else it
                                .getContentType(null)

                        contents.add(Content(type, it, _node.url, styleSheet))
                    }

                    else -> Timber.e("Can't find type of the item : %s", it.title)
                }
            }
        }
    }

    private fun loadMoreMagazineArticles() {

        // Stops once the counter reaches the number of bundle items, or at once when there are
        // none. With three items, fetches 0, 1 and 2 run in turn, and then the chain ends.
        if (magazineArticlesCounter < (if (_node?.bundleItems == null) 0 else _node!!.bundleItems.size)) {
            _startTimestamp = System.currentTimeMillis()

            _disposables.add(_contentService.fetchNode(_node?.bundleItems?.get(magazineArticlesCounter)?.urlAlias)
                    .subscribe(
                            {
                                val stylesheet = StyleSheetManager.getStyleSheetForTheme(it.theme)
                                // The size before appending, so that notifyItemRangeInserted
                                // covers exactly the rows added for this article.
                                val size = _contents.size
                                _contents.add(Content(Content2.ContentType.MAGAZINE_ARTICLE_HEADER, it, _node!!.url, stylesheet))
                                _addParagraphs(it, stylesheet, _contents)
                                _contents.add(Content(Content2.ContentType.SOCIAL_BUTTONS, it, _node!!.url, stylesheet))

                                // Because the counter has already advanced, equality means this is
                                // the last bundle item. It gets trailing space three control-bar
                                // heights tall.
                                if (magazineArticlesCounter == _node!!.bundleItems?.size) {
                                    _contents.add(Content(
                                            Content2.ContentType.EMPTY_SPACE_COLORED, _controlBarHeight * 3, _node!!.url, stylesheet,
                                            resources.getColor(R.color.article_background_color)))
                                }

                                isLoading = false

                                // The next fetch is chained only while the fragment is attached;
                                // otherwise loading stops here.
                                if (isAdded) {
                                    _adapter.setItems(_contents)
                                    _adapter.notifyItemRangeInserted(size, _contents.size - size)

                                    loadMoreMagazineArticles()
                                }
                            },
                            {
                                Timber.e(it, "Error while loading bundle item")
                                isLoading = false

                                // The failed item is skipped so the remaining articles still load.
                                if (isAdded) {
                                    loadMoreMagazineArticles()
                                }
                            }
                    ))

            isLoading = true
            // This advances the cursor, so the next call fetches the following item.
            magazineArticlesCounter += 1
        }
    }

    override fun buildContentsForBundleItems(styleSheet: StyleSheet, contents: MutableList<Content>, bundleItems: List<BaseSectionItem>) {

        // Magazine bundles stream their articles in through loadMoreMagazineArticles instead of
        // filling contents here. Other bundles list their items directly, styled with the node's
        // theme, with the first item as the autoscale opening.
        if (BundleType.MAGAZINE == _node!!.bundleType) {
            loadMoreMagazineArticles()

        } else {
            bundleItems.forEachIndexed { index, item ->

                item.metadata.theme = _node!!.theme

                val type = if (index == 0) Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING else Content2.ContentType.BUNDLE_ITEM
                contents.add(Content(type, item, _node!!.url, styleSheet))
            }

            contents += getBottomWhiteSpace(styleSheet)
        }
    }

    @Subscribe
    fun onHighlightedMagazineItemClickedEvent(event: HighlightedMagazineItemClickedEvent) {
        // indexOf gives -1 for an unknown item, and index 0 is not scrolled to. The item's index
        // selects the matching magazine header, but only once that many headers have loaded.
        val itemIndex = _node.bundleItems?.indexOf(event.item)
        if (itemIndex != null && itemIndex > 0) {
            val contentPositions = _getPositionsOfItemsWithType(Content2.ContentType.MAGAZINE_ARTICLE_HEADER)
            if (itemIndex < contentPositions.size) {
                val position = contentPositions[itemIndex]
                _recyclerView.smoothScrollToPosition(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val dniPosition = _getPositionOfItemWithType(Content2.ContentType.DNI_SEARCH_BAR)
        val dniResultsPosition = _getPositionOfItemWithType(Content2.ContentType.DNI_SEARCH_RESULT_ITEM)
        // Scrolls only when both the search bar and at least one result row exist, after a 500 ms
        // delay.
        if (dniPosition != -1 && dniResultsPosition != -1) {
            // Scroll to the dni searchbar after a short delay
            _recyclerView.postDelayed({
                _recyclerView.smoothScrollToPosition(dniPosition)
            }, 500)
        }
    }

    override fun getPlaylistIndex(): Int {
        val adPlaylistIndex = _getPositionOfItemWithType(Content2.ContentType.AD_FREE_VIDEO_BANNER_LARGE)
        // This fallback position for the tag switch list is 3 when the ad-free video banner is
        // present and 2 otherwise.
        return if (adPlaylistIndex != -1) 3 else 2
    }

    @Subscribe
    fun onDniResultsClickedEvent(event: DniResultsClickedEvent) {
        // Events are ignored while this fragment is not visible.
        if (!_visible) {
            return
        }

        val dniPosition = _getPositionOfItemWithType(Content2.ContentType.DNI_SEARCH_BAR)
        // If the search bar has not been scrolled past, scroll to the item right below it after a delay.
        if (dniPosition >= _layoutManager.findFirstVisibleItemPosition()) {
            _recyclerView.postDelayed({
                // Offset 0 places the row just below the search bar at the top of the list, one
                // second after the click.
                _layoutManager.scrollToPositionWithOffset(dniPosition + 1, 0)
            }, 1000)
        }
    }
}
