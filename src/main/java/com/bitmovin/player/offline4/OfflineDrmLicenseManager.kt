/*
 * Manages the offline DRM license of one OfflineContent. It reads the remaining duration from the
 * key set id stored in the content's drm file, releases that license and clears the file, and
 * renews it in a coroutine that runs OfflineDrmDownloader on a background dispatcher. Every public
 * method is synchronized and throws IllegalStateException once release() has run; release() also
 * cancels the scope and drops the context and listener. Failures inside releaseLicense and inside
 * the renewal coroutine are emitted as OfflineEvent.Error on eventEmitter, while duration queries
 * throw theirs. A successful releaseLicense, or a renewal whose downloader returns true, calls
 * onDrmLicenseUpdated on the listener.
 */
package com.bitmovin.player.offline4

import android.content.Context
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.exception.DrmSessionException
import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.cache.FileCacheFactory
import com.bitmovin.player.cache.OfflineLicenseSession
import com.bitmovin.player.download2.drmFile
import com.bitmovin.player.download2.getDataFile
import com.bitmovin.player.events.OfflineEventListener
import com.bitmovin.player.factory2.DeficiencyMessages
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.support.DrmLicenseHelper
import com.bitmovin.player.util.DeviceUtils
import com.bitmovin.player.util.ScopeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import java.io.IOException

internal class DefaultOfflineDrmLicenseManager(
    private val offlineContent: OfflineContent,
    private var listener: OfflineContentManagerListener?,
    private val eventEmitter: OfflineEventListener,
    context: Context,
    private val networkConnectionStateProvider: ConnectivityChecker,
    private val scopeProvider: ScopeProvider,
) : OfflineDrmLicense {

    /**
     * Set once by release(). Every public entry point checks it, and notifyListenerIfActive reads
     * it again after background work returns.
     */
    private var released = false
    /**
     * Holds the latest renewal coroutine so that a new renewOfflineLicense call can cancel the
     * previous one.
     */
    private var renewJob: Job? = null

    /**
     * Only the application context is kept. It is nulled by release(), so requireContext fails
     * afterwards.
     */
    private var context: Context? = context.applicationContext
    /**
     * Computed once at construction, while context is still set, and passed to every
     * DrmLicenseHelper call and to OfflineDrmDownloader.
     */
    private val contentId = DeviceUtils.getUserAgent(requireContext())
    /**
     * All renewal coroutines are launched here, so release() stops them all with one cancel.
     */
    private val scope = scopeProvider.createMainScope("OfflineDrmLicenseManager")

    @Synchronized
    override fun getRemainingOfflineLicenseDuration(): DrmLicenseInformation {
        checkNotReleased()

        // The stored key set id may be null; parseLicenseDuration turns that case into zero
        // durations.
        val cache = OfflineLicenseSession(offlineContent.drmFile())
        return parseLicenseDuration(cache.getKeySetId())
    }

    @Synchronized
    override fun release() {
        checkNotReleased()

        // The flag is set before cancelling so that notifyListenerIfActive skips the listener even
        // if a renewal resumes afterwards.
        released = true
        scope.cancel()

        // After this, error paths that call requireContext throw IllegalStateException instead of
        // building a message.
        context = null
        listener = null
    }

    @Synchronized
    override fun releaseLicense() {
        checkNotReleased()

        try {
            val cache = FileCacheFactory.create(offlineContent.drmFile())
            // With no stored key set id there is nothing to release, so the method returns without
            // clearing or notifying.
            val key = cache.getKeySetId() ?: return

            val drmConfig = offlineContent.sourceConfig.drmConfig
            // Without a DRM config the error is emitted rather than thrown, and the cached key set
            // id is left in place.
            if (drmConfig == null) {
                val code = OfflineErrorCode.DrmUnsupported
                eventEmitter.emit(OfflineEvent.Error(code, DeficiencyMessages.getMessage(requireContext(), code)))
                return
            }

            try {
                DrmLicenseHelper.restoreLicense(key, drmConfig, contentId)
            } catch (exception: o_2.a_2) {
                Logger.getLogger().error(DrmLicenseHelper.releaseErrorMessage, exception)
                exception.printStackTrace()
            }

            cache.clear()
            notifyLicenseUpdated()
        } catch (exception: u0_2) {
            val code = OfflineErrorCode.DrmGeneral
            eventEmitter.emit(OfflineEvent.Error(code, DeficiencyMessages.getMessage(requireContext(), code, exception.message ?: ""), exception))
        } catch (exception: IOException) {
            val code = OfflineErrorCode.FileAccessDenied
            eventEmitter.emit(OfflineEvent.Error(code, DeficiencyMessages.getMessage(requireContext(), code, offlineContent.getDataFile().path)))
        }
    }

    @Synchronized
    override fun renewOfflineLicense(autoRenew: Boolean) {
        checkNotReleased()

        // This check is synchronous, so the caller gets NoConnectionException directly instead of
        // an emitted event.
        if (!networkConnectionStateProvider.isOnline()) {
            throw NoConnectionException("No network connection available")
        }

        renewJob?.cancel() // Stop any running DRM update
        // launch returns at once; the outcome arrives later through the listener or as an error
        // event.
        renewJob = scope.launch { updateDrm(autoRenew) }
    }

    /**
     * Returns the remaining license duration.
     *
     * @param offlineLicenseKeySetId The Widevine offline license keysetId.
     * @return The remaining license duration.
     */
    @Synchronized
    fun parseLicenseDuration(offlineLicenseKeySetId: ByteArray?): DrmLicenseInformation {
        checkNotReleased()

        return try {
            // The DRM config check comes before the null check, so content without a DRM config
            // fails even when no license is stored.
            val drmConfig = offlineContent.sourceConfig.drmConfig
            if (drmConfig == null) {
                throw UnsupportedDrmException("Only Widevine DRM protection is supported")
            }
            // No stored license is reported as DrmLicenseInformation(0, 0) without contacting the
            // helper.
            if (offlineLicenseKeySetId == null) {
                return DrmLicenseInformation(0, 0)
            }

            val licenseDurationRemaining = DrmLicenseHelper.getLicenseDurationRemaining(offlineLicenseKeySetId, drmConfig.licenseUrl, contentId)
            // Each pair element is widened to Long in order. For example, a pair (3600, 600)
            // becomes DrmLicenseInformation(3600L, 600L).
            DrmLicenseInformation(licenseDurationRemaining.first.toLong(), licenseDurationRemaining.second.toLong())
        } catch (e: o_2.a_2) {
            throw DrmSessionException(e.cause)
        } catch (e: u0_2) {
            throw UnsupportedDrmException(e.cause)
        }
    }

    private suspend fun updateDrm(autoRenew: Boolean) {
        try {
            // processDrm runs off the main thread. Only a true result leads to a listener
            // notification.
            val drmUpdated = withContext(scopeProvider.getDispatchers().getBackground()) {
                val downloader = OfflineDrmDownloader(offlineContent, contentId, autoRenew, null)
                downloader.processDrm()
            }

            if (drmUpdated) {
                // The coroutine resumes on the main scope here, possibly after release(), hence
                // the released check.
                notifyListenerIfActive()
            }
        } catch (e: o_2.a_2) {
            // ensureActive rethrows CancellationException if a newer renewal or release()
            // cancelled this job, so a cancelled update emits no error event.
            coroutineContext.ensureActive()
            val code = OfflineErrorCode.DrmGeneral
            eventEmitter.emit(OfflineEvent.Error(code, DeficiencyMessages.getMessage(requireContext(), code, e.message ?: ""), e))
        } catch (e: IOException) {
            coroutineContext.ensureActive()
            val code = OfflineErrorCode.FileAccessDenied
            eventEmitter.emit(OfflineEvent.Error(code, DeficiencyMessages.getMessage(requireContext(), code, offlineContent.getDataFile().path)))
        } catch (e: u0_2) {
            coroutineContext.ensureActive()
            val code = OfflineErrorCode.DrmUnsupported
            eventEmitter.emit(OfflineEvent.Error(code, DeficiencyMessages.getMessage(requireContext(), code), e))
        } catch (e: InterruptedException) { // an interrupted update is only logged
            e.printStackTrace()
        }
    }

    private fun notifyListenerIfActive() {
        if (released) {
            return
        }

        notifyLicenseUpdated()
    }

    private fun notifyLicenseUpdated() {
        listener?.onDrmLicenseUpdated(offlineContent.sourceConfig)
    }

    private fun checkNotReleased() {
        check(!released) { "You must not use the OfflineContentManager after it has been released." }
    }

    /**
     * Used on error paths, including inside the coroutine, where checkNotReleased is not called;
     * it throws IllegalStateException once release() has nulled the context.
     */
    private fun requireContext(): Context {
        return checkNotNull(context) { "You must not use the OfflineContentManager after it has been released." }
    }
}
