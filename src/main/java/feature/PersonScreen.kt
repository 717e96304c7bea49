package feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import components.RtlImage
import components.TeaserRow
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.ui.person.PersonViewModel
import nl.elletec.rtnl.core.model.PersonParcel
import nl.elletec.rtnl.core.model.listitem.ItemModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import nl.elletec.rtnl.core.model.listitem.VideoTeaserItemModel
import theme.AppTheme
import topbar.BackTopBar

/**
 * A person of a programme: picture, name, programme and bio, with buttons to the programme's
 * previous and next person, then the programme's videos. Each person shown is handed to
 * [onPersonShown] once; a tapped video goes to [onTeaserClick].
 */
@Composable
fun PersonScreen(
    items: LazyPagingItems<ItemModel>,
    viewModel: PersonViewModel,
    onBack: () -> Unit,
    onTeaserClick: (ItemModel) -> Unit,
    onPersonShown: (PersonParcel) -> Unit,
) {
    val persons = viewModel.getPersonList().orEmpty()
    val position by viewModel.getPosition().collectAsState()
    val person = position?.let { persons.getOrNull(it) }
    person?.let { LaunchedEffect(it) { onPersonShown(it) } }
    Scaffold(topBar = { BackTopBar(onBackPressed = onBack) }, containerColor = AppTheme.colors.background) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            person?.let { shown ->
                item {
                    PersonHeader(
                        person = shown,
                        hasPrevious = (position ?: 0) > 0,
                        hasNext = (position ?: 0) < persons.size - 1,
                        onPrevious = viewModel::previousPosition,
                        onNext = viewModel::nextPosition,
                    )
                }
            }
            item {
                Text(
                    stringResource(R.string.newest_videos),
                    color = AppTheme.colors.primaryText,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(16.dp),
                )
            }
            items(items.itemCount) { index ->
                val item = items[index] as? TeaserModel ?: return@items
                TeaserRow(teaser = item, info = (item as? VideoTeaserItemModel)?.duration, onClick = { onTeaserClick(item) })
            }
        }
    }
}

@Composable
private fun PersonHeader(person: PersonParcel, hasPrevious: Boolean, hasNext: Boolean, onPrevious: () -> Unit, onNext: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            RtlImage(
                Modifier.size(96.dp).clip(CircleShape),
                url = person.picture.ifEmpty { person.squareImage },
                contentDescription = person.name,
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(16.dp))
            Column {
                Text(person.name, color = AppTheme.colors.primaryText, fontWeight = FontWeight.Bold)
                person.programTitle?.let { Text(it, color = AppTheme.colors.accent) }
            }
        }
        if (person.bio.isNotBlank()) Text(person.bio, color = AppTheme.colors.primaryText)
        Row {
            TextButton(onClick = onPrevious, enabled = hasPrevious) { Text(stringResource(R.string.newest_previous)) }
            Spacer(Modifier.weight(1f))
            TextButton(onClick = onNext, enabled = hasNext) { Text(stringResource(R.string.newest_next)) }
        }
    }
}
