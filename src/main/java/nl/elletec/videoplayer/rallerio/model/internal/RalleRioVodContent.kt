/*
 * On-demand content whose duration comes from the material, while its URL and license data are
 * read from the play response on every access.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import android.net.Uri
import nl.elletec.videoplayer.content.ContentWithSubtitles
import nl.elletec.videoplayer.content.VODContent
import nl.elletec.videoplayer.rallerio.model.Material

data class RalleRioVodContent(
    override val id: String,
    val material: Material,
    val analyticsLabels: Map<String, String>,
    private val playResponse: PlayResponse,
    override val vmapUrl: String?,
) : VODContent, ContentWithSubtitles {

    override val durationMs: Long? get() = material.durationMillis
    /**
     * A missing manifest gives an empty URL instead of null.
     */
    override val url: String get() = playResponse.manifest ?: ""
    override val licenseUrl: String? get() = playResponse.licenseUrl
    override val licenseToken: String? get() = playResponse.token
    /**
     * Subtitles are never supplied, so this is fixed to null.
     */
    override val subtitlesUri: Uri? = null
}
