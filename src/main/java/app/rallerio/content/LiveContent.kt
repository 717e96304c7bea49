/*
 * Turns content metadata and a play response into a live playable item that also provides a
 * license URL, a token, a rating and an optional VMAP URL. Each value it exposes is fixed at
 * construction from the constructor inputs. Equality, hashing and the string form all use those
 * inputs rather than the derived fields.
 */
package app.rallerio.content

import content.LivePlayable
import content.ProtectedPlayable
import content.RatedPlayable
import content.Rating
import nl.elletec.videoplayer.rallerio.model.internal.ContentMetadata
import nl.elletec.videoplayer.rallerio.model.internal.ContentRating
import nl.elletec.videoplayer.rallerio.model.internal.PlayResponse

internal class LiveContent(
    id: String,
    private val contentMetadata: ContentMetadata,
    val analyticsLabels: Map<String, String>,
    private val playResponse: PlayResponse,
    private val vmapUrl: String? = null
) : LivePlayable, ProtectedPlayable, RatedPlayable {
    private val contentId = id
    /**
     * A missing license URL or token becomes an empty string, so these getters never return null.
     */
    private val streamUrl = playResponse.licenseUrl.orEmpty()
    private val castUrl = playResponse.token.orEmpty()
    /**
     * Falls back to a default ContentRating when the metadata has no rating, or its rating has no
     * content rating.
     */
    private val rating: Rating = contentMetadata.rating?.contentRating ?: ContentRating()

    override val id: String = contentId
    override fun getLicenseUrl(): String = streamUrl
    override fun getToken(): String = castUrl
    override fun getRating(): Rating = rating
    override fun getVmapUrl(): String? = vmapUrl

    /**
     * Series title, a bullet, then the item title, or the id when the title is empty. For example,
     * with no series, an empty title and id "abc", the result is " • abc", keeping the leading
     * space and bullet.
     */
    override val title: String = "${contentMetadata.series?.title.orEmpty()} • ${contentMetadata.title.ifEmpty { contentId } }"
    override val url: String = playResponse.manifest.orEmpty()

    /**
     * Compares only the constructor inputs. The derived fields come from them, so they are not
     * compared separately.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveContent) return false

        if (id != other.id) return false
        if (contentMetadata != other.contentMetadata) return false
        if (analyticsLabels != other.analyticsLabels) return false
        if (playResponse != other.playResponse) return false
        if (getVmapUrl() != other.getVmapUrl()) return false

        return true
    }

    /**
     * Hashes the same fields as equals, in the same order, with the 31 multiplier, so equal
     * objects hash equally. A null VMAP URL contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentMetadata.hashCode()
        result = 31 * result + analyticsLabels.hashCode()
        result = 31 * result + playResponse.hashCode()
        result = 31 * result + (getVmapUrl()?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RalleRioLiveContent(id=$id, contentMetadata=$contentMetadata, analyticsLabels=$analyticsLabels, playResponse=$playResponse, vmapUrl=${getVmapUrl()})"
    }
}
