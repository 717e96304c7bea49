package usecase

import com.google.gson.JsonObject
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.elletec.rtlnieuws.R
import nl.elletec.rtnl.core.model.listitem.RtlMenuItem

/** The app menu ("entity/menu/app-menu" of the site API) as the main screen's menu items. */
class MenuUseCase @Inject constructor(private val api: SiteApi) {

    /** The menu, or the error that stopped it; a menu without a tree is a Failure. */
    fun menu(): Flow<Resource<List<RtlMenuItem>>> = flow {
        val answer = try {
            api.get(PATH).asJsonObject
        } catch (e: IOException) {
            emit(Resource.Error(e))
            return@flow
        }
        if (!answer.has("tree")) {
            emit(Resource.Failure("menu without tree"))
        } else {
            emit(Resource.Success(answer.array("tree").map { it.toMenuItem() }))
        }
    }

    private fun JsonObject.toMenuItem(): RtlMenuItem {
        // Urls come absolute ("http://host/nieuws") or as a path; the item keeps the path.
        val endpoint = string("url")?.replaceFirst(Regex("^[a-z]+://[^/]+"), "")
        return RtlMenuItem(
            title = string("title").orEmpty(),
            endpointUrl = endpoint,
            iconUrl = string("icon"),
            navigationId = navigationIdOf(endpoint),
            submenuItems = array("children").map { it.toMenuItem() },
        )
    }

    /** The screen an endpoint opens: the clips list, the latest news, the programmes, else a section. */
    private fun navigationIdOf(endpoint: String?): Int = when (endpoint) {
        "/fragmenten" -> R.id.nav_fragments
        "/net-binnen" -> R.id.nav_last
        "/programmas" -> R.id.nav_programs
        else -> R.id.nav_section
    }

    private companion object {
        const val PATH = "entity/menu/app-menu"
    }
}
