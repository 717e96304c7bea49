package opening

import com.google.gson.annotations.SerializedName
import nl.elletec.rng.data.entity.Node

/**
 * @param video - Content (video) Node Dto
 * @param videoUrl - Stream url of video
 * @param isPremium - flag (true - If video is premium, else false)
 */
data class OpeningVideo(
    @SerializedName("video") val video: Node = Node(),
    @SerializedName("videoUrl") val videoUrl: String = "",
    @SerializedName("isPremium") val isPremium: Boolean = false,
)  {

    /**
     * True only when both thumbnail and uuid are non-null and non-empty; an empty string counts as
     * missing.
     */
    fun hasThumbnailAndUuid(): Boolean =
        !video.getThumbnail().isNullOrEmpty() && !video.getUuid().isNullOrEmpty()

    fun getVideoUuid(): String? = video.getUuid()
}
