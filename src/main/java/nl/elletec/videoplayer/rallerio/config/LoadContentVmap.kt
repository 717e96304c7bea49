/*
 * Refreshes the loader's advertising ID using the no-personalized-ads consent flag, then requests
 * the VMAP URL with that ID.
 */
package nl.elletec.videoplayer.rallerio.config

import nl.elletec.videoplayer.rallerio.model.internal.VmapUrlResponse

internal suspend fun ContentLoader.loadContentVmap(config: Config, uuid: String): VmapUrlResponse {
    // loadContentAnalyticsLabels reads this stored ID, so it carries this value only once this has
    // run.
    advertisingId = getAdvertisingId(config.userConsent.noPersonalizedAds)
    return loadVmapUrl(uuid, advertisingId, config)
}
