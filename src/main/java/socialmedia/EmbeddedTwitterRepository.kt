/*
 * Delegates fetching an embedded tweet view for a tweet id and language to the network client,
 * returning its nullable response.
 */
package socialmedia

import nl.elletec.rng.data.entity.model.TwitterResponse
import nl.elletec.rng.network.SocialMediaNetworkCallsClient

class EmbeddedTwitterRepository(private val otherNetworkCallsClient: SocialMediaNetworkCallsClient) {
    suspend fun fetchEmbeddedTwitterView(tweetId: String, lang: String): TwitterResponse? = otherNetworkCallsClient.getEmbeddedTwitterView(tweetId, lang)
}
