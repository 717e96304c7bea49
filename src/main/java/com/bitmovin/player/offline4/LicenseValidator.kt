/*
 * Gates offline downloads on the player license. On construction it reads a license key from app
 * metadata and builds a licensing service on a shared event bus. It then registers error and
 * validation listeners, requests validation, and sets the global download pause flag from the
 * current status. A missing key or failed authentication posts an error notification and tells the
 * download service it is idle. A validated license updates the pause flag and sends an init intent
 * to the download service, and dispose releases the licensing service.
 */
package com.bitmovin.player.offline4

import android.content.Context
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.offline.DownloadService
import com.bitmovin.player.R
import com.bitmovin.player.ads.PlayerFactory
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.BandwidthMeter
import com.bitmovin.player.core.LicenseKey
import com.bitmovin.player.core.LicenseRegistry
import com.bitmovin.player.download.JobCondition
import com.bitmovin.player.events.PlayerEventBus
import com.bitmovin.player.factory2.PlayerErrorReporter
import com.bitmovin.player.license.DefaultLicensingService
import com.bitmovin.player.license.PermissionStatus
import com.bitmovin.player.offlinedownload.OfflineDownloadRegistry
import com.bitmovin.player.util.ScopeProviderImpl
import mediautil.Logger2
import mediautil.NotificationHelper

internal class LicenseValidator(
    context: Context,
    private val downloadService: DownloadService,
    private val licenseKey: String?,
    private val notificationId: Int
) : JobCondition {
    /**
     * Only the application context is kept, and every collaborator below is built from it rather
     * than from the passed context.
     */
    private val context = context.applicationContext
    /**
     * The error reporter and the licensing service share this bus, so their events reach the
     * listeners registered in registerLicenseListeners.
     */
    private val eventEmitter = PlayerEventBus(Handler(this.context.mainLooper))
    private val settingsStore = PlayerErrorReporter(this.context, eventEmitter)
    private val playerCore = BandwidthMeter(this.context, PlayerConfig())
    private val licenseManager = run {
        // Construction throws LicenseKeyMissingException when the metadata holds no key. This key
        // comes from metadata, not from the licenseKey constructor parameter.
        val licenseKey = PlayerFactory.readLicenseKeyFromMetadata(this.context) ?: throw LicenseKeyMissingException()
        val licenseKey2 = LicenseKey(licenseKey)
        val scopeProvider = ScopeProviderImpl()
        val mainScopeProvider = ScopeProviderImpl()
        val licenseRegistry = LicenseRegistry(scopeProvider)
        DefaultLicensingService(
            mainScopeProvider,
            eventEmitter,
            licenseKey2,
            playerCore,
            settingsStore,
            licenseRegistry
        )
    }

    private fun buildLicenseErrorNotification() {
        // The licenseKey constructor parameter is used as the notification channel id, and when it
        // is null no notification is posted.
        val channelId = licenseKey ?: return
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.exo_controls_play)
            setContentTitle("License Error")
            setStyle(NotificationCompat.BigTextStyle().bigText("Player license was denied"))
        }.build()
        NotificationHelper.notify(context, notificationId, notificationBuilder)
    }

    private fun registerLicenseListeners() {
        eventEmitter.on(PlayerEvent.Error::class) {
            when (it.code) {
                // Only these two codes get a reaction; every other error code is ignored.
                PlayerErrorCode.LicenseKeyNotFound, PlayerErrorCode.LicenseAuthenticationFailed -> {
                    OfflineDownloadRegistry.instance.setDownloadsPaused(false)
                    buildLicenseErrorNotification()
                    downloadService.onIdle()
                }
                else -> Unit
            }
        }

        eventEmitter.on(PlayerEvent.LicenseValidated::class) {
            // isSatisfied() is passed as the pause flag and is read when the event arrives, so it
            // reflects the status after validation.
            OfflineDownloadRegistry.instance.setDownloadsPaused(isSatisfied())
            val downloadIntent = DownloadService.getIntent(
                context,
                downloadService.javaClass,
                DownloadService.ACTION_INIT
            )
            // startService can throw IllegalStateException, for example when the app may not start
            // a service from the background. The exception is logged and swallowed so the listener
            // does not propagate it.
            try {
                downloadService.startService(downloadIntent)
            } catch (illegalStateException: IllegalStateException) {
                Logger2.warn(
                    "Bitmovin",
                    "Could not reinit downloadService, after granted license"
                )
                illegalStateException.printStackTrace()
            }
        }
    }

    fun dispose() {
        licenseManager.dispose()
    }

    override fun isSatisfied(): Boolean {
        // True only for Granted; any other status, including one that is still undecided, counts
        // as unsatisfied.
        return licenseManager.status == PermissionStatus.Granted
    }

    /**
     * The property initializers above run first, so licenseManager exists here. Listeners are
     * registered before request() so that a result emitted during the request is handled, and the
     * pause flag is then set from the status request() leaves.
     */
    init {
        registerLicenseListeners()
        licenseManager.request()
        OfflineDownloadRegistry.instance.setDownloadsPaused(isSatisfied())
    }
}
