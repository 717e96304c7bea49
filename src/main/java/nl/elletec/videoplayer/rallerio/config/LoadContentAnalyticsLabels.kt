/*
 * Adds the consented user ID, player version and advertising ID to the labels loaded for the UUID,
 * then returns a read-only copy.
 */
package nl.elletec.videoplayer.rallerio.config

internal suspend fun ContentLoader.loadContentAnalyticsLabels(uuid: String, config: Config): Map<String, String> {
    val analytics: MutableMap<String, String> = loadAnalyticsLabels(uuid, config).labels.toMutableMap()
    val userId: String? = config.explicitConsentUserId(rtlUserId)
    // A null user ID is stored as "not_set" rather than left out.
    analytics["cd.rtl_userid"] = userId ?: "not_set"
    analytics["cd.player_version"] = config.playerInfo.adobeVersion
    analytics["s:meta:cd.ai"] = advertisingId
    return analytics.toMap()
}
