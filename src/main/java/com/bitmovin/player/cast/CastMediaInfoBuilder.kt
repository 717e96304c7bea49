/*
 * Turns a SourceConfig into the parts a Cast MediaInfo needs: metadata with title, description and
 * an optional poster, the source URL and MIME type, and a custom-data JSON object. The custom data
 * carries the DRM settings, the source metadata and the credential flags for each kind of request.
 * A DRM config becomes a CafDrmConfig, and a ClearKey config has its keys inlined as a base64 data
 * URI where a license URL would go. The internal functions at the end are the entry points
 * MediaInfoFactory calls, and each `when` on CastReceiverVersion handles V3 exhaustively.
 */
package com.bitmovin.player.cast

import android.net.Uri
import com.google.android.exoplayer2.C
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.casting.data.caf.CafDrmConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.casting.data.caf.MediaInfoCustomData
import com.bitmovin.player.drm.DrmSystem
import com.bitmovin.player.json.Providers
import com.bitmovin.player.util.encodeBase64
import com.bitmovin.player.util.getMimeType
import com.bitmovin.player.util.toJwk
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import org.json.JSONObject

/**
 * Wraps every ClearKey entry as a JWK inside a {"keys": [...]} object, then base64-encodes the
 * JSON text, so the whole key set travels as the license URL string itself.
 */
private fun buildClearKeyDataUri(config: ClearKeyConfig): String {
    val data = buildJsonObject {
        putJsonArray("keys") {
            config.entries.forEach { entry -> add(entry.toJwk("")) }
        }
    }

    // toByteArray without arguments uses UTF-8, so the encoded bytes are the UTF-8 form of the
    // JSON text.
    val base64 = data
        .toString()
        .toByteArray()
        .encodeBase64()

    return "data:application/json;base64,$base64"
}

private fun buildCafDrmConfig(
    config: DrmConfig,
    withCredentials: Boolean,
): CafDrmConfig {
    // Only these three UUIDs map to a DrmSystem. Any other UUID throws IllegalArgumentException,
    // which is not caught here or in buildCustomData, so it reaches whoever builds the MediaInfo.
    val drmSystem = when(config.uuid) {
        C.WIDEVINE_UUID -> DrmSystem.Widevine
        C.CLEARKEY_UUID -> DrmSystem.Clearkey
        C.PLAYREADY_UUID -> DrmSystem.Playready
        else -> {
            val message = "Unknown DRM system: ${config.uuid}"

            throw IllegalArgumentException(message)
        }
    }

    // A ClearKey config ignores licenseUrl in favour of the data URI. The other systems send an
    // empty string when no license URL is set.
    val licenseUrl = if (config is ClearKeyConfig) {
        buildClearKeyDataUri(config)
    } else {
        config.licenseUrl ?: ""
    }

    // Drops headers whose name is null and turns null values into empty strings. A null header map
    // stays null rather than becoming an empty map.
    val filteredHeaders = config
        .httpHeaders
        ?.filter { it.key != null }
        ?.mapValues {
            it.value ?: ""
        }

    return CafDrmConfig(
        drmSystem,
        licenseUrl,
        filteredHeaders,
        withCredentials,
    )
}

private fun buildMetadata(config: SourceConfig): MediaMetadata {
    // A missing title or description is stored as an empty string. A single WebImage is added only
    // when posterSource is non-null.
    return MediaMetadata(0).apply {
        putString("title", config.title ?: "")
        putString("description", config.description ?: "")
        config.posterSource?.apply {
            addImage(WebImage(Uri.parse(this)))
        }
    }
}

/**
 * Splits the RemoteControlConfig credential flags: the license-request flag goes into the DRM
 * config, and the segment and manifest flags go into CafSourceOptions. The DRM part is null when
 * the source has no drmConfig.
 */
private fun buildCustomData(
    config: SourceConfig,
    googleCastReceiverVersion: CastReceiverVersion,
    remoteControlConfig: RemoteControlConfig,
): MediaInfoCustomData? {
    return when (googleCastReceiverVersion) {
        CastReceiverVersion.V3 -> {
            return MediaInfoCustomData(
                config.drmConfig?.let {
                    buildCafDrmConfig(it, remoteControlConfig.sendDrmLicenseRequestsWithCredentials)
                },
                config.metadata,
                CafSourceOptions(
                    remoteControlConfig.sendSegmentRequestsWithCredentials,
                    remoteControlConfig.sendManifestRequestsWithCredentials,
                )
            )
        }
    }
}

/**
 * Encodes with the first Json instance from Providers, then reparses the string into an org.json
 * JSONObject because the Cast API takes that type. A null receiver yields null.
 */
private fun MediaInfoCustomData?.serialize(): JSONObject? =
    this?.let { JSONObject(Providers.INSTANCE.first.encodeToString(it)) }

internal fun createMetadata(config: SourceConfig) = buildMetadata(config)
internal fun createCustomData(
    config: SourceConfig,
    googleCastReceiverVersion: CastReceiverVersion,
    remoteControlConfig: RemoteControlConfig,
) = buildCustomData(config, googleCastReceiverVersion, remoteControlConfig)
/**
 * For V3, the URI is the configured source URL unchanged.
 */
internal fun resolveSourceUri(
    config: SourceConfig,
    googleCastReceiverVersion: CastReceiverVersion,
) = when (googleCastReceiverVersion) {
    CastReceiverVersion.V3 -> config.url
}
internal fun resolveVersionSource(
    config: SourceConfig,
    googleCastReceiverVersion: CastReceiverVersion,
) = when (googleCastReceiverVersion) {
    // For V3, the content type is whatever MIME type getMimeType derives from the SourceConfig.
    CastReceiverVersion.V3 -> config.getMimeType()
}
internal fun MediaInfoCustomData?.toJson() = serialize()
