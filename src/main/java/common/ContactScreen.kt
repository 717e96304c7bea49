/*
 * Draws the contact page from a UiState: a spinner while it is initial or loading, a one-line
 * error text on failure, and on success one scrolling list of every desk followed by every
 * company, each entry followed by a divider. Desk entries are built from Link rows whose taps turn
 * the shown value into a link and hand it out through openEmail or openUri; the screen opens
 * nothing itself. Company entries show only a logo, a title and a description.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import components.LoadingView
import components.RtlImage
import nl.elletec.rtlnieuws.R
import nl.elletec.rtnl.core.model.listitem.CompanyModel
import nl.elletec.rtnl.core.model.listitem.ContactPageModel
import nl.elletec.rtnl.core.model.listitem.ContactUsModel
import state.UiState
import theme.AppTheme

/**
 * The contact page: the ways to reach each desk (mail, phone, social pages), then the companies.
 * A mail address opens through [openEmail] as a mailto: link; phone numbers and pages through
 * [openUri].
 */
@Composable
fun ContactScreen(
    modifier: Modifier = Modifier,
    pageUiState: UiState<ContactPageModel>,
    openEmail: (String) -> Unit,
    openUri: (String) -> Unit,
) {
    when (pageUiState) {
        UiState.Initial, UiState.Loading -> LoadingView(modifier)
        is UiState.Error -> Column(modifier.fillMaxSize().padding(16.dp)) {
            Text(text = stringResource(R.string.newest_load_error), color = AppTheme.colors.primaryText)
        }
        is UiState.Success -> LazyColumn(modifier.fillMaxSize()) {
            // Desks and companies share one lazy list, so they scroll together and the desks
            // always come first.
            items(pageUiState.data.contactUs) { contact ->
                ContactUs(contact, openEmail, openUri)
                HorizontalDivider(color = AppTheme.colors.splitter)
            }
            items(pageUiState.data.company) { company ->
                Company(company)
                HorizontalDivider(color = AppTheme.colors.splitter)
            }
        }
    }
}

@Composable
private fun ContactUs(contact: ContactUsModel, openEmail: (String) -> Unit, openUri: (String) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Header(contact.logoUrl, contact.title)
        Spacer(Modifier.height(8.dp))
        // The plain address is shown; only the link handed out gets the mailto: prefix.
        Link(stringResource(R.string.newest_mail), contact.mail) { openEmail("mailto:${contact.mail}") }
        // Whitespace is stripped from the number for the tel: link, e.g. "020 123 45 67" gives
        // "tel:0201234567", while the shown text keeps its spaces.
        Link(stringResource(R.string.newest_phone), contact.phone) { openUri("tel:${contact.phone.filterNot { it.isWhitespace() }}") }
        // A social row appears only when its link is not null; the link is shown and opened
        // unchanged.
        contact.facebookLink?.let { Link("Facebook", it) { openUri(it) } }
        contact.twitterLink?.let { Link("Twitter", it) { openUri(it) } }
    }
}

@Composable
private fun Company(company: CompanyModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Header(company.logoUrl, company.title)
        Spacer(Modifier.height(8.dp))
        Text(text = company.description, color = AppTheme.colors.primaryText)
    }
}

@Composable
private fun Header(logoUrl: String, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The logo has no content description, since the bold title beside it names the entry.
        RtlImage(modifier = Modifier.size(40.dp), url = logoUrl, contentDescription = null)
        Spacer(Modifier.width(12.dp))
        Text(text = title, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold)
    }
}

@Composable
private fun Link(label: String, value: String, onClick: () -> Unit) {
    // The whole row is the tap target; the padding comes after clickable, so it lies inside the
    // touch area.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp)) {
        Text(text = "$label: ", color = AppTheme.colors.primaryText)
        Text(text = value, color = AppTheme.colors.accent, textDecoration = TextDecoration.Underline)
    }
}
