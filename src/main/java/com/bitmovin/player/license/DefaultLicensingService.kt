/*
 * Validates the player license against a remote server and tracks the outcome as a permission
 * status that starts as Pending. request launches a coroutine that builds the call data, waits a
 * configured delay, posts the data as JSON and maps the reply. A decodable response sets Granted
 * or Denied, while an undecodable body or a failed request falls back to granting with empty
 * analytics data. Granted emits a LicenseValidated event, Denied reports a license authentication
 * error, and dispose cancels the scope so that a pending request never completes.
 */
package com.bitmovin.player.license

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.core.ConfigService
import com.bitmovin.player.core.ContentType
import com.bitmovin.player.core.HttpPoster
import com.bitmovin.player.core.LicenseKey
import com.bitmovin.player.core.SourceError
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.factory2.PlayerErrorListener
import com.bitmovin.player.json.Providers
import com.bitmovin.player.util.ScopeProvider
import com.bitmovin.player.util.TimeUnits
import java.net.URL
import kotlin.math.min
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class DefaultLicensingService(
    scopeProvider: ScopeProvider,
    private val eventEmitter: PlayerEventListener,
    private val licenseKeyHolder: LicenseKey,
    private val configService: ConfigService,
    private val deficiencyService: PlayerErrorListener,
    private val httpService: HttpPoster,
) : PermissionHandler {
    /**
     * Every coroutine started by request runs in this scope, so cancelling it in dispose drops any
     * request that is still waiting or in flight.
     */
    private val scope = scopeProvider.createMainScope(null)

    private var status: PermissionStatus = PermissionStatus.Pending
        private set
    override fun getStatus(): PermissionStatus = status

    private suspend fun fetchLicenseValidation(
        licenseCallData: LicenseCallData,
    ): SourceError = runCatching {
        httpService.post(
            URL(configService.licenseUrl),
            ContentType.Json,
            emptyMap(),
            Providers.INSTANCE.first.encodeToString(licenseCallData),
            configService.timeout,
        )
    }.getOrElse {
        logger.error("Could not send license request. Cause: ", it)
        SourceError.IoError()
    }

    private fun handleLicenseResponse(
        response: LicenseCallResponse,
    ) {
        // The status must equal "granted" exactly; a null or any other value leads to Denied and
        // an error report carrying the server's message.
        if (response.isGranted) {
            status = PermissionStatus.Granted
            val data = LicenseData(AnalyticsLicenseData(response.analyticsKey))
            eventEmitter.emit(PlayerEvent.LicenseValidated(data))
        } else {
            status = PermissionStatus.Denied
            deficiencyService.reportError(
                PlayerErrorCode.LicenseAuthenticationFailed,
                null,
                response.message,
            )
        }
    }

    /**
     * Fallback when no decodable answer arrives: it still sets Granted and emits the event, but
     * with a null analytics key.
     */
    private fun grantLicense() {
        status = PermissionStatus.Granted

        // Provide empty license data
        eventEmitter.emit(PlayerEvent.LicenseValidated(LicenseData(AnalyticsLicenseData(null))))
    }

    override fun dispose() = scope.cancel()

    override fun request() {
        scope.launch {
            // Built inside the coroutine, so the key and config values are read when the coroutine
            // runs, not when request is called.
            val licenseCallData = LicenseCallData(
                domain = configService.packageName,
                key = licenseKeyHolder.key,
                version = configService.version,
            )

            // Wait for the shorter of the two configured delays before calling the license server
            delay(
                min(
                    configService.playerConfig.licensingConfig.delay.toLong(),
                    TimeUnits.toSeconds(configService.licenseDelay),
                ),
            )

            when (val result = fetchLicenseValidation(licenseCallData)) {
                is SourceError.MessageError -> {
                    // A MessageError is treated as holding the server reply in its message; a null
                    // message or JSON that fails to decode gives null here.
                    val response = result.message
                        ?.let {
                            runCatching {
                                Providers.INSTANCE.first.decodeFromString<LicenseCallResponse>(it)
                            }.getOrNull()
                        }

                    if (response != null) {
                        handleLicenseResponse(response)
                    } else {
                        grantLicense()
                    }
                }

                is SourceError.IoError -> {
                    grantLicense()
                }
            }
        }
    }
}
