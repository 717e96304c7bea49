/*
 * Builds the flat string map of analytics labels for the player page. Placeholder defaults are
 * laid down first, the caller's labels then override them, three page keys are forced after that,
 * and the whole map is sanitized in one pass. Because later puts replace earlier ones, this order
 * decides which value each key ends with.
 */
package nl.elletec.videoplayer.rallerio.analytics

/**
 * Placeholder for a label without a value; sanitize also puts it in place of null or empty values.
 */
private const val NOT_SET = "not_set"

fun getAnalyticsLabels(
    labels: Map<String, String>,
    tablet: Boolean,
    advertisingId: String,
    appVersion: String,
    publicationPoint: String,
    skoPubId: String
): Map<String, String> {
    return buildMap {
        putAll(
            getDefaultAdobeLabels(
                tablet = tablet,
                advertisingId = advertisingId,
                appVersion = appVersion,
                publicationPoint = publicationPoint,
                skoPubId = skoPubId
            )
        )

        putAll(labels)

        // Runs after the caller's labels are merged, so it sees their cd.source; for example,
        // source "Nieuws" gives "Nieuws.player.article", which sanitize lowercases to
        // "nieuws.player.article".
        put("cd.pagename", get("cd.source")?.let { "$it.player.article" } ?: "player.article")
        put("cd.navigation_breadcrumb", "playerpagina")
        put("cd.page_type", "article")

    }.sanitize()
}

/**
 * Every listed key starts as NOT_SET, so it is always present in the output; the device, id,
 * version and publication-point keys then get the values passed in.
 */
private fun getDefaultAdobeLabels(
    tablet: Boolean,
    advertisingId: String,
    appVersion: String,
    publicationPoint: String,
    skoPubId: String
): Map<String, String> {
    return listOf(
        "cd.repository_id",
        "cd.abstractkey",
        "cd.source",
        "cd.station",
        "cd.season",
        "cd.pagename",
        "cd.publisher_url",
        "cd.referrer",
        "cd.am",
        "cd.aj",
        "cd.navigation_breadcrumb",
        "cd.page_type",
        "cd.user_settings",
        "a.media.name",
        "cd.episode_length",
        "a.media.episode",
        "cd.title",
        "a.media.friendlyname",
        "cd.subclass",
        "a.media.airDate",
        "a.media.show",
        "cd.sko_stid",
        "cd.sko_ty",
        "cd.sko_prid",
        "cd.broadcast_time",
        "cd.player_content_url"
    ).associateWith { NOT_SET }
        .toMutableMap()
        .apply {
            this["cd.rtl_device"] = if (tablet) "tablet" else "phone"
            this["cd.ai"] = advertisingId
            this["cd.ak"] = advertisingId
            this["cd.rtl_os"] = "android"
            this["cd.app_version"] = appVersion
            this["cd.publicationpoint"] = publicationPoint
            this["cd.publicationpoint_sko"] = skoPubId
            this["cd.sponsor_company"] = NOT_SET
            this["cd.sponsor_campaign"] = NOT_SET
        }
}

private fun Map<String, String>.sanitize(): Map<String, String> {
    return this.entries.associate { it.key to stripIllegalCharactersFromString(it.key, it.value) }
}

/**
 * Null or empty values become NOT_SET. The check runs before stripping, so a value of "," ends as
 * an empty string. cd.title and a.media.friendlyname are kept as given. Every other value is
 * lowercased, loses its double quotes and commas, and is trimmed; for example, ' Big "Show", NL '
 * gives "big show nl".
 */
private fun stripIllegalCharactersFromString(key: String, value: String?): String {
    if (value.isNullOrEmpty()) {
        return NOT_SET
    }
    return when (key) {
        "cd.title",
        "a.media.friendlyname" ->
            value
        else ->
            value.lowercase()
                .replace("\"", "")
                .replace(",", "")
                .trim()
    }
}
