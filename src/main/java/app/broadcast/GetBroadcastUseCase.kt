/*
 * Builds the screen data for a broadcast section: fetchSection loads the section from
 * ContentService and turns it into a flat list of display nodes via createSectionNodes. That list
 * holds a tabs node, then up to three groups (today, yesterday, older), and ends with a bottom
 * spacer. createItemNodes fills in each group's items. Each successful fetch is stored in
 * lastResult. A null section or a caught failure returns that stored result instead, so callers
 * keep the previous data.
 */
package app.broadcast

import android.app.Application
import app.section.model.BroadcastDataModel
import app.section.model.PaginationModel
import app.network.ApiException
import nl.elletec.rng.data.entity.BaseSectionItem
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.nodes.Content
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rng.styling.stylesheet.StyleSheet
import nl.elletec.rng.utils.ItemPosition
import nl.elletec.rtlnieuws.R
import logging.Logger2
import java.io.IOException

class GetBroadcastUseCase(
    private val application: Application,
    private val contentService: ContentService
) {

    /**
     * Read once when the object is built; when true, the coloured spacers between groups are left
     * out.
     */
    private val isTablet = application.resources.getBoolean(R.bool.isTablet)

    /**
     * Empty until the first successful fetch; replaced only when a section is actually built.
     */
    private var lastResult = BroadcastDataModel(null, emptyList(), PaginationModel(), null)

    private fun createItemNodes(
        section: Section,
        nodes: List<BaseSectionItem>?,
        sheet: StyleSheet
    ): List<Content> {

        val result = arrayListOf<Content>()

        // A null list gives no nodes. Each item's metadata is overwritten with the section's
        // metadata, which changes the item passed in.
        nodes?.forEachIndexed { index, child ->

            child.metadata = section.metadata

            if (child.type != null) {
                val type = when {
                    // The index counts from zero within the list passed in, so the first item of
                    // each group becomes the opening block. If that first item has no type, it is
                    // skipped and the group gets no opening block.
                    index == 0 -> Content2.ContentType.BLOCK_ITEM_AUTOSCALE_OPENING
                    else -> Content2.ContentType.SECTION_ITEM_ARTICLE
                }
                // The position is derived from the index and the full list size, and skipped
                // untyped items count toward both.
                result += Content(type, child, section.url, sheet, ItemPosition.getOrder(index, nodes.size))
            } else {
                Logger2.w("Can't find type of the item : %s", child.title)
            }
        }

        return result
    }

    private fun createSectionNodes(section: Section?): List<Content> {

        if (section == null) return emptyList()

        val result = arrayListOf<Content>()
        // One style sheet, for a null theme, is shared by every node built here.
        val sheet = StyleSheetManager.getStyleSheetForTheme(null)


        //create tabs
        val tabsIndex = result.indexOfFirst { it.contentType() == Content2.ContentType.BROADCAST_TABS }
        // The result list is still empty at this point, so the tabs node is always added as the
        // first node.
        if (tabsIndex == -1) {
            result.add(
                Content(
                    Content2.ContentType.BROADCAST_TABS,
                    section.tabLinksToSections,
                    section.url,
                    sheet
                )
            )
        }

        //create today's items
        if (section.todayItems.isNotEmpty()) {

            //create the title
            result.add(
                Content(
                    Content2.ContentType.BROADCAST_TITLE,
                    application.getString(R.string.broadcast_today),
                    section.url,
                    sheet
                )
            )

            //create the nodes
            result.addAll(createItemNodes(section, section.todayItems, sheet))

            //create an empty space
            if (!isTablet) {
                // This spacer is added only on phones and follows each non-empty group; the same
                // rule holds for the yesterday and older groups below.
                result.add(
                    Content(
                        Content2.ContentType.EMPTY_SPACE_COLORED,
                        0,
                        section.url,
                        sheet,
                        0
                    )
                )
            }
        }

        //create yesterday's items
        if (section.yesterdayItems.isNotEmpty()) {

            //create the title
            result.add(
                Content(
                    Content2.ContentType.BROADCAST_TITLE,
                    application.getString(R.string.broadcast_yesterday),
                    section.url,
                    sheet
                )
            )

            //create the nodes
            result.addAll(createItemNodes(section, section.yesterdayItems, sheet))

            //create an empty space
            if (!isTablet) {
                result.add(
                    Content(
                        Content2.ContentType.EMPTY_SPACE_COLORED,
                        0,
                        section.url,
                        sheet,
                        0
                    )
                )
            }
        }

        //create older items
        if (section.olderItems.isNotEmpty()) {

            //create the title
            result.add(
                Content(
                    Content2.ContentType.BROADCAST_TITLE,
                    application.getString(R.string.broadcast_older),
                    section.url,
                    sheet
                )
            )

            //create the nodes
            result.addAll(createItemNodes(section, section.olderItems, sheet))

            //create an empty space
            if (!isTablet) {
                result.add(
                    Content(
                        Content2.ContentType.EMPTY_SPACE_COLORED,
                        0,
                        section.url,
                        sheet,
                        0
                    )
                )
            }
        }

        //create an empty space of three control bar heights below the last items
        result.add(
            Content(
                Content2.ContentType.EMPTY_SPACE_COLORED,
                application.resources.getDimensionPixelSize(R.dimen.control_bar_height) * 3,
                section.url,
                sheet,
                0
            )
        )

        // For example, a phone section with two today items and no others gives six nodes: tabs,
        // title, opening block, article, group spacer and bottom spacer.
        return result
    }

    suspend fun fetchSection(sectionId: String): BroadcastDataModel {

        try {
            // A null section does not change lastResult.
            val section = contentService.fetchSection(sectionId) ?: return lastResult
            // Without a pager, pagination falls back to page 0 with no next page.
            lastResult = BroadcastDataModel(
                section,
                createSectionNodes(section),
                PaginationModel(
                    section.pager?.page ?: 0,
                    section.pager?.hasNextPage() == true,
                    section.pager?.nextPage
                ),
                section.analytics
            )
            return lastResult
        } catch (e: ApiException) {
            // Only ApiException and IOException are caught and logged here; any other exception
            // reaches the caller.
            Logger2.error(e)
            return lastResult
        } catch (e: IOException) {
            Logger2.error(e)
            return lastResult
        }
    }

}
