/*
 * Live stream content built from a material and a play response. The stream URL, license URL and
 * license token are read from the play response on every access.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import nl.elletec.videoplayer.content.LiveContent
import nl.elletec.videoplayer.rallerio.model.Material

data class RalleRioLiveContent(
    override val id: String,
    val material: Material,
    val analyticsLabels: Map<String, String>,
    private val playResponse: PlayResponse,
    override val vmapUrl: String? = null
) : LiveContent {

    /**
     * A missing manifest gives an empty URL instead of null.
     */
    override val url: String
        get() = playResponse.manifest ?: ""

    /**
     * Always reports itself as non-replay content.
     */
    override val isReplayContent: Boolean
        get() = false

    override val licenseUrl: String?
        get() = playResponse.licenseUrl

    override val licenseToken: String?
        get() = playResponse.token
}
