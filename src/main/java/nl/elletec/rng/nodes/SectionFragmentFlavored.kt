/*
 * Builds the list of adapter rows for a section page and decides where ad rows go between them.
 * _buildSectionContent clears the rows and every ad counter on the first page, adds header rows,
 * then appends the items of _lastSectionPage and calls putAdsAfterSectionItem before each one.
 * putAdsAfterBlock and putAdsAfterOpeningBlock override hooks of SectionFragment and add to the
 * same counters. getAdPosition and getAdSizes read _bannerCounter, so each ad's data is built
 * before that counter is incremented.
 */
package nl.elletec.rng.nodes

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdSize
import nl.elletec.rng.R
import nl.elletec.rng.activity.DetailActivity
import nl.elletec.rng.colormode.ColorModeManager
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.AdData.Location
import nl.elletec.rng.data.entity.Advertisable
import nl.elletec.rng.data.entity.Block
import nl.elletec.rng.data.entity.Block.Template
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.Order
import nl.elletec.rng.utils.Utils
import timber.log.Timber

class SectionFragmentFlavored : SectionFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the inner list take part in nested scrolling with an enclosing scrolling parent.
        _pullToRefreshRecyclerView.refreshableView.isNestedScrollingEnabled = true
    }

    override fun setupLoadingLayout() {
        val styleSheet = ColorModeManager.getColorModeStyle()
        // The view may be null here, so the colors are only applied when it exists.
        _pullToRefreshRecyclerView?.let {
            it.loadingLayoutProxy.setTextColor(ColorStateList.valueOf(it.resources.getColor(styleSheet.primaryTextColor)))
            it.headerLayout.setBackgroundColor(it.resources.getColor(styleSheet.sectionBackgroundColor))
        }
    }

    override fun _buildSectionContent(section: Section) {
        val sectionUrl = arguments!!.getString("sectionUrl")
        val isTablet = resources.getBoolean(R.bool.isTablet)
        val isHome = Utils.isHomePage(sectionUrl)
        val theme = if (section.metadata != null) section.metadata!!.theme else null
        val styleSheet = StyleSheetManager.getStyleSheetForTheme(theme)
        // A section without a pager counts as page 0, so it always takes the reset path below.
        val sectionPage = if (section.pager == null) 0 else section.pager!!.page

        // Clear section contents and show banner if necessary
        if (sectionPage == 0) {
            // Resetting the counters here restarts ad spacing and the MAX_BANNERS cap for each
            // fresh load; later pages keep counting from where the previous page stopped.
            _contents.clear()
            _advertisableBlockCounter = 0
            block4NodesCounter = 0
            _bannerCounter = 0
            _bannerIntervalCounter = 0
            if (activity is DetailActivity) {
                // Adds a spacer row as tall as the action bar, only when the fragment sits in a
                // DetailActivity.
                _contents.add(Content(Content2.ContentType.EMPTY_SPACE, Utils.getActionBarHeight(
                        activity as Activity), section.url, styleSheet))
            }
            if (_contentService.shouldShowBreakingMessage()) {
                _contents.add(Content(Content2.ContentType.BREAKING_NEWSBAR, _contentService.getBreakingMessage(), section.url, styleSheet))
            }
            // Blocks come from _lastSectionPage, not from the section argument, and the !! on
            // isHome throws if Utils returns null for this URL.
            _addSectionItemsOfBlocks(_lastSectionPage!!, _contents, styleSheet, isHome!!)

            // Show taxonomy title if necessary
            if (Utils.isTaxonomyPage(sectionUrl)) {
                _contents.add(Content(Content2.ContentType.TAXONOMY_HEADER, _lastSectionPage, section.url, styleSheet))
            }
            // Header rows are published here in full; the rows added below are reported as an
            // inserted range instead.
            _adapter.setItemsAndNotify(_contents)
        }

        // Add newly added section items to content list, divided by ads
        val oldLength = _contents.size
        _lastSectionPage!!.items?.let {
            val length = it.size
            for (i in 0 until length) {
                // Runs before the item is added, so an ad row lands ahead of the item at index i.
                putAdsAfterSectionItem(section, styleSheet, sectionPage, isHome, i)
                val item = it[i]
                item.metadata = _lastSectionPage!!.metadata
                if (item.type != null) {
                    val type = item.getContentType(section)
                    // Order is derived from the item's position and the page's item count.
                    val order = Order.getOrder(i, it.size)
                    _contents.add(Content(type, item, section.url, styleSheet, 0, order))
                } else {
                    Timber.e("Can't find type of the item : %s", item.title)
                }
            }
        }

        // Add puzzle fragment on home tablet
        if (isTablet && isHome) {
            _contents.add(Content(Content2.ContentType.PUZZLE_BLOCK, null, section.url, styleSheet))
        }

        // Update item and notify adapter
        _adapter.setItems(_contents)
        // For example, with 5 rows before and 17 after, this reports 12 rows inserted starting at
        // position 5.
        _adapter.notifyItemRangeInserted(oldLength, _contents.size - oldLength)
    }

    /**
     * Adds ads only on the home page. On a tablet in landscape, only BASIC_BLOCK_LIST_4 blocks are
     * counted: block4NodesCounter climbs from 0 to 5 over five such blocks, and the sixth resets
     * it and gets an ad. Otherwise an ad follows the 2nd and 4th non-HTML block. In both cases the
     * total is capped at MAX_BANNERS.
     */
    override fun putAdsAfterBlock(section: Section?, contents: MutableList<Content>, styleSheet: StyleSheet, block: Block, isHome: Boolean) {
        val isBasicList4 = Template.BASIC_BLOCK_LIST_4 === block.template
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (block.type !== Block.Type.HTML) {
            _advertisableBlockCounter++
        }
        if (isHome) {
            val showAd = if (_isTablet && isLandscape) {
                if (isBasicList4) {
                    if (block4NodesCounter == 5) {
                        block4NodesCounter = 0
                        true
                    } else {
                        block4NodesCounter++
                        false
                    }
                } else false
            } else (_advertisableBlockCounter == 2 || _advertisableBlockCounter == 4)
            if (showAd && _bannerCounter < MAX_BANNERS) {
                val location = if (isHome) Location.HOME else Location.INDEX
                val data = AdData(section as Advertisable?, location, _configService.getAdId(), getAdPosition(), getAdSizes())
                contents.add(Content(Content2.ContentType.AD, data, section?.url, styleSheet))
                _bannerCounter++
            } else if (_adFreeManager.isAdFree()) {
                Timber.v("Skipped ad due to premium!")
            }
        }
    }

    override fun putAdsAfterOpeningBlock(section: Section?, styleSheet: StyleSheet, block: Block) {
        val isHome = Utils.isHomePage(section?.url)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Reads as (not home) or (tablet and landscape), so an ad follows the opening block on
        // every non-home page.
        if (!isHome!! || _isTablet && isLandscape) {
            val adLocation = if (isHome) Location.HOME else Location.INDEX
            val data = AdData(section as Advertisable?, adLocation, _configService.getAdId(), getAdPosition(), getAdSizes())
            _contents.add(Content(Content2.ContentType.AD, data, section?.url, styleSheet))
            _bannerCounter++
        }
        // Counted whether or not an ad was added, so the opening block counts toward the 2nd/4th
        // block rule in putAdsAfterBlock.
        _advertisableBlockCounter++
    }

    /**
     * On non-home pages, adds an ad when _bannerIntervalCounter is a nonzero multiple of 12. With
     * the counter starting at 0, that places ads before the 13th and 25th items. The counter stops
     * advancing once MAX_BANNERS is reached.
     */
    override fun putAdsAfterSectionItem(section: Section, styleSheet: StyleSheet, pageIndex: Int, isHome: Boolean, itemIndex: Int) {
        if (_bannerCounter < MAX_BANNERS && !isHome) {
            if (_bannerIntervalCounter % 12 == 0 && _bannerIntervalCounter != 0) {
                val data = AdData(section as Advertisable, Location.INDEX, _configService.getAdId(), getAdPosition(), getAdSizes())
                _contents.add(Content(Content2.ContentType.AD, data, section.url, styleSheet))
                _bannerCounter++
            }
            _bannerIntervalCounter++
        }
    }

    private fun getAdPosition(): String {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The first banner is "top1". After that, a tablet in landscape gets "bottom"; otherwise
        // the count is appended, so the second banner gets "rect1".
        return if (_bannerCounter == 0) "top1" else (if (_isTablet && isLandscape) "bottom" else "rect" + _bannerCounter)
    }

    private fun getAdSizes(): Array<AdSize> {
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Tablets get wide sizes for the first banner and then sizes chosen by orientation; phones
        // always get the same set.
        return if (_isTablet) {
            when {
                _bannerCounter == 0 -> {
                    AdData.SIZES_WIDE
                }
                isLandscape -> {
                    AdData.SIZES_PELLATIX_BOTTOM
                }
                else -> {
                    AdData.SIZES_300_SQUARE_PELLATIX
                }
            }
        } else {
            AdData.SIZES_300_ALL_PELLATIX
        }
    }

    companion object {
        /**
         * Caps the ads added by putAdsAfterBlock and putAdsAfterSectionItem.
         */
        private const val MAX_BANNERS = 2
    }
}
