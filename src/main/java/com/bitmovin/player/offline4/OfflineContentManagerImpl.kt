/*
 * Implements the public offline content API by delegating to a DRM license manager, a download
 * manager and an offline event listener. Download and storage calls go to the download manager,
 * license calls go to the DRM manager, and subscriptions go to the listener. After release(), the
 * four subscribe and unsubscribe methods become no-ops, while every other call still forwards to
 * its manager.
 */
package com.bitmovin.player.offline4

import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.events.OfflineEventListener
import kotlin.reflect.KClass

class OfflineContentManagerImpl(
    private val offlineDrmLicenseManager: OfflineDrmLicense,
    private val offlineDownloadManager: OfflineContent2,
    private val eventEmitter: OfflineEventListener
) : OfflineContentManager {
    /**
     * Set only by release() and never cleared. Only the four event methods check it.
     */
    private var released = false

    override fun process(offlineContentOptions: OfflineContentOptions) {
        offlineDownloadManager.process(offlineContentOptions)
    }

    override fun release() {
        // The flag is set before the managers are released, so event registration is refused from
        // this point on.
        released = true
        offlineDrmLicenseManager.release()
        offlineDownloadManager.release()
    }

    override fun <E : OfflineEvent> next(eventClass: KClass<E>, action: (E) -> Unit) {
        if (released) return
        // listenOnce registers the action for a single delivery, whereas on() uses listen.
        eventEmitter.listenOnce(eventClass, action)
    }

    override fun <E : OfflineEvent> on(eventClass: KClass<E>, action: (E) -> Unit) {
        if (released) return
        eventEmitter.listen(eventClass, action)
    }

    override fun <E : OfflineEvent> off(eventClass: KClass<E>, action: (E) -> Unit) {
        if (released) return
        eventEmitter.off(eventClass, action)
    }

    override fun <E : OfflineEvent> off(action: (E) -> Unit) {
        if (released) return
        // Removes the action without a class filter.
        eventEmitter.off(action)
    }

    override fun deleteAll() {
        offlineDownloadManager.deleteAll()
    }

    override fun downloadLicense() {
        // Two license calls map onto the same auto-renew switch: this one turns it off and
        // renewOfflineLicense turns it on.
        offlineDrmLicenseManager.setAutoRenew(false)
    }

    override fun getOfflineSourceConfig(): OfflineSourceConfig {
        return offlineDownloadManager.getOfflineSourceConfig()
    }

    override fun getOptions() {
        offlineDownloadManager.getOptions()
    }

    override fun getRemainingOfflineLicenseDuration(): DrmLicenseInformation {
        return offlineDrmLicenseManager.getRemainingOfflineLicenseDuration()
    }

    override fun getUsedStorage(): Long {
        return offlineDownloadManager.getUsedStorage()
    }

    override fun releaseLicense() {
        offlineDrmLicenseManager.releaseLicense()
    }

    override fun renewOfflineLicense() {
        offlineDrmLicenseManager.setAutoRenew(true)
    }

    override fun resume() {
        offlineDownloadManager.resume()
    }

    override fun suspend() {
        offlineDownloadManager.suspend()
    }
}
