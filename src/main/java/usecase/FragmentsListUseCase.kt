package usecase

import java.io.IOException
import javax.inject.Inject
import nl.elletec.rtnl.core.model.FragmentListDataModel

/** The video clips list ("/fragmenten" of the site API), filtered on a day and a station. */
class FragmentsListUseCase @Inject constructor(private val api: SiteApi) {

    /**
     * Page [page] (from 0) of the clips of [day] ("vandaag", "gisteren", a weekday, "eerder") on
     * [channel] ("alle" for every station).
     */
    suspend operator fun invoke(page: Int, day: String, channel: String): Result<FragmentListDataModel> = try {
        val answer = api.get(PATH, mapOf("page" to page, "day" to day, "channel" to channel))
        Result.success(FragmentListDataModel(answer.items().map { it.toVideoTeaser() }, answer.pagination(page)))
    } catch (e: IOException) {
        Result.failure(e)
    }

    private companion object {
        const val PATH = "fragmenten"
    }
}
