/*
 * getProgram emits Loading, fetches the page JSON and builds its rows with rowsOf: the header, an
 * optional presenters block, then the teasers. updateReadStates then sets each article and video
 * teaser's read flag from ReadStateRepository. updateReadStates is public, so the read flags can
 * be set again on rows already built.
 */
package usecase

import app.readstate.ReadStateRepository
import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.elletec.rtnl.core.model.PersonParcel
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.BroadcastInfo
import nl.elletec.rtnl.core.model.listitem.CallToAction
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.PersonBlockModel
import nl.elletec.rtnl.core.model.listitem.ProgramHeaderModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import result.Resource

/**
 * A programme page ("node/<id>" of the site API) as the rows of its screen: the header, the
 * presenters, then the programme's videos and articles.
 */
class GetProgramUseCase @Inject constructor(
    private val api: SiteApi,
    private val readStateRepository: ReadStateRepository,
) {

    /** Loading, then the page's rows (read teasers marked) or the error that stopped it. */
    fun getProgram(url: String): Flow<Resource<List<ItemModel>>> = flow {
        emit(Resource.Loading)
        val page = try {
            // Only an IOException becomes Resource.Error. Any other exception leaves the flow
            // uncaught.
            api.get(url).asJsonObject
        } catch (e: IOException) {
            emit(Resource.Error(e))
            return@flow
        }
        // Read states are looked up when the rows are emitted, so they reflect the store at that
        // moment.
        emit(Resource.Success(updateReadStates(rowsOf(page))))
    }

    /** The rows with each article and video teaser marked read or unread as the read-state store says now. */
    suspend fun updateReadStates(items: List<ItemModel>): List<ItemModel> = items.map { item ->
        when (item) {
            is ArticleTeaserItemModel -> item.copy(isRead = readStateRepository.isArticleRead(item.iDForReadState))
            is VideoTeaserItemModel -> item.copy(isRead = readStateRepository.isArticleRead(item.uuid))
            else -> item
        }
    }

    private fun rowsOf(page: JsonObject): List<ItemModel> {
        // The "titel" value is used in the header, in the broadcast info and in each person.
        val title = page.string("titel")
        // A missing or JSON-null "programAbstractKey" gives null.
        val key = page.get("programAbstractKey")?.takeUnless { it.isJsonNull }?.asInt
        // heroVideoHeaders and contentRating are null in this header. Broadcast info exists only
        // when "uitzendInfo" does, and a call to action's missing fields become empty strings.
        val header = ProgramHeaderModel(
            programTitle = title,
            heroImageUrl = page.image(),
            heroVideoUrl = page.string("heroVideo"),
            heroVideoHeaders = null,
            programLogoUrl = page.string("logo"),
            contentRating = null,
            programLead = page.string("lead"),
            broadcastInfo = page.string("uitzendInfo")?.let { BroadcastInfo(title, it, null) },
            callToAction = page.obj("callToAction")?.let { CallToAction(it.string("title").orEmpty(), it.string("url").orEmpty()) },
        )
        // Each person also carries the programme's id, title and key.
        val persons = page.array("personen").map {
            PersonParcel(
                id = it.string("id").orEmpty(),
                name = it.string("naam").orEmpty(),
                picture = it.image(),
                bio = it.string("bio").orEmpty(),
                programId = page.string("id"),
                programTitle = title,
                programAbstractKey = key,
            )
        }
        return buildList {
            add(header)
            // The presenters block is added only when there is at least one person. An empty
            // "personen" puts the teasers straight after the header.
            if (persons.isNotEmpty()) add(PersonBlockModel(page.string("personenTitel"), persons, key))
            // Items that toTeaser maps to null are left out.
            addAll(page.items().mapNotNull { it.toTeaser() })
        }
    }
}
