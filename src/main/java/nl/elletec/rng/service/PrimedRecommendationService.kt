/*
 * Requests recommendations from PrimedIOClient, choosing a campaign-id string resource and a
 * result limit by whether videos or articles are wanted.
 */
package nl.elletec.rng.service

import android.content.Context
import nl.elletec.rng.data.api.client.PrimedIOClient
import nl.elletec.rng.data.entity.primedio.recommendations.PrimedResponse
import nl.elletec.rtlnieuws.R

class PrimedRecommendationService(
    private val _context: Context,
    private val _primedIOClient: PrimedIOClient,
) {

    companion object {
        private const val ARTICLE_RECOMMENDATIONS_LIMIT = 6
        private const val VIDEO_RECOMMENDATIONS_LIMIT = 20
    }

    /**
     * amount is sent as a string, while the limit is fixed for each kind: forVideo true gives the
     * video campaign with limit 20, and false gives the article campaign with limit 6. The "rtln"
     * argument is the same for both.
     */
    suspend fun fetchRecommendations(amount: Int, forVideo: Boolean): PrimedResponse {
        val campaignId = if (forVideo) {
            _context.resources.getString(R.string.primed_io_campaign_videos)
        } else {
            _context.resources.getString(R.string.primed_io_campaign_articles)
        }

        val limit = if (forVideo) {
            VIDEO_RECOMMENDATIONS_LIMIT
        } else {
            ARTICLE_RECOMMENDATIONS_LIMIT
        }

        return _primedIOClient.getPrimedIORecommendations(
            "rtln",
            campaignId,
            amount.toString(),
            limit
        )
    }
}
