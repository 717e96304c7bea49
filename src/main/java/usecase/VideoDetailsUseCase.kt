package usecase

import javax.inject.Inject

/** Details of a page of the site API by its node id. */
class VideoDetailsUseCase @Inject constructor(private val api: SiteApi) {

    /** The title of node [nodeId]; empty when it has none. A failed request throws [java.io.IOException]. */
    suspend fun getNodeTitle(nodeId: String): String = api.get("node/$nodeId").asJsonObject.string("titel").orEmpty()
}
