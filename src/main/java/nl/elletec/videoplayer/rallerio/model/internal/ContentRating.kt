/*
 * Age recommendation and reasons implementing Rating, both empty when absent from JSON.
 */
package nl.elletec.videoplayer.rallerio.model.internal

import com.squareup.moshi.JsonClass
import rating.Rating

@JsonClass(generateAdapter = true)
data class ContentRating(
    override val ageRecommendation: String = "",
    override val reasons: List<String> = emptyList(),
) : Rating
