package programscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import components.LoadingView
import components.RtlImage
import components.TeaserRow
import destination.ProgramDestination
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.ui.program.ProgramViewModel
import nl.elletec.rtnl.core.model.ProgramPersonParcel
import nl.elletec.rtnl.core.model.listitem.ArticleTeaserItemModel
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.PersonBlockModel
import nl.elletec.rtnl.core.model.listitem.ProgramHeaderModel
import nl.elletec.rtnl.core.model.listitem.ProgramTeaserModel
import nl.elletec.rtnl.core.model.listitem.PromoBlockModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import theme.AppTheme
import ui.UiState

/**
 * A programme page: its header, its presenters and its videos and articles. Each tap is tracked and
 * then handed to [onAction] as the place it leads to. Read states are refreshed whenever the page
 * comes back into view.
 */
@Composable
fun ProgramScreen(modifier: Modifier, viewModel: ProgramViewModel, onAction: (ProgramDestination) -> Unit) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedEffect(Unit) { viewModel.trackUsabillaProgramDetail() }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.refreshReadStates() }
    when (val state = uiState) {
        UiState.Loading -> LoadingView(modifier)
        UiState.Error -> Column(modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.newest_load_error), color = AppTheme.colors.primaryText)
            Button(onClick = viewModel::reloadProgram) { Text(stringResource(R.string.newest_retry)) }
        }
        is UiState.Success -> LazyColumn(modifier.fillMaxSize(), state = viewModel.listState) {
            items(state.items) { item -> ProgramRow(item, viewModel, onAction) }
        }
    }
}

@Composable
private fun ProgramRow(item: ItemModel, viewModel: ProgramViewModel, onAction: (ProgramDestination) -> Unit) {
    when (item) {
        is ProgramHeaderModel -> Header(item) { cta ->
            viewModel.trackProgramHeaderClick(item)
            onAction(if (cta.startsWith("mailto:")) ProgramDestination.Email(cta) else ProgramDestination.Web(cta))
        }
        is PersonBlockModel -> Persons(item, onAction)
        is VideoTeaserItemModel -> TeaserRow(teaser = item, info = item.duration, onClick = {
            viewModel.trackVideoTeaserClick(item)
            onAction(ProgramDestination.Video(item.uuid, item.url.orEmpty()))
        })
        is ArticleTeaserItemModel -> TeaserRow(teaser = item, info = null, onClick = {
            viewModel.trackArticleTeaserClick(item)
            onAction(ProgramDestination.Article(item.iDForReadState))
        })
        is ProgramTeaserModel -> TeaserRow(teaser = item, info = null, onClick = {
            viewModel.trackProgramTeaserClick(item)
            onAction(ProgramDestination.Program(item.id))
        })
        is PromoBlockModel -> Column(Modifier.fillMaxWidth().clickable {
            viewModel.trackPromoBlockClick(item)
            item.targetNodeId?.let { onAction(ProgramDestination.Program(it.toString())) }
        }.padding(16.dp)) {
            RtlImage(Modifier.fillMaxWidth().aspectRatio(16 / 9f), url = item.imageUrlLandscape, contentDescription = null, contentScale = ContentScale.Crop)
            item.title?.let { Text(it, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold) }
            item.lead?.let { Text(it, color = AppTheme.colors.primaryText) }
        }
    }
}

@Composable
private fun Header(header: ProgramHeaderModel, onCallToAction: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        RtlImage(Modifier.fillMaxWidth().aspectRatio(16 / 9f), url = header.heroImageUrl, contentDescription = null, contentScale = ContentScale.Crop)
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            header.programLogoUrl?.let { RtlImage(Modifier.size(64.dp), url = it, contentDescription = header.programTitle) }
            header.programTitle?.let { Text(it, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold) }
            header.broadcastInfo?.broadcastTime?.let { Text(it, color = AppTheme.colors.accent) }
            header.programLead?.let { Text(it, color = AppTheme.colors.primaryText) }
            header.callToAction?.let { cta -> Button(onClick = { onCallToAction(cta.url) }) { Text(cta.title) } }
        }
    }
}

@Composable
private fun Persons(block: PersonBlockModel, onAction: (ProgramDestination) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        block.title?.let { Text(it, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 16.dp)) }
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            itemsIndexed(block.personList) { index, person ->
                Column(Modifier.width(96.dp).clickable {
                    onAction(ProgramDestination.Person(ProgramPersonParcel(person, block.personList, index, block.videoContentKey)))
                }) {
                    RtlImage(Modifier.size(96.dp), url = person.picture, contentDescription = person.name, contentScale = ContentScale.Crop)
                    Text(person.name, color = AppTheme.colors.primaryText, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
