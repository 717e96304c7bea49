/*
 * Manages the offline download of one OfflineContent by turning process, suspend, resume and
 * deleteAll calls into DownloadServiceController requests made with the application context. It
 * relays OfflineManager callbacks and matching local error broadcasts to the
 * OfflineContentManagerListener and the PlayerEventListener. It also builds an OfflineSourceConfig
 * from stored track states and the stored DRM license. Options are fetched in coroutines on a main
 * scope: onPrepared starts a fetch through getOptions, and onCompleted fetches options before
 * notifying completion. Every public call checks the released flag, and release tears everything
 * down, so any later call throws IllegalStateException.
 */
package com.bitmovin.player.offline4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.exception.DrmLicenseKeyExpiredException
import com.bitmovin.player.api.deficiency.exception.DrmSessionException
import com.bitmovin.player.api.deficiency.exception.NoConnectionException
import com.bitmovin.player.api.deficiency.exception.UnsupportedDrmException
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.offline.DrmLicenseInformation
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.cache.FileCacheFactory
import com.bitmovin.player.download2.DownloadSourceFactory
import com.bitmovin.player.download2.OfflineContentPaths
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.factory2.DeficiencyMessages
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadService
import com.bitmovin.player.offline.service.DownloadServiceController
import com.bitmovin.player.offline2.allOptions
import com.bitmovin.player.offlinedownload.OfflineListener
import com.bitmovin.player.offlinedownload.OfflineManager
import com.bitmovin.player.persistence.BitThumbnailKey
import com.bitmovin.player.trackstate.CacheInternal
import com.bitmovin.player.trackstate.createFileStore
import com.bitmovin.player.util.DeviceUtils
import com.bitmovin.player.util.ScopeProvider

import java.io.File
import java.io.IOException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Only the application context is kept (see init), and release clears it together with the
 * listener. The error receiver and the download handler listener are both inner objects that read
 * the shared released flag.
 */
internal class DefaultOfflineDownloadManager(
    private val offlineContent: OfflineContent,
    private var listener: OfflineContentManagerListener?,
    private val eventEmitter: PlayerEventListener,
    context: Context,
    downloadServiceClass: Class<out BitmovinDownloadService>,
    private val networkConnectionStateProvider: ConnectivityChecker,
    private val getRemainingLicenseDuration: Function1<ByteArray, DrmLicenseInformation>,
    private val scopeProvider: ScopeProvider,
) : OfflineContent2 {
    /**
     * Created in init from offlineContent and contentId, and it reports to downloadHandlerListener
     * until release detaches it.
     */
    private val downloadHandler: OfflineManager
    private val downloadServiceClass: Class<out BitmovinDownloadService>
    /**
     * Nullable so that release can drop it; requireContext throws once it is null.
     */
    private var context: Context?
    private var released = false

    /**
     * Holds the value from DeviceUtils.getUserAgent2 and is only passed to
     * DownloadSourceFactory.createDownloader; broadcasts are matched against
     * offlineContent.contentID instead.
     */
    private val contentId: String

    /**
     * Coroutine scope used to launch any coroutines started by this class.
     */
    private val scope: CoroutineScope

    /**
     * The [Job] that is used to fetch the [OfflineContentOptions].
     */
    private var optionsJob: Job? = null

    /**
     * The [Job] that fetches the [OfflineContentOptions] once the download has completed.
     */
    private var downloadJob: Job? = null

    /**
     * Drops a broadcast that arrives after release, has another action, lacks a source, message or
     * code, or names a different content. Only broadcasts for this content become
     * OfflineEvent.Error.
     */
    private val errorReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (released) return
            if ("com.bitmovin.player.callback.error" != intent.action) return
            val callbackSource = intent.getStringExtra("callback_source") ?: return
            if (callbackSource != offlineContent.contentID) return
            // -1 is the default when the extra is absent, so a broadcast without error_code is
            // ignored at the next line.
            val errorCode = intent.getIntExtra("error_code", -1)
            if (errorCode == -1) return
            val errorMessage = intent.getStringExtra("error_message") ?: return
            eventEmitter.emit(
                OfflineEvent.Error(
                    OfflineErrorCode.fromValue(errorCode)!!,
                    errorMessage,
                ),
            )
        }
    }

    /**
     * Every callback returns early once released, so a callback that is already in flight during
     * release reaches neither the listener nor the emitter.
     */
    private val downloadHandlerListener: OfflineListener = object : OfflineListener {
        override fun onProgress(progress: Float) {
            if (released) return
            this@DefaultOfflineDownloadManager.notifyProgress(progress)
        }

        override fun onResumed() {
            if (released) return
            this@DefaultOfflineDownloadManager.notifyResumed()
        }

        override fun onPrepared() {
            if (released) return
            // getOptions cancels any fetch still running, so repeated prepare callbacks lead to
            // one options notification.
            this@DefaultOfflineDownloadManager.getOptions()
        }

        override fun onCompleted() {
            if (released) return
            // Cancelling the previous job means a second completion that arrives before the first
            // fetch finishes yields only one onCompleted call.
            downloadJob?.cancel()

            downloadJob = scope.launch {
                this@DefaultOfflineDownloadManager.notifyCompleted(getOfflineContentOptions())
            }
        }

        override fun onSuspended() {
            if (released) return
            this@DefaultOfflineDownloadManager.notifySuspended()
        }

        override fun onError(
            code: OfflineErrorCode,
            message: String?,
            exception: Exception?,
        ) {
            if (released) return
            // Uses the context passed to the constructor.
            val error = DeficiencyMessages.instance.getMessage(
                context,
                code,
                message ?: "",
            )
            eventEmitter.emit(OfflineEvent.Error(code, error, exception))
        }
    }

    /**
     * The context must be assigned before requireContext at the next lines. The downloader gets
     * its listener before the receiver is registered.
     */
    init {
        this.context = context.applicationContext
        this.downloadServiceClass = downloadServiceClass
        this.contentId = DeviceUtils.getUserAgent2(requireContext())
        // Each coroutine of this class runs in this scope, so cancelling it in release stops
        // optionsJob and downloadJob together.
        this.scope = scopeProvider.createMainScope("OfflineDownloadManager")

        this.downloadHandler = DownloadSourceFactory.createDownloader(offlineContent, contentId, context)
        downloadHandler.setListener(downloadHandlerListener)

        // LocalBroadcastManager.getInstance resolves to the application-wide instance, so release
        // can unregister through the stored application context.
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(errorReceiver, IntentFilter("com.bitmovin.player.callback.error"))
    }

    @Synchronized
    override fun deleteAll() {
        checkNotReleased()
        // Asks the download service to delete this content; the request runs asynchronously in the
        // service, not here.
        DownloadServiceController.delete(requireContext(), this.downloadServiceClass, offlineContent, true)
    }

    /**
     * Sums file sizes under the content path on each read; it checks released but is not
     * synchronized.
     */
    override val usedStorage: Long
        get() {
            checkNotReleased()
            return FileSizeCalculator.calculateSize(File(OfflineContentPaths.contentPath(offlineContent)))
        }

    @get:Synchronized
    @get:Throws(DrmLicenseKeyExpiredException::class, IOException::class)
    override val offlineSourceConfig: OfflineSourceConfig?
        get() {
            // Delegates with checkDrm set to true, so it returns null when no source track has
            // state 3 and may throw from the DRM license check.
            return createOfflineSourceConfig(true)
        }

    @Synchronized
    override fun getOptions() {
        // Results arrive later through onOptionsAvailable or a NoOptionsAvailable error event, not
        // as a return value.
        checkNotReleased()
        optionsJob?.cancel()

        this.optionsJob = scope.launch {
            fetchOptions()
        }
    }

    @Synchronized
    @Throws(NoConnectionException::class)
    override fun process(offlineContentOptions: OfflineContentOptions) {
        checkNotReleased()
        // Throws only when offline and at least one option asks to download. For example, offline
        // options that only contain removals pass, and only deleteTracks runs.
        if (!networkConnectionStateProvider.isOnline() &&
            offlineContentOptions.allOptions
                .any { it.action == OfflineOptionEntryAction.Download }
        ) {
            throw NoConnectionException("No network connection available")
        }

        // A null or empty result sends no add request; otherwise the requests are copied into a
        // new ArrayList for the controller.
        val downloadRequests = downloadHandler.selectTracks(offlineContentOptions)
        if (!downloadRequests.isNullOrEmpty()) {
            DownloadServiceController.add(
                requireContext(),
                this.downloadServiceClass,
                ArrayList(downloadRequests),
                offlineContent,
                true,
            )
        }

        // The ids returned here go to deleteTracks in a separate service request that is sent
        // after the add request.
        val trackIdsToRemove = downloadHandler.listTrackIds(offlineContentOptions)
        if (!trackIdsToRemove.isNullOrEmpty()) {
            DownloadServiceController.deleteTracks(
                requireContext(),
                this.downloadServiceClass,
                ArrayList<String>(trackIdsToRemove),
                offlineContent,
                true,
            )
        }
    }

    @Synchronized
    override fun release() {
        // A second release call fails here because the flag is already set.
        checkNotReleased()
        // Set first so that the receiver and the handler callbacks stop forwarding while teardown
        // runs.
        released = true

        // Must come before the context is cleared, because requireContext would throw afterwards.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(errorReceiver)

        downloadHandler.setListener(null)
        downloadHandler.release()

        scope.cancel()

        context = null
        listener = null
    }

    @Synchronized
    override fun resume() {
        checkNotReleased()
        DownloadServiceController.resume(
            requireContext(),
            this.downloadServiceClass,
            offlineContent,
            true,
        )
    }

    @Synchronized
    override fun suspend() {
        checkNotReleased()
        DownloadServiceController.pause(
            requireContext(),
            this.downloadServiceClass,
            offlineContent,
            true,
        )
    }

    /**
     * Notifies the listener that the download is suspended.
     */
    private fun notifySuspended() {
        // Reads the var once, so the null check and the call use the same listener even if release
        // clears the field in between.
        val listener = listener
        listener?.onSuspended(offlineContent.sourceConfig)
    }

    private fun checkNotReleased() {
        // check throws IllegalStateException carrying this message.
        check(!released) { "You must not use the OfflineContentManager after it has been released." }
    }

    /**
     * Notifies the listener that the options are available.
     */
    private fun notifyOptionsAvailable(options: OfflineContentOptions?) {
        val listener = listener
        listener?.onOptionsAvailable(offlineContent.sourceConfig, options)
    }

    /**
     * Notifies the listener that the download is completed.
     */
    private fun notifyCompleted(options: OfflineContentOptions?) {
        val listener = listener
        listener?.onCompleted(offlineContent.sourceConfig, options)
    }

    /**
     * Notifies the listener about the download progress.
     */
    private fun notifyProgress(progress: Float) {
        val listener = listener
        listener?.onProgress(offlineContent.sourceConfig, progress)
    }

    /**
     * Notifies the listener that the download is resumed.
     */
    private fun notifyResumed() {
        val listener = listener
        listener?.onResumed(offlineContent.sourceConfig)
    }

    /**
     * Returns the [Context].
     *
     * @throws IllegalStateException if this instance has been released.
     */
    private fun requireContext(): Context =
        context ?: error("You must not use the OfflineContentManager after it has been released.")

    /**
     * Suspends until the download handler reports either of its states, then returns its
     * [OfflineContentOptions], or null if [OfflineManager.isStarted] is set.
     */
    private suspend fun getOfflineContentOptions(): OfflineContentOptions? {
        // Runs on the main dispatcher and polls with yield until the handler is downloading or
        // started. yield lets other main coroutines run and lets cancellation end the loop. For
        // example, isDownloading true and isStarted false returns the options, while isStarted
        // true returns null.
        return withContext(scopeProvider.dispatchers.mainScope) {
            while (!downloadHandler.isDownloading && !downloadHandler.isStarted) {
                yield()
            }
            if (!downloadHandler.isStarted) downloadHandler.options else null
        }
    }

    /**
     * Notifies the listener that the [OfflineContentOptions] are available.
     * If the [OfflineContentOptions] are null, emits an error event instead.
     */
    private suspend fun fetchOptions() {
        val options = getOfflineContentOptions()
        // If a newer getOptions or release cancelled this job while it waited, this throws
        // CancellationException, so no stale notification or error is sent.
        coroutineContext.ensureActive()

        // A null result becomes a NoOptionsAvailable error event instead of a listener call.
        if (options == null) {
            val errorMessage = DeficiencyMessages.instance.getMessage(requireContext(), OfflineErrorCode.NoOptionsAvailable)
            eventEmitter.emit(OfflineEvent.Error(OfflineErrorCode.NoOptionsAvailable, errorMessage))
            return
        }
        notifyOptionsAvailable(options)
    }

    @Synchronized
    @Throws(DrmLicenseKeyExpiredException::class, IOException::class)
    fun createOfflineSourceConfig(checkDrm: Boolean): OfflineSourceConfig? {
        checkNotReleased()

        val cache: CacheInternal = createFileStore(OfflineContentPaths.contentDataFile(offlineContent))
        // Reads the states of the SOURCE_CONFIG_TYPES tracks from the content data file. If none
        // has state 3, for example states 1 and 2, the method returns null before touching DRM.
        val trackStates = cache.getTrackStates(*DownloadSourceFactory.SOURCE_CONFIG_TYPES)
        val trackState = trackStates.none { it.state == 3 }
        if (trackState) return null
        // The license is loaded only when the source config has a drmConfig, and a missing or
        // expired license throws from here.
        val licenseKey = if (offlineContent.sourceConfig.drmConfig != null) {
            loadDrmLicense(offlineContent)
        } else {
            null
        }
        val offlineSourceConfig = OfflineSourceConfig.CREATOR.fromSourceConfig(
            offlineContent.sourceConfig,
            OfflineContentPaths.dataFile(offlineContent),
            licenseKey,
            OfflineContentPaths.contentDataFile(offlineContent),
            checkDrm,
            offlineContent.resourceIdentifierCallback,
        )
        // A thumbnail track is swapped for the local VTT path when at least one BitThumbnailKey
        // track has state 3. Each match sets the same path, so the number of matches doesn't
        // matter, and with no match the track built by fromSourceConfig stays.
        if (offlineSourceConfig.thumbnailTrack != null) {
            val trackStatesFiltered = trackStates.filter {
                it.key is BitThumbnailKey && it.state == 3
            }

            trackStatesFiltered.forEach { _ ->
                val absolutePath = OfflineContentPaths.thumbVttFile(offlineContent).absolutePath
                offlineSourceConfig.thumbnailTrack = ThumbnailTrack(absolutePath)
            }
        }
        return offlineSourceConfig
    }

    private fun loadDrmLicense(offlineContent: OfflineContent): ByteArray? {
        // Reads the stored key set id from the DRM file and throws DrmLicenseKeyExpiredException
        // if it is absent.
        val cache = FileCacheFactory.createCache(OfflineContentPaths.drmFile(offlineContent))
        val offlineLicenseKeySetId = cache.readDrmLicense()
        try {
            if (offlineLicenseKeySetId == null) {
                throw DrmLicenseKeyExpiredException("No offline DRM data are stored. Possible causes are:\n" + "        -They have been deleted.\n" + "        -The license is not allowed to be stored offline and thus doesn't exist."
                )
            }
            // A remaining duration of 0 or less, for example 0, throws
            // DrmLicenseKeyExpiredException.
            if (getRemainingLicenseDuration(offlineLicenseKeySetId).licenseDuration <= 0L) {
                throw DrmLicenseKeyExpiredException()
            }
        } catch (e: UnsupportedDrmException) {
            // UnsupportedDrmException and DrmSessionException are reported as error events only.
            // Execution then falls through, so the stored id is still returned.
            val deficiencyMessage =
                DeficiencyMessages.instance.getMessage(requireContext(), SourceErrorCode.DrmUnsupported)
            eventEmitter.emit(
                OfflineEvent.Error(
                    OfflineErrorCode.DrmUnsupported,
                    deficiencyMessage,
                    e,
                ),
            )
        } catch (e: DrmSessionException) {
            val errorMessage = DeficiencyMessages.instance.getMessage(
                requireContext(),
                SourceErrorCode.DrmGeneral,
                e.message ?: "",
            )
            eventEmitter.emit(OfflineEvent.Error(OfflineErrorCode.DrmGeneral, errorMessage, e))
        }


        return offlineLicenseKeySetId
    }
}
