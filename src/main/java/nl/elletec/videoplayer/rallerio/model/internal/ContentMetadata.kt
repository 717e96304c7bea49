/*
 * Content description read from JSON, with a default for every member and two values derived at
 * construction.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContentMetadata(
    val id: String = "",
    val title: String = "",
    val duration: Int = 0,
    val type: String = "",
    val series: Series? = Series(id = id),
    val season: Season? = Season(id = id),
    val rights: Rights = Rights(),
    val rating: Nicam? = Nicam(),
) {
    val isLivestream = type == "Livestream"
    /**
     * Long arithmetic, so 90 seconds gives 90000 without Int overflow.
     */
    val durationMillis = duration * 1000L
}
