/*
 * Holds the inputs for one Bitmovin playback session as read-only properties: stream and license
 * addresses, optional ad, subtitle and bif sources, start position, locale, cast data and an
 * optional DRM token. Equality, hashing and text form are written by hand so that the byte-array
 * token is compared, hashed and printed by its content, while every other property uses its own
 * equals, hashCode and toString.
 */
package com.valraro.tfkplayer.bitmovin

import java.util.Locale

class TFKBitmovinSettings(
    val id: String,
    val url: String,
    val licenseToken: String,
    val licenseUrl: String,
    val adUrl: String?,
    val subtitleUrl: String?,
    val bifUrl: String?,
    val positionMs: Long,
    val userLocale: Locale,
    val startBitrate: Int?,
    val imaDebugMode: Boolean,
    val customCastData: Map<String, Any>,
    val cacheUri: String?,
    val drmToken: ByteArray?,
    val title: String,
) {
    companion object {}

    /**
     * Two settings are equal only when every property matches. The class check rejects null and
     * subclasses, and the DRM token is compared byte by byte below, because ByteArray equality is
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TFKBitmovinSettings
        if (id != other.id) return false
        if (url != other.url) return false
        if (licenseToken != other.licenseToken) return false
        if (licenseUrl != other.licenseUrl) return false
        if (adUrl != other.adUrl) return false
        if (subtitleUrl != other.subtitleUrl) return false
        if (bifUrl != other.bifUrl) return false
        if (positionMs != other.positionMs) return false
        if (userLocale != other.userLocale) return false
        if (startBitrate != other.startBitrate) return false
        if (imaDebugMode != other.imaDebugMode) return false
        if (customCastData != other.customCastData) return false
        if (cacheUri != other.cacheUri) return false
        if (title != other.title) return false
        // Both tokens null counts as equal; exactly one null does not.
        if (drmToken != null) {
            if (other.drmToken == null) return false
            if (!drmToken.contentEquals(other.drmToken)) return false
        } else if (other.drmToken != null) {
            return false
        }

        return true
    }

    /**
     * Folds the fields in a fixed order with the multiply-by-31 step, so the first two fields give
     * 31 * id.hashCode() + url.hashCode(), and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + licenseToken.hashCode()
        result = 31 * result + licenseUrl.hashCode()
        result = 31 * result + (adUrl?.hashCode() ?: 0)
        result = 31 * result + (subtitleUrl?.hashCode() ?: 0)
        result = 31 * result + (bifUrl?.hashCode() ?: 0)
        result = 31 * result + positionMs.hashCode()
        result = 31 * result + userLocale.hashCode()
        // The Int serves as its own hash, so startBitrate 0 and null both add 0, while equals
        // still tells them apart.
        result = 31 * result + (startBitrate ?: 0)
        result = 31 * result + imaDebugMode.hashCode()
        result = 31 * result + customCastData.hashCode()
        result = 31 * result + (cacheUri?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the contentEquals check in equals.
        result = 31 * result + (drmToken?.contentHashCode() ?: 0)
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "TFKBitmovinSettings(" +
            "id=$id, " +
            "url=$url, " +
            "licenseToken=$licenseToken, " +
            "licenseUrl=$licenseUrl, " +
            "adUrl=$adUrl, " +
            "subtitleUrl=$subtitleUrl, " +
            "bifUrl=$bifUrl, " +
            "positionMs=$positionMs, " +
            "userLocale=$userLocale, " +
            "startBitrate=$startBitrate, " +
            "imaDebugMode=$imaDebugMode, " +
            "customCastData=$customCastData, " +
            "cacheUri=$cacheUri, " +
            "drmToken=${drmToken?.contentToString()}, " +
            "title=$title" +
            ")"
    }
}
