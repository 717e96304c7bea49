/*
 * Process-wide registry that keeps one BitmovinDownloadManager per absolute offline content
 * folder. All managers share one thread pool for segment downloads, sized from the offline config.
 * The registry sets itself as BitmovinDownloadManager's license and requirements provider and
 * serves as the scheduler helper: one shared GatedScheduler watches requirements and passes each
 * change to the registered watcher listeners and to an optional state listener. Listeners added
 * here go onto every existing manager and every manager created later. Aggregate queries hold the
 * manager map's lock and combine results across all managers.
 */
package com.bitmovin.player.offlinedownload

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.exoplayer2.offline.Download
import com.bitmovin.player.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.database.DownloadDatabase
import com.bitmovin.player.download.JobCondition
import com.bitmovin.player.download.SchedulerHelper
import com.bitmovin.player.download2.ctnFile
import com.bitmovin.player.download2.dataFile
import com.bitmovin.player.download2.getFolder
import com.bitmovin.player.download2.stateFile
import com.bitmovin.player.download2.wctnFile
import com.bitmovin.player.network2.HttpDataSourceFactory
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadService
import com.bitmovin.player.offline.BitmovinDownloadManager
import com.bitmovin.player.offline.EscapedTableDownloadIndex
import com.bitmovin.player.offline.OfflineContentDownloaderFactory
import com.bitmovin.player.offlinemanager.createDownloadManager
import com.bitmovin.player.requirements.RequirementsStateListener
import com.bitmovin.player.scheduler.GatedScheduler
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal object OfflineDownloadRegistry : JobCondition, DownloadManager.Listener, SchedulerHelper {
    /**
     * The single GatedScheduler shared by the managers. createScheduler creates it lazily and
     * schedule replaces it when requirements change, both under requirementsLock.
     */
    @SuppressLint("StaticFieldLeak")
    private var requirementsWatcher: RequirementsWatcher? = null
    @SuppressLint("StaticFieldLeak")
    private var requirementsListener: RequirementsStateListener? = null

    /**
     * Returned by isSatisfied. Only setDownloadsPaused changes it, and that write takes no lock.
     */
    private var downloadsPaused: Boolean = false
    private val downloadManagers: MutableMap<File, BitmovinDownloadManager> = hashMapOf()
    /**
     * Starts out holding this registry, so every new manager gets the registry as a listener. The
     * set is guarded by its own monitor.
     */
    private val downloadManagerListeners = hashSetOf<DownloadManager.Listener>(this)
    private val downloadExecutor: ThreadPoolExecutor
    private val requirementsLock: ReentrantLock = ReentrantLock()
    private val requirementsWatcherListeners = hashSetOf<RequirementsWatcher.Listener>()
    /**
     * One callback object handed to each GatedScheduler. It forwards changes to every collected
     * watcher listener and to the state listener.
     */
    private val requirementsWatcherCallback = RequirementsWatcher.Listener { watcher, requirements ->
        notifyRequirementsStateChanged(watcher, requirements)
    }

    init {
        val configMaxParallelSegmentDownloads = OfflineContentManager.offlineConfig.maxSimultaneousSegmentDownloads
        // Core and maximum are both the configured segment limit, so the pool runs that fixed
        // number of threads and the unbounded deque queues any extra segments.
        downloadExecutor = ThreadPoolExecutor(configMaxParallelSegmentDownloads, configMaxParallelSegmentDownloads, 5,
                TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>())
        // Runs once, on first access to the object, so both providers are set before this registry
        // creates any manager.
        BitmovinDownloadManager.bitmovinLicenseProvider = this
        BitmovinDownloadManager.bitmovinRequirementsProvider = this
    }

    fun setRequirementsListener(listener: RequirementsStateListener?) {
        requirementsListener = listener
    }

    fun getOrCreateDownloadManager(offlineContent: OfflineContent, context: Context, userAgent: String): BitmovinDownloadManager =
            synchronized(downloadManagers) {
                val folderFile = getFolderFile(offlineContent)
                // The check and the create run under the map lock, so two callers asking for one
                // folder get the same manager. createDownloadManager stores the manager under the
                // same absolute key, so the lookup below finds it.
                if (!downloadManagers.containsKey(folderFile)) {
                    createDownloadManager(offlineContent, context.applicationContext, userAgent)
                }
                downloadManagers[folderFile]!!
            }

    fun getTotalPendingCount(): Int = synchronized(downloadManagers) {
        // Adds up getCompletedTaskCount across all managers; the result is 0 when none exist.
        downloadManagers.map { it.value.getCompletedTaskCount() }.sum()
    }

    fun getAllCurrentDownloads(): List<Download> {
        synchronized(downloadManagers) {
            val downloads = mutableListOf<Download>()
            downloadManagers.forEach {
                downloads.addAll(it.value.getCurrentDownloads())
            }
            return downloads
        }
    }

    fun hasCurrentDownloads(): Boolean {
        synchronized(downloadManagers) {
            for (entry in downloadManagers) {
                if (entry.value.getCurrentDownloads().isNotEmpty()) {
                    return true
                }
            }
            return false
        }
    }

    fun getNotMetRequirements(): Int {
        synchronized(downloadManagers) {
            // ORs together the managers' not-met requirement flags, so a flag is set if any
            // manager reports it. With no managers the result is 0.
            return downloadManagers.values.map { it.getNotMetRequirements() }.fold(0) { acc, value -> acc.or(value) }
        }
    }

    val isIdle: Boolean
        get() {
            synchronized(downloadManagers) {
                // The non-local return leaves the getter with false at the first manager that is
                // not idle. With no managers the result is true.
                downloadManagers.forEach { if (!it.value.isIdle) return false }
            }
            return true
        }

    val isWaitingForRequirements: Boolean
        get() {
            synchronized(downloadManagers) {
                downloadManagers.forEach { entry ->
                    val isWaitingForRequirements = entry.value.isWaitingForRequirements
                    if (isWaitingForRequirements) {
                        return true
                    }
                }

                return false
            }
        }

    fun startAll() {
        synchronized(downloadManagers) {
            downloadManagers.forEach { it.value.requestSync() }
        }
    }

    fun stopAll() {
        synchronized(downloadManagers) {
            downloadManagers.forEach { it.value.clearState() }
        }
    }

    fun setDownloadsPaused(downloadsPaused: Boolean) {
        this.downloadsPaused = downloadsPaused
    }

    private fun getFolderFile(offlineContent: OfflineContent): File {
        // Turning the path absolute makes relative and absolute spellings of one folder share a
        // single map key.
        return File(offlineContent.getFolder()).absoluteFile
    }

    private fun createDownloadManager(offlineContent: OfflineContent, context: Context, userAgent: String) {
        // Called only from getOrCreateDownloadManager, which holds the map lock around the write
        // below. The cache comes from CacheRegistry, so a data folder that is already open reuses
        // its SimpleCache, and every downloader submits work to the shared downloadExecutor.
        val databaseProvider = DownloadDatabase(context)
        val dataFile = dataFile(offlineContent)
        val cache = CacheRegistry.getCache(dataFile)
        val upstreamDataSourceFactory = HttpDataSourceFactory(userAgent, null)
        val offlineContentPath = offlineContent.getFolder()
        val downloadIndex = EscapedTableDownloadIndex(databaseProvider, offlineContentPath)
        val downloaderFactory = OfflineContentDownloaderFactory(offlineContent, cache,
                upstreamDataSourceFactory, downloadExecutor)
        // Resolves to the imported top-level factory, whose parameters differ from this private
        // overload.
        val downloadManager = createDownloadManager(context, downloadIndex, downloaderFactory,
                stateFile(offlineContent), ctnFile(offlineContent), wctnFile(offlineContent))

        // The cast throws ClassCastException if the factory returns any other DownloadManager
        // type.
        downloadManagers[getFolderFile(offlineContent)] = downloadManager as BitmovinDownloadManager
        // Attaches every listener registered so far, this registry included.
        synchronized(downloadManagerListeners) {
            downloadManagerListeners.forEach {
                downloadManager.addListener(it)
            }
        }
    }

    fun addDownloadManagerListener(downloadManagerListener: DownloadManager.Listener) {
        // The lock order, manager map first and listener set second, matches
        // getOrCreateDownloadManager nesting into createDownloadManager. Adding to the set as well
        // means managers created later also receive the listener.
        synchronized(downloadManagers) {
            synchronized(downloadManagerListeners) { downloadManagerListeners.add(downloadManagerListener) }

            downloadManagers.forEach {
                it.value.addListener(downloadManagerListener)
            }
        }
    }

    fun removeDownloadManagerListener(downloadManagerListener: DownloadManager.Listener) {
        synchronized(downloadManagers) {
            synchronized(downloadManagerListeners) { downloadManagerListeners.remove(downloadManagerListener) }

            downloadManagers.forEach {
                it.value.removeListener(downloadManagerListener)
            }
        }
    }

    /**
     * True while downloads are paused.
     */
    override fun isSatisfied(): Boolean = downloadsPaused

    override fun createScheduler(context: Context, requirementsWatcherListener: RequirementsWatcher.Listener): RequirementsWatcher {
        // The listener is kept even when the existing watcher is reused, so every caller receives
        // the shared scheduler's notifications.
        requirementsWatcherListeners.add(requirementsWatcherListener)
        requirementsLock.withLock {
            if (requirementsWatcher == null) {
                // Built with getJob(), which yields DEFAULT_REQUIREMENTS here because no watcher
                // exists yet.
                requirementsWatcher = GatedScheduler(context.applicationContext, requirementsWatcherCallback, getJob())
            }
            return requirementsWatcher!!
        }
    }

    private fun notifyRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, notMetRequirements: Int) {
        // Watcher listeners are called first, then the state listener.
        requirementsWatcherListeners.forEach { it.onRequirementsStateChanged(requirementsWatcher, notMetRequirements) }
        requirementsListener?.onRequirementsStateChanged(requirementsWatcher, notMetRequirements)
    }

    override fun getJob(): Requirements {
        // The current watcher's requirements, or DEFAULT_REQUIREMENTS before any watcher exists.
        return requirementsWatcher?.requirements
                ?: BitmovinDownloadService.DEFAULT_REQUIREMENTS
    }

    override fun schedule(requirements: Requirements, context: Context) {
        requirementsLock.withLock {
            // Only a change of requirements stops the old watcher, builds a new one and has each
            // manager restart its requirements watcher. Equal requirements keep the current
            // watcher. With no watcher yet, the comparison is against null, so a watcher is always
            // created.
            if (requirements != requirementsWatcher?.requirements) {
                requirementsWatcher?.stop()
                requirementsWatcher = GatedScheduler(context.applicationContext, requirementsWatcherCallback, requirements)
                downloadManagers.forEach {
                    it.value.startRequirementsWatcher()
                }
            }
            // Pool sizes are reapplied on every call so a changed config takes effect. Maximum is
            // set before core when the size grows and after it when it shrinks, so core never
            // exceeds maximum.
            val configMaxParallelSegmentDownloads = OfflineContentManager.offlineConfig.maxSimultaneousSegmentDownloads
            // Example: core 4 with a config of 6 sets maximum 6 and then core 6. A config of 2
            // sets core 2 and then maximum 2.
            if (configMaxParallelSegmentDownloads >= downloadExecutor.corePoolSize) {
                downloadExecutor.maximumPoolSize = configMaxParallelSegmentDownloads
                downloadExecutor.corePoolSize = configMaxParallelSegmentDownloads
            } else {
                downloadExecutor.corePoolSize = configMaxParallelSegmentDownloads
                downloadExecutor.maximumPoolSize = configMaxParallelSegmentDownloads
            }
        }
    }

    override fun onIdle(downloadManager: DownloadManager) {
        // We don't need to do anything about idle downloads
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        // We don't watch download state changes.
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        // We don't watch for downloads being removed.
    }

    fun getRequirementsListener(): RequirementsStateListener? = requirementsListener
}
