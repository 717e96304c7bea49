/*
 * Builds the node list for a weather screen by fetching three content sections at once and turning
 * each into Content2 display nodes. fetchSection starts three async fetches on the IO dispatcher.
 * The requested section goes through buildWeatherNodes, the topic section through buildItemNodes
 * and the secondary topic section through buildSectionNodes, and their nodes are joined in that
 * fixed order. Pagination and analytics come only from the requested section, and an HTTP or I/O
 * failure returns the fallback model held in cachedWeather.
 */
package app.weather

import android.app.Application
import android.content.res.Configuration
import app.section.model.BroadcastDataModel
import app.section.model.PaginationModel
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import nl.elletec.rng.data.entity.AdData
import nl.elletec.rng.data.entity.Section
import nl.elletec.rng.data.entity.weather.WeatherStation
import nl.elletec.rng.nodes.Content2
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.styling.StyleSheetManager
import nl.elletec.rtlnieuws.R
import java.io.IOException
import java.util.ArrayList

/**
 * Tablet status is read once at construction, while orientation is read again on every weather
 * build, so a rotation changes the layout but not the tablet branch.
 */
class GetWeatherUseCase(
    private val application: Application,
    private val contentService: ContentService,
    private val configService: AppConfig
) {
    private val isTablet: Boolean

    /**
     * Fallback returned when a fetch fails; nothing in this class reassigns it after init.
     */
    private var cachedWeather: BroadcastDataModel

    init {
        val res = application.resources
        isTablet = res.getBoolean(R.bool.isTablet)
        // Empty model: no section, no nodes, default pagination and no analytics.
        cachedWeather = BroadcastDataModel(null, emptyList(), PaginationModel(), null)
    }

    /**
     * Same as buildItemNodes, but each typed item is followed by a colored spacer. A null section
     * or null item list gives an empty list, and an item with a null type is logged and skipped
     * with no spacer.
     */
    private fun buildSectionNodes(section: Section?): List<Content2> {
        val nodes = ArrayList<Content2>()
        val styleSheet = StyleSheetManager.getStyleSheetForTheme(
            section?.metadata?.theme
        )

        section?.items?.let { items ->
            for (item in items) {
                // Mutates each fetched item in place, copying the section's metadata onto it
                // before its content type is resolved.
                item.metadata = section.metadata
                when {
                    item.getType() != null -> {
                        val contentType = item.getContentType(section)
                        nodes.add(
                            Content2(
                                contentType,
                                item,
                                null,
                                styleSheet
                            )
                        )
                        // The spacer height is twice the control bar height, so a 48 px bar gives
                        // a 96 px gap.
                        nodes.add(
                            Content2(
                                Content2.ContentType.EMPTY_SPACE_COLORED,
                                2 * application.resources.getDimensionPixelSize(R.dimen.control_bar_height),
                                null,
                                styleSheet
                            )
                        )
                    }
                    else -> Timber.e("Can't find type of the item : %s", item.getTitle())
                }
            }
        }

        return nodes
    }

    /**
     * Turns each item with a non-null type into one node styled by the section theme; untyped
     * items are only logged.
     */
    private fun buildItemNodes(section: Section?): List<Content2> {
        val nodes = ArrayList<Content2>()
        val styleSheet = StyleSheetManager.getStyleSheetForTheme(
            section?.metadata?.theme
        )

        section?.items?.let { items ->
            for (item in items) {
                item.metadata = section.metadata
                when {
                    item.getType() != null -> {
                        val contentType = item.getContentType(section)
                        nodes.add(
                            Content2(
                                contentType,
                                item,
                                null,
                                styleSheet
                            )
                        )
                    }
                    else -> Timber.e("Can't find type of the item : %s", item.getTitle())
                }

            }
        }

        return nodes
    }

    /**
     * Lays out the weather block: a search bar, then either one combined node or the separate
     * weather parts, then an ad placement. The ad goes at the end on tablets and above the data
     * node on phones.
     */
    private fun buildWeatherNodes(section: Section?): List<Content2> {
        if (section == null) {
            return emptyList()
        }
        val nodes = ArrayList<Content2>()
        val styleSheet = StyleSheetManager.getStyleSheetForTheme(
            section.metadata?.theme
        )

        nodes.add(Content2(Content2.ContentType.WEATHER_SEARCH_BAR, null, null, styleSheet))

        // one station instance is shared by the weather nodes
        val stationCache = WeatherStation()

        // Orientation is checked on each call, so calling again after rotation yields the other
        // layout.
        val isLandscape = application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val sectionsDividerColor = application.resources.getColor(R.color.sections_divider)

        // Only tablets in landscape get the single combined node; phones in any orientation take
        // the else branch.
        if (isTablet && isLandscape) {
            nodes.add(
                Content2(
                    Content2.ContentType.EMPTY_SPACE_COLORED,
                    0,
                    null,
                    styleSheet,
                    sectionsDividerColor
                )
            )
            nodes.add(Content2(Content2.ContentType.WEATHER_COMBINED, stationCache, null, styleSheet))
        } else {
            // Phone and portrait order: actual, divider, map, forecast, divider, data. The actual,
            // forecast and combined nodes all receive the same stationCache instance.
            nodes.add(Content2(Content2.ContentType.WEATHER_ACTUAL, stationCache, null, styleSheet))

            nodes.add(
                Content2(
                    Content2.ContentType.EMPTY_SPACE_COLORED,
                    0,
                    null,
                    styleSheet,
                    sectionsDividerColor
                )
            )

            nodes.add(
                Content2(
                    Content2.ContentType.WEATHER_MAP,
                    AppConfig.environmentUrl("https://api.buienradar.nl/image/1.0/radarmapnl"),
                    null,
                    styleSheet
                )
            )

            nodes.add(Content2(Content2.ContentType.WEATHER_FORECAST, stationCache, null, styleSheet))

            nodes.add(
                Content2(
                    Content2.ContentType.EMPTY_SPACE_COLORED,
                    0,
                    null,
                    styleSheet,
                    sectionsDividerColor
                )
            )
            nodes.add(Content2(Content2.ContentType.WEATHER_DATA, null, null, styleSheet))
        }

        // Tablets append a margin spacer and a banner after the weather nodes. Landscape uses the
        // billboard slot and tablet landscape sizes; portrait uses the leaderboard slot and wide
        // sizes.
        if (isTablet) {
            nodes.add(
                Content2(
                    Content2.ContentType.EMPTY_SPACE,
                    application.resources.getDimensionPixelSize(R.dimen.article_vertical_margin),
                    null,
                    styleSheet
                )
            )
            val slotName = if (isLandscape) "billboard1" else "leaderboard1"
            val sizes = if (isLandscape) AdData.SIZES_TABLET_LANDSCAPE else AdData.SIZES_WIDE
            val bannerData = AdData(
                section,
                AdData.Location.INDEX,
                configService.advertisingId,
                slotName,
                sizes
            )
            nodes.add(
                Content2(
                    Content2.ContentType.AD,
                    bannerData,
                    null,
                    styleSheet
                )
            )
        } else {
            // find the first weather data node
            var dataIdx = -1
            // Only the non-combined branch adds a WEATHER_DATA node, so on phones this search
            // always finds it, and the check against minus one guards the tablet portrait path
            // that skips this branch.
            for ((index, item) in nodes.withIndex()) {
                if (item.type === Content2.ContentType.WEATHER_DATA) {
                    dataIdx = index
                    break
                }
            }

            // All three inserts use the same index, so each later insert pushes the earlier ones
            // down. With data at index 6 the result is spacer at 6, ad at 7, spacer at 8, data at
            // 9.
            if (dataIdx != -1) {
                // add ad
                nodes.add(
                    dataIdx,
                    Content2(
                        Content2.ContentType.EMPTY_SPACE_COLORED,
                        application.resources.getDimensionPixelSize(R.dimen.article_vertical_margin),
                        null,
                        styleSheet
                    )
                )
                val mBannerData = AdData(
                    section,
                    AdData.Location.INDEX,
                    configService.advertisingId,
                    "mrectangle1",
                    AdData.SIZES_300_ALL
                )
                nodes.add(
                    dataIdx,
                    Content2(
                        Content2.ContentType.AD,
                        mBannerData,
                        null,
                        styleSheet
                    )
                )
                nodes.add(
                    dataIdx,
                    Content2(
                        Content2.ContentType.EMPTY_SPACE_COLORED,
                        application.resources.getDimensionPixelSize(R.dimen.article_vertical_margin),
                        null,
                        styleSheet
                    )
                )
            }
        }

        return nodes
    }

    /**
     * Runs the three fetches concurrently inside one withContext scope. If any child throws, its
     * siblings are cancelled and the exception reaches the catch blocks below. Only HttpException
     * and IOException fall back to cachedWeather; other exceptions propagate to the caller.
     */
    suspend fun fetchSection(id: String): BroadcastDataModel {
        var data: BroadcastDataModel

        try {
            // Fetch the three sections in parallel
            var section: Section? = null
            data = withContext(Dispatchers.IO) {
                val taskUrl = async {
                    // section is written inside this child and read after taskUrl.await below, so
                    // the read sees the fetched value.
                    section = contentService.fetchSection(id)
                    buildWeatherNodes(section)
                }
                val taskTopic = async { buildItemNodes(contentService.fetchSection(configService.getTopicUrl())) }
                val taskSecondaryTopic =
                    async { buildSectionNodes(contentService.fetchSection(configService.getSecondaryTopicUrl())) }

                val nodes = ArrayList<Content2>()
                // Awaiting in this order fixes the node order, whichever fetch finishes first.
                nodes.addAll(taskUrl.await())
                nodes.addAll(taskTopic.await())
                nodes.addAll(taskSecondaryTopic.await())

                val analytics = section?.analytics
                // With no pager the page is 0, hasNextPage is false and nextPage is null.
                val page = section?.pager?.page ?: 0
                val hasNextPage = section?.pager?.hasNextPage() == true
                val nextPage = section?.pager?.nextPage
                val pagination = PaginationModel(page, hasNextPage, nextPage)

                BroadcastDataModel(section, nodes, pagination, analytics)
            }
        } catch (e: HttpException) {
            Timber.e(e)
            // A failed request yields the empty fallback model instead of throwing.
            data = cachedWeather
        } catch (e: IOException) {
            Timber.e(e)
            data = cachedWeather
        }
        return data
    }
}
