package usecase

import javax.inject.Inject
import nl.elletec.rtnl.core.model.FragmentListDataModel

/** The videos of a person's programme ("video-content/<key>" of the site API), a page at a time. */
class GetPersonUseCase @Inject constructor(private val api: SiteApi) {

    /** Page [page] (from 0) of the videos under [videoContentKey]; a failed request throws [java.io.IOException]. */
    suspend fun getVideos(videoContentKey: Int, page: Int): FragmentListDataModel {
        val answer = api.get("video-content/$videoContentKey", mapOf("page" to page))
        return FragmentListDataModel(answer.items().map { it.toVideoTeaser() }, answer.pagination(page))
    }
}
