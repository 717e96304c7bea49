package usecase

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import localization.AppLocale
import nl.elletec.rtnl.core.model.LabelType
import nl.elletec.rtnl.core.model.PageTheme
import nl.elletec.rtnl.core.model.PaginationModel
import nl.elletec.rtnl.core.model.VideoType
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel

/*
 * The site API's items as the newest screens' teasers. An item has "titel", "type" ("Artikel",
 * "Video" ...), "urlAlias", "afbeelding" {"afbeelding"}, "aangemaaktDatum" {"timestamp", epoch
 * seconds} and, for a video, "uuid" and "lengte" (seconds).
 */

internal fun JsonObject.string(name: String): String? =
    get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else null }

internal fun JsonObject.array(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

internal fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

/** The item's image url. */
internal fun JsonObject.image(): String = obj("afbeelding")?.string("afbeelding") ?: string("afbeelding").orEmpty()

/** The item's publication time in epoch milliseconds, 0 when it has none. */
internal fun JsonObject.publishedMillis(): Long =
    (obj("aangemaaktDatum")?.get("timestamp")?.asLong ?: 0L) * 1000

/** The pager of a paged answer: the page asked for and whether another follows. */
internal fun JsonElement.pagination(page: Int): PaginationModel =
    PaginationModel(page, asJsonObject.obj("pager")?.get("hasNextPage")?.asBoolean == true)

internal fun JsonElement.items(): List<JsonObject> = asJsonObject.array("items")

/** An article or video item as its teaser; other kinds of items give null. */
internal fun JsonObject.toTeaser(): TeaserModel? = when (string("type")) {
    "Video" -> toVideoTeaser()
    "Artikel" -> toArticleTeaser()
    else -> null
}

internal fun JsonObject.toArticleTeaser(): ArticleTeaserItemModel {
    val published = publishedMillis()
    return ArticleTeaserItemModel(
        // "node/<id>", so that the id the read state and the article page use is the node id.
        id = string("id")?.let { "node/$it" } ?: string("urlAlias").orEmpty(),
        title = string("titel").orEmpty(),
        label = string("labelValue") ?: obj("sectie")?.string("titel").orEmpty(),
        labelType = LabelType.getLabelTypeFromKey(string("labelType")),
        publicationDate = if (published > 0) published.toString() else "",
        thumb = image(),
        urlForAnalytics = string("urlAlias"),
        theme = PageTheme.getThemeFromKey(string("theme")),
    )
}

internal fun JsonObject.toVideoTeaser(): VideoTeaserItemModel {
    val published = publishedMillis()
    val seconds = get("lengte")?.takeUnless { it.isJsonNull }?.asInt
    return VideoTeaserItemModel(
        id = string("id") ?: string("uuid").orEmpty(),
        title = string("titel").orEmpty(),
        label = string("labelValue") ?: string("zender").orEmpty(),
        uuid = string("uuid").orEmpty(),
        thumb = image(),
        duration = seconds?.let { "%d:%02d".format(it / 60, it % 60) },
        timestamp = if (published > 0) SimpleDateFormat("d MMM HH:mm", AppLocale.locale).format(Date(published)) else "",
        videoType = VideoType.getVideoType(string("videoType")),
        url = string("urlAlias"),
        publicationDate = if (published > 0) published.toString() else "",
    )
}
