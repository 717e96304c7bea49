/*
 * Turns a deficiency code into a user-facing message. The code's value picks a string resource
 * from one of two fixed tables, one for errors and one for warnings. The {{n}} placeholders in
 * that text are then filled from the caller's replacement strings. The object holds only these
 * tables, so reporters can call getMessage with any Context.
 */
package com.bitmovin.player.factory2

import android.content.Context
import com.bitmovin.player.R
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.WarningCode

internal object DeficiencyMessages {
    /**
     * Keys are the codes' value fields, not the code objects, so codes from different families
     * with equal values share one key, and mapOf keeps the last entry for a duplicate key. Several
     * codes may point at one resource, as the DRM entries do.
     */
    private val errorResources = mapOf(
        PlayerErrorCode.General.value to R.string.player_general_error,
        PlayerErrorCode.LicenseKeyNotFound.value to R.string.license_key_not_found,
        PlayerErrorCode.LicenseAuthenticationFailed.value to R.string.license_authentication_failed,
        SourceErrorCode.General.value to R.string.source_general_error,
        SourceErrorCode.DrmGeneral.value to R.string.drm_general,
        SourceErrorCode.DrmUnsupported.value to R.string.drm_unsupported,
        SourceErrorCode.DrmRequestFailed.value to R.string.drm_request_failed,
        SourceErrorCode.DrmKeyExpired.value to R.string.drm_key_expired,
        OfflineErrorCode.General.value to R.string.offline_general_error,
        OfflineErrorCode.DownloadFailed.value to R.string.offline_download_failed,
        OfflineErrorCode.InsufficientStorage.value to R.string.offline_insufficient_storage,
        OfflineErrorCode.FileAccessDenied.value to R.string.file_access_denied,
        OfflineErrorCode.FolderLocked.value to R.string.folder_locked,
        OfflineErrorCode.DeadLock.value to R.string.dead_lock,
        OfflineErrorCode.NoOptionsAvailable.value to R.string.no_options_available,
        OfflineErrorCode.DrmGeneral.value to R.string.drm_general,
        OfflineErrorCode.DrmUnsupported.value to R.string.drm_unsupported
    )

    private val warningResources = mapOf(
        PlayerWarningCode.General.value to R.string.player_general_warning,
        SourceWarningCode.UnsupportedCodecOrFormat.value to
            R.string.unsupported_codec_or_format,
        SourceWarningCode.ThumbnailLoadingFailed.value to R.string.thumbnail_loading_failed,
        SourceWarningCode.ThumbnailParsingFailed.value to R.string.thumbnail_parsing_failed,
        SourceWarningCode.SubtitleLoadingFailed.value to R.string.subtitle_parsing_failed,
        SourceWarningCode.SubtitleParsingFailed.value to R.string.subtitle_parsing_failed,
        SourceWarningCode.MetadataParsingFailed.value to R.string.metadata_parsing_failed,
        SourceWarningCode.DrmSecurityLevelEnforcementFailed.value to
            R.string.drm_security_level_enforcement_failed,
        OfflineWarningCode.General.value to R.string.offline_general_warning
    )

    fun getMessage(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
        // The table follows the code's kind: ErrorCode reads errorResources and WarningCode reads
        // warningResources. Any other DeficiencyCode, or a value absent from its table, returns an
        // empty string without reading resources.
        val resId = when (deficiencyCode) {
            is ErrorCode -> errorResources[deficiencyCode.value]
            is WarningCode -> warningResources[deficiencyCode.value]
            else -> null
        } ?: return ""

        return context.getString(resId).formatPlaceholders(replacements.toList())
    }

    private fun String.formatPlaceholders(replacements: List<String>): String {
        // Each replacement fills every {{index}} for its position, in order. Example: "Failed
        // {{0}} in {{1}}" with ["load", "video"] gives "Failed load in video". Placeholders beyond
        // the replacement count stay as written.
        return replacements.foldIndexed(this) { index, acc, replacement ->
            acc.replace("{{$index}}", replacement)
        }
    }
}
