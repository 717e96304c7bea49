/*
 * Drives preparation, track-state restore and progress reporting for one piece of offline content
 * on top of a shared DownloadManager. The constructor builds the data source chain, asks the
 * subclass for a DownloadHelper and posts prepare() to a private HandlerThread. Once preparation
 * succeeds, initialize() loads persisted track states, replays stored downloads and schedules a
 * progress check. DownloadManager, lifecycle, tracker and prepare callbacks feed into handlers
 * that take the read lock and return early once released. release() takes the write lock, so it
 * waits for running handlers and turns later callbacks into no-ops. Subclasses supply setup,
 * helper creation and track-state handling, and reuse the shared state and notify helpers.
 */
package com.bitmovin.player.offlinedownload

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.download2.DownloadSourceFactory
import com.bitmovin.player.download2.OfflineContentPaths
import com.bitmovin.player.download2.OfflineContentSerializer
import com.bitmovin.player.download2.ResourceIdentifierMapper
import com.bitmovin.player.offline.BitmovinDownloadManager
import com.bitmovin.player.offline.LifecycleListener
import com.bitmovin.player.network2.ContextDataSourceFactory
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline2.ThumbnailOfflineEntry
import com.bitmovin.player.offline2.ThumbnailOptionEntry
import com.bitmovin.player.persistence.BitThumbnailKey
import com.bitmovin.player.persistence.FileStore
import com.bitmovin.player.persistence.TrackState
import com.bitmovin.player.trackstate.createFileStore
import com.bitmovin.player.util.ManifestMimeType
import com.bitmovin.player.util.parseUri
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.io.IOException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Manages download of resources for offline playback.
 *
 * An instance must not be reused once release is called. A new instance should be used instead.
 */
internal abstract class BaseOfflineDownload(
    protected val offlineContent: OfflineContent,
    userAgent: String,
    context: Context,
    val downloadType: String
) : OfflineManager {

    val sourceUri: Uri
    protected val downloadHelper: DownloadHelper

    private val trackStore : FileStore
    private val lock = ReentrantReadWriteLock()
    private val dataSourceFactory: DataSource.Factory
    /**
     * The constructor configures this builder with the cache for this content's data file, the
     * network data source factory and, when a resource identifier callback exists, an id function.
     * It is then passed as the DataSource.Factory to createDownloadHelper.
     */
    private val downloadSourceBuilder: c_2.c_3

    /**
     * Set only in release() under the write lock and checked under the read lock by every locked
     * handler. It is never reset, so an instance stays unusable after release.
     */
    private var released = false

    /**
     * initialized becomes true after a successful prepare and false on a prepare error, which also
     * sets hasError. isDownloading reports initialized and isStarted reports hasError.
     */
    private var initialized: Boolean = false
    /**
     * Flipped only by resumeTracking and pauseTracking, which the lifecycle onStart and onStop
     * callbacks drive, so the listener hears onPaused or onResumed once per transition.
     */
    private var paused: Boolean = false
    private var hasError: Boolean = false

    /**
     * Single state shared by the thumbnail option and subclasses. resetState and
     * applyDownloadState report whether it changed, while applyTrackState reports whether the key
     * was handled.
     */
    protected var state: OfflineOptionEntryState = OfflineOptionEntryState.NotDownloaded

    private val downloadManager: BitmovinDownloadManager
    protected val progressMonitor: DownloadProgressTracker

    private var listener: OfflineListener? = null
    private val handler: Handler
    private val ioThread: HandlerThread

    private val lifecycleListener = object : LifecycleListener {
        override fun onStart() {
            resumeTracking()
        }

        override fun onStop() {
            pauseTracking()
        }
    }

    /**
     * Besides the DownloadManager, restoreDownloads calls onDownloadChanged directly with a null
     * exception to replay stored downloads.
     */
    private val downloadListener = object : DownloadManager.Listener {
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // 4 is the failed download state
            if (download.b == 4) {
                forwardDownloadFailed(download, finalException)
            } else {
                forwardDownloadChanged(download)
            }
        }

        override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
            forwardDownloadRemoved(download)
        }

        override fun onInitialized(downloadManager: DownloadManager) {
            forwardInitialized()
        }
    }

    /**
     * The tracker calls this with a percentage. At 100 or above, the progress value goes out
     * first, then onCompleted, and then the tracked tasks are cleared.
     */
    private val progressListener = { progress: Float ->
        notifyProgress(progress)
        if (progress >= 100.0f) {
            notifyCompleted()
            progressMonitor.clearTasks()
        }
    }

    private val prepareListener = object : DownloadHelper.Callback {
        override fun onPrepareError(helper: DownloadHelper, e: IOException) {
            forwardPrepareError(e)
        }

        override fun onPrepared(helper: DownloadHelper) {
            forwardPrepared()
        }
    }

    /**
     * Built anew on each read, and only when the source config has a thumbnail track. It carries
     * the shared state as it stands at the time of the read.
     */
    val thumbnailOption: ThumbnailOfflineEntry?
        get() = offlineContent.sourceConfig.thumbnailTrack?.let {
            ThumbnailOptionEntry(it.id, state = state)
        }

    protected abstract fun setup()
    protected abstract fun createDownloadHelper(
        dataSourceFactory: DataSource.Factory,
        context: Context
    ): DownloadHelper

    /**
     * Receives the states loaded from the track store after preparation. It is not called when
     * loading throws an IOException, because an error is sent instead.
     */
    protected abstract fun onTrackStatesLoaded(states: Array<TrackState>)

    /**
     * Order matters: the builder must be fully configured before createDownloadHelper receives it.
     * createDownloadHelper and setup run from this base constructor, before any subclass property
     * initializers.
     */
    init {
        dataSourceFactory = ContextDataSourceFactory(context, userAgent, null)
        downloadSourceBuilder = c_2.c_3()
        downloadSourceBuilder.h(
            CacheRegistry.getCache(OfflineContentPaths.dataFile(offlineContent))
        )
        downloadSourceBuilder.l(dataSourceFactory)
        offlineContent.resourceIdentifierCallback?.let { callback ->
            val identifierFunction = ResourceIdentifierMapper.createIdentifierFunction(callback)
            // The callback is turned into a DataSpec-to-String function once; resolveResourceId
            // then only applies it.
            downloadSourceBuilder.i { resolveResourceId(identifierFunction, it) }
        }
        sourceUri = offlineContent.sourceConfig.url.parseUri()
        downloadHelper = createDownloadHelper(downloadSourceBuilder, context)
        trackStore = createFileStore(OfflineContentPaths.contentDataFile(offlineContent))

        downloadManager = OfflineDownloadRegistry.getOrCreateDownloadManager(offlineContent, context, userAgent)
        progressMonitor = DownloadHelpers.createProgressTracker(downloadManager, PROGRESS_UPDATE_INTERVAL.toLong())

        ioThread = HandlerThread("trackStateIOHandler")
        ioThread.start()

        // Tasks posted to this handler, namely prepare and progress checks, run one after another
        // on ioThread.
        handler = OfflineUtils.createHandler(ioThread)

        downloadManager.addOfflineStateListener(lifecycleListener)
        downloadManager.addListener(downloadListener)
        progressMonitor.progressListener = progressListener

        // Prepare is posted rather than called, so it runs on ioThread and the constructor does
        // not wait for it; setup() below runs on the constructing thread.
        handler.post {
            startPrepare()
        }
        setup()
    }

    private fun loadTrackStates() {
        val trackStates: Array<TrackState>

        try {
            // Loads only keys whose types are listed in DownloadSourceFactory.SOURCE_CONFIG_TYPES.
            trackStates = trackStore.loadState(*DownloadSourceFactory.SOURCE_CONFIG_TYPES)
        } catch (e: IOException) {
            // The error message is the store's absolute file path.
            sendError(
                OfflineErrorCode.FileAccessDenied,
                trackStore.filePath.absolutePath
            )
            return
        }

        onTrackStatesLoaded(trackStates)
    }

    private fun restoreDownloads() {
        try {
            // use closes the cursor even if a replay throws. On an empty index moveToFirst returns
            // false, so the loop is skipped.
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        downloadListener.onDownloadChanged(
                            downloadManager,
                            cursor.e0(),
                            null
                        )
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: IOException) {
            // An IOException while reading the index is only printed, and initialization continues
            // without the replayed downloads.
            e.printStackTrace()
        }
    }

    /**
     * Runs after a successful prepare. Track states are loaded before stored downloads are
     * replayed, so the replay handlers see the restored state.
     */
    private fun initialize() = lock.read {
        if (released) return

        onBeforePrepare()
        loadTrackStates()
        restoreDownloads()

        initialized = true
        hasError = false

        // If the manager is not initialized yet, the progress check comes later through
        // onInitialized, which calls refreshOfflineState.
        if (downloadManager.isInitialized) {
            postProgress()
        }
    }

    protected open fun onBeforePrepare() {}

    private fun refreshOfflineState() = lock.read {
        // isDownloading returns the initialized flag, so nothing is posted until initialize has
        // completed.
        if (released || !isDownloading()) return

        postProgress()
    }

    /**
     * Returns true only when the state was something other than NotDownloaded before the reset.
     */
    protected fun resetState(): Boolean {
        val previousState = state
        state = OfflineOptionEntryState.NotDownloaded
        return previousState != state
    }

    /**
     * Holding the write lock waits out any handler that holds the read lock, and sets released
     * before the next handler checks it. Clearing the handler drops any pending prepare or
     * progress task before ioThread quits.
     */
    override fun release() = lock.write {
        if (released) return

        released = true

        listener = null

        downloadManager.removeListener(downloadListener)
        downloadManager.removeOfflineStateListener(lifecycleListener)
        progressMonitor.progressListener = null
        progressMonitor.clearTasks()
        progressMonitor.quitThread()

        handler.removeCallbacksAndMessages(null)
        ioThread.quit()
    }

    /**
     * Does nothing unless paused, so repeated onStart calls notify at most once per pause.
     */
    protected fun resumeTracking() {
        if (!paused)
            return

        paused = false
        listener?.onResumed()
    }

    protected fun pauseTracking() {
        if (paused)
            return

        paused = true
        listener?.onPaused()
    }

    private fun notifyDownloadChanged(download: Download) = lock.read {
        if (released) return

        handleDownloadChanged(download)
    }
    protected fun notifyCompleted() {
        listener?.onCompleted()
    }

    protected fun notifyStopped() {
        listener?.onResumed()
    }

    private fun forwardProgress(download: Download) = lock.read {
        if (released) return

        removeDownloadFromTracker(download)
    }

    protected open fun removeDownloadFromTracker(download: Download) {
        // The value read from download.a.f is the tracker key, the same one handleDownloadChanged
        // adds. Tracking stops once no active downloads remain.
        val id = download.a.f
        progressMonitor.removeTask(id)
        if (!progressMonitor.hasActiveDownloads())
            progressMonitor.stopTracking()
    }

    /**
     * checkProgress calls this when the computed progress is above zero.
     */
    open fun startProgressTracking() {
        progressMonitor.updateProgress()
    }

    private fun forwardDownloadChanged(download: Download) {
        notifyDownloadChanged(download)
    }

    private fun forwardDownloadRemoved(download: Download) {
        forwardProgress(download)
    }

    private fun forwardDownloadFailed(download: Download, finalException: Exception?) {
        handleDownloadFailed(download, finalException)
    }

    protected open fun handleDownloadChanged(download: Download) {
        // queued, downloading and removing download states
        when (download.b) {
            0, 2, 5 -> {
                val id = download.a.f
                progressMonitor.addTask(id)
            }
        }
        // With active downloads, periodic tracking starts. Otherwise tracking stops and one final
        // update is pushed.
        if (progressMonitor.hasActiveDownloads()) {
            progressMonitor.startTracking()
        } else {
            progressMonitor.stopTracking()
            progressMonitor.updateProgress()
        }
    }

    private fun resolveResourceId(resolverFun: (DataSpec) -> String, dataSpec: DataSpec): String = resolverFun(dataSpec)

    private fun startPrepare() {
        downloadHelper.prepare(prepareListener)
    }

    private fun forwardPrepareError(e: IOException) {
        handleError(e)
    }

    private fun forwardPrepared() {
        initialize()
    }

    private fun forwardInitialized() {
        refreshOfflineState()
    }

    protected open fun onDownloadFailed(download: Download, finalException: Exception?) {
        // A value of 1001 in download.g is reported as InsufficientStorage with no message. Any
        // other failure carries the exception's message and the exception itself, both null when
        // no exception was given.
        if (download.g == 1001) {
            sendError(OfflineErrorCode.InsufficientStorage)
        } else {
            sendError(OfflineErrorCode.DownloadFailed, finalException?.message, finalException)
        }
    }

    /**
     * Runs on ioThread through postProgress. A computed progress of zero skips the update.
     */
    private fun checkProgress() {
        if (progressMonitor.computeProgress() > 0.0)
            startProgressTracking()
    }

    override fun isStarted(): Boolean {
        return hasError
    }

    override fun isDownloading(): Boolean {
        return initialized
    }

    /**
     * Only a Download action on the thumbnail option, with a thumbnail track in the source, yields
     * a request. Every other case, Delete included, returns an empty list.
     */
    override fun selectTracks(offlineContentOptions: OfflineContentOptions): List<DownloadRequest> {
        val thumbnailTrack = offlineContent.sourceConfig.thumbnailTrack
        val thumbnailOption = offlineContentOptions.thumbnailOption

        if (thumbnailOption != null && thumbnailTrack != null) {
            val data = OfflineContentSerializer.serializeContent(offlineContent)

            when (thumbnailOption.action) {
                OfflineOptionEntryAction.Download -> {
                    // The id comes from getUniqueId("thumb"), the same id listTrackIds returns for
                    // Delete. The serialized content and the WebVtt mime type are passed to the
                    // builder.
                    val downloadRequest = DownloadRequest.Builder(getUniqueId("thumb"), Uri.parse(thumbnailTrack.url))
                            .e(ManifestMimeType.SubtitleMimeType.WebVtt.mimeType)
                            .c(data).a()
                    return listOf(downloadRequest)
                }
                OfflineOptionEntryAction.Delete -> {
                }
                else -> {

                }
            }
        }
        return emptyList()
    }

    override fun listTrackIds(offlineContentOptions: OfflineContentOptions): List<String> {
        val thumbnailTrack = offlineContent.sourceConfig.thumbnailTrack
        val thumbnailOption = offlineContentOptions.thumbnailOption

        // Only a Delete action, with both a thumbnail option and a thumbnail track, lists the
        // thumbnail id.
        if (thumbnailOption != null && thumbnailTrack != null) {
            when (thumbnailOption.action) {
                OfflineOptionEntryAction.Delete -> {
                    return listOf(getUniqueId("thumb"))
                }
                else -> {

                }
            }
        }

        return emptyList()
    }

    private fun handleDownloadFailed(download: Download, finalException: Exception?) = lock.read {
        if (released) return

        onDownloadFailed(download, finalException)
    }

    override fun setListener(trackListListener: OfflineListener?) {
        listener = trackListListener
    }

    /**
     * Example: StreamKey(0, 1, 2) becomes the key "0:1:2", which is then prefixed with this
     * content's path.
     */
    protected fun getStreamId(streamKey: StreamKey): String {
        return getUniqueId(OfflineUtils.createTrackKey(streamKey))
    }

    /**
     * Only a BitThumbnailKey sets state, through OfflineUtils.toOfflineState. The result tells
     * whether the key was handled, not whether the state changed.
     */
    protected fun applyTrackState(trackState: TrackState): Boolean {
        val processed = when (trackState.key) {
            is BitThumbnailKey -> {
                state = OfflineUtils.toOfflineState(trackState.state)
                true
            }
            else -> {
                false
            }
        }

        return processed
    }

    /**
     * Applies the state of the given download.
     *
     * @param download the download whose state is applied
     * @return true if the state changed and false otherwise
     */
    protected fun applyDownloadState(download: Download): Boolean {
        val previousState = state
        // mapDownloadState keeps Failed when the previous state is Failed and the code is 0.
        state = OfflineUtils.mapDownloadState(previousState, download.b)
        return previousState != state
    }

    protected fun notifyProgress(progress: Float) {
        listener?.onProgress(progress)
    }

    protected fun sendError(code: OfflineErrorCode, message: String? = null, cause: Exception? = null) {
        listener?.onError(code, message, cause)
    }

    /**
     * A prepare error clears initialized and sets hasError before sending General with the
     * exception's localized message.
     */
    private fun handleError(e: Exception) = lock.read {
        if (released) return

        initialized = false
        hasError = true

        sendError(OfflineErrorCode.General, e.localizedMessage, e)
    }

    private fun getUniqueId(path: String): String {
        return  OfflineUtils.createUniqueId(path, offlineContent)
    }

    /**
     * Posted rather than run inline, so checkProgress runs on ioThread and not on the caller's
     * thread.
     */
    private fun postProgress() {
        handler.post { checkProgress() }
    }

    companion object {
        private const val PROGRESS_UPDATE_INTERVAL = 1000
    }
}
