/*
 * Age recommendation and reason keys shown to viewers, both defaulting to empty, serialised
 * through a generated Moshi adapter.
 */
package nl.elletec.videoplayer.rallerio.rating

import com.squareup.moshi.JsonClass

import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor

@JsonClass(generateAdapter = true)
data class ContentRating(
    override val ageRecommendation: String = "",
    override val reasons: List<String> = emptyList(),
) : ContentRatingViewerAdvisor
