package com.bitmovin.player.ads

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.LicenseKey
import com.bitmovin.player.core.SourceBase2
import com.bitmovin.player.ads2.isEnabled
import com.bitmovin.player.di.PlayerComponents
import com.bitmovin.player.di.PlayerComponents2
import com.bitmovin.player.di.PlayerComponents3
import com.bitmovin.player.di.PlayerComponents4
import com.bitmovin.player.di.PlayerComponents5
import com.bitmovin.player.util.DeviceUtils

/**
 * Creates a new player based on a [PlayerConfig]
 *
 * @param context which will be used by the player.
 * @param playerConfig any custom configuration applied to the player.
 *
 * @return a created player instance.
 */
@Suppress("ComplexMethod", "ReturnCount")
fun createPlayer(
    context: Context,
    playerConfig: PlayerConfig,
    advertising: Boolean = false,
): Player {
    // The key is resolved before any components are built. A missing key throws
    // LicenseKeyMissingException and nothing is constructed.
    val licenseKey = LicenseKey(resolveLicenseKey(context, playerConfig, advertising))

    // Cast counts only when the cast manager is initialized and the config enables it.
    val castEnabled = BitmovinCastManager.isInitialized() && playerConfig.remoteControlConfig.isCastEnabled
    val rnEnabled = isEnabled()

    // Advertising wins over both flags. Otherwise each cast/rn combination picks its own component
    // set.
    val playerComponentsApi = if (advertising) {
        PlayerComponents
            .builder()
            .build(context, playerConfig, licenseKey)
    } else if (!castEnabled && !rnEnabled) {
        PlayerComponents3
            .newPlayerComponentBuilder()
            .build(context, playerConfig, licenseKey)
    } else if (castEnabled && !rnEnabled) {
        PlayerComponents5
            .newPlayerComponentBuilder()
            .build(context, playerConfig, licenseKey)
    } else if (!castEnabled && rnEnabled) {
        PlayerComponents4
            .newPlayerComponentBuilder()
            .build(context, playerConfig, licenseKey)
    } else {
        PlayerComponents2
            .newBuilder()
            .build(context, playerConfig, licenseKey)
    }

    // Assign injected player component to the player
    val bitmovinPlayer = playerComponentsApi.player
    (bitmovinPlayer as DefaultPlayer).setPlayerComponent(playerComponentsApi)

    return bitmovinPlayer
}

/**
 * Every source must be a SourceBase2, or the cast throws ClassCastException.
 */
internal fun PlaylistConfig.toInternalSources(): List<SourceBase2> =
    sources.map { it as SourceBase2 }

private fun resolveLicenseKey(
    context: Context,
    config: PlayerConfig,
    advertising: Boolean,
): String {
    // The advertising player uses a fixed key
    if (advertising) {
        return "advertising"
    }

    // The key from the config wins. The manifest is read only when the config key is null.
    return config.key
        // Prefer the key from the config, fall back to the manifest metadata
        ?: context.readLicenseKeyFromMetadata()
        // No license key could be found
        ?: throw LicenseKeyMissingException()
}

/**
 * Reads the license key stored in AndroidManifest.xml
 * @return Returns the license key if it exists, otherwise it's null
 */
@Suppress("TooGenericExceptionCaught")
internal fun Context.readLicenseKeyFromMetadata(): String? {
    // Any failure, including an unknown package name, yields null, so the caller falls through to
    // its own exception.
    return try {
        // API 33 and up takes ApplicationInfoFlags. Older versions use the deprecated int-flag
        // overload.
        val applicationInfo =
            if (DeviceUtils.getSdkVersion() >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(
                    applicationContext.packageName,
                    PackageManager.GET_META_DATA,
                )
            }

        // metaData is null when the manifest declares no meta-data entries. getString is null when
        // this entry is absent.
        applicationInfo.metaData
            ?.getString("BITMOVIN_PLAYER_LICENSE_KEY")
    } catch (throwable: Throwable) {
        // In case we failed to read the license key from the metadata we return null
        null
    }
}
