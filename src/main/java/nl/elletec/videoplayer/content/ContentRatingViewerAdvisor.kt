/*
 * Exposes an age recommendation text and the reasons that support it.
 */
package nl.elletec.videoplayer.content

interface ContentRatingViewerAdvisor {
    val ageRecommendation: String
    val reasons: List<String>
}
