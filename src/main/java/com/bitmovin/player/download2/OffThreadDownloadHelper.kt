/*
 * Creates a DownloadHelper on its own handler thread and lets a caller wait, with a timeout, for
 * its preparation. createAndPrepareDownloadHandler blocks the caller while the helper is created
 * and prepare is started on that thread. The prepare callbacks set two volatile flags that
 * waitForPreparation polls. close cancels the dispatcher, stops the thread and drops the helper.
 */
package com.bitmovin.player.download2

import android.os.HandlerThread
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.bitmovin.player.offlinesource.createDownloadHelper
import com.bitmovin.player.util.Clock
import com.bitmovin.player.util.ComponentFactory
import com.bitmovin.player.util.TimeUnits
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import java.io.Closeable
import java.io.IOException

/**
 * Helper class that allows creation and preparation of a [DownloadHelper] off-thread.
 */
internal class OffThreadDownloadHelper(
        private val dependencyCreator: ComponentFactory,
        private val timeProvider: Clock
) : DownloadHelper.Callback, Closeable {

    /**
     * These flags are written by the DownloadHelper callbacks and read by the polling loop in
     * waitForPreparation, hence volatile.
     */
    @Volatile
    private var prepared = false
    @Volatile
    private var prepareFailed = false
    var helper: DownloadHelper? = null
        private set

    /**
     * The thread is created and started only on first access, and the dispatcher below is built
     * from its looper.
     */
    private val handlerThread: HandlerThread by lazy {
        val thread = dependencyCreator.createHandlerThread("OffThreadDownloadHelper")
        thread.start()
        thread
    }

    private val dispatcher: CoroutineDispatcher by lazy {
        val looper = handlerThread.looper
        dependencyCreator.createHandlerScope(looper)
    }

    override fun close() {
        prepared = false
        dispatcher.cancel()

        if (handlerThread.isAlive) {
            handlerThread.quit()
        }

        helper?.I()
        helper = null
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        prepared = false
        prepareFailed = true
    }

    override fun onPrepared(helper: DownloadHelper) {
        prepared = true
        prepareFailed = false
    }

    fun createAndPrepareDownloadHandler(
        mediaItem: MediaItem,
        dataSourceFactory: c0_2?,
        trackSelectorParameters: DefaultTrackSelector.Parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT,
        rendererCapabilities: Array<RendererCapabilities> = arrayOf()
    ): DownloadHelper {
        // Blocks the calling thread until the block has run on the handler-thread dispatcher. An
        // existing helper is returned as is, so later calls ignore their arguments and do not call
        // prepare again.
        return runBlocking(dispatcher) {
            helper ?: createDownloadHelper(
                mediaItem,
                dataSourceFactory,
                trackSelectorParameters,
                rendererCapabilities
            ).also {
                helper = it
                it.prepare(this@OffThreadDownloadHelper)
            }
        }
    }

    fun waitForPreparation(timeoutSeconds: Double): Boolean {
        val start = timeProvider.getCurrentTime()

        // Spins with Thread.yield until a prepare callback fires or the elapsed Clock time reaches
        // the converted timeout. The method returns false both on failure and on timeout.
        while (
            !prepared
            && !prepareFailed
            && timeProvider.getCurrentTime() - start < TimeUnits.toSeconds(timeoutSeconds)
        ) {
            Thread.yield()
        }

        return prepared
    }
}
