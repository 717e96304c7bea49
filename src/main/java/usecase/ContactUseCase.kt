/*
 * Each collection of getPage makes a new request and emits Loading, then Success or Error. In the
 * page, missing text fields become empty strings, while the Facebook and Twitter links stay null.
 */
package usecase

import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import nl.elletec.rtnl.core.model.listitem.CompanyModel
import nl.elletec.rtnl.core.model.listitem.ContactPageModel
import nl.elletec.rtnl.core.model.listitem.ContactUsModel
import state.UiState

/** The contact page ("/rtl-contact" of the site API): the companies and the ways to reach the newsroom. */
class ContactUseCase @Inject constructor(private val api: SiteApi) {

    /** Loading, then the page or the error that stopped it. */
    fun getPage(): Flow<UiState<ContactPageModel>> = flow {
        emit(UiState.Loading)
        // Only an IOException becomes Error. Any other exception, from the call or from the
        // mapping below, ends the flow with that exception.
        val page = try {
            api.get(PATH).asJsonObject
        } catch (e: IOException) {
            emit(UiState.Error(e.message))
            // Returning here ends the flow after Error, so Success is never emitted.
            return@flow
        }
        emit(
            UiState.Success(
                ContactPageModel(
                    company = page.array("company").map {
                        CompanyModel(it.string("description").orEmpty(), it.string("logoUrl").orEmpty(), it.string("title").orEmpty())
                    },
                    contactUs = page.array("contactUs").map {
                        ContactUsModel(
                            facebookLink = it.string("facebookLink"),
                            logoUrl = it.string("logoUrl").orEmpty(),
                            mail = it.string("mail").orEmpty(),
                            phone = it.string("phone").orEmpty(),
                            title = it.string("title").orEmpty(),
                            twitterLink = it.string("twitterLink"),
                        )
                    },
                )
            )
        )
    }

    private companion object {
        const val PATH = "rtl-contact"
    }
}
