package usecase

import javax.inject.Inject
import nl.elletec.rtnl.core.model.FilterModel
import nl.elletec.rtnl.core.model.ProgramListDataModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel

/** The programme list ("/programmas" of the site API): programmes by first letter and station. */
class ProgramListUseCase @Inject constructor(private val api: SiteApi) {

    /**
     * Page [page] (from 0) of the programmes under [filter] ("A-Z" for all, "#" for those that do
     * not start with a letter, else a letter) on the station [channel] ("alle" for every one).
     * A failed request throws [java.io.IOException].
     */
    suspend fun getPrograms(page: Int, filter: String, channel: String): ProgramListDataModel {
        val answer = api.get(PATH, mapOf("page" to page, "filter" to filter, "channel" to channel))
        return ProgramListDataModel(
            answer.items().map {
                ProgramTeaserModel(
                    id = it.string("id").orEmpty(),
                    title = it.string("titel").orEmpty(),
                    thumb = it.image(),
                    label = it.string("zender"),
                    programAbstractKey = it.get("programAbstractKey")?.takeUnless { key -> key.isJsonNull }?.asInt,
                )
            },
            answer.pagination(page),
        )
    }

    /**
     * The letter filters ("A-Z", "#", "A" to "Z") of the station [channel]; a filter is enabled when
     * the station has a programme under it. [filter] and [page] narrow the programmes counted.
     */
    suspend fun getLetterFilters(page: Int, filter: String, channel: String): List<FilterModel> =
        api.get("$PATH/filters", mapOf("page" to page, "filter" to filter, "channel" to channel)).asJsonObject
            .array("filters").map { FilterModel(it.string("filterTitle").orEmpty(), it.get("isEnabled")?.asBoolean) }

    private companion object {
        const val PATH = "programmas"
    }
}
