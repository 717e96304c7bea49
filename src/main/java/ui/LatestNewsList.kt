package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.LoadingView
import components.TeaserRow
import loading.LoadStatus
import loading.RequestType
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.ui.latestnews.LatestNewsViewModel
import nl.elletec.rtnl.core.model.listitem.TeaserModel
import theme.AppTheme

/** After how many teasers the latest-news list shows an ad slot. */
private const val AD_INTERVAL = 5

/**
 * The latest-news list: its teasers with their publication times, the next page loading when the
 * last teaser comes into view. Unless the reader is ad-free, an ad slot follows every fifth
 * teaser: filled by the model's ad provider once ads are consented to, else the consent text with a
 * button to the ad-free offer ([onAdFreeClick]).
 */
@Composable
fun LatestNewsList(
    modifier: Modifier,
    model: LatestNewsViewModel,
    onTeaserClick: (TeaserModel) -> Unit,
    isAdFree: Boolean,
    onAdFreeClick: () -> Unit,
) {
    val uiState by model.getUiState().collectAsState()
    val consent by model.consentState.collectAsState()
    if (uiState.status == LoadStatus.LOADING && uiState.items.isEmpty()) {
        LoadingView(modifier)
        return
    }
    LazyColumn(modifier.fillMaxSize()) {
        itemsIndexed(uiState.items) { index, teaser ->
            val published = teaser.publicationDate?.toLongOrNull()
            TeaserRow(teaser = teaser, info = published?.let { model.getTextFormatter().format(it) }, onClick = { onTeaserClick(teaser) })
            HorizontalDivider(color = AppTheme.colors.splitter)
            if (!isAdFree && (index + 1) % AD_INTERVAL == 0) {
                if (consent) {
                    model.adManager.AdSlot(Modifier.fillMaxWidth(), (index + 1) / AD_INTERVAL)
                } else {
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(model.consentText, color = AppTheme.colors.primaryText)
                        TextButton(onClick = onAdFreeClick) { Text(stringResource(R.string.rtl_ad_free)) }
                    }
                }
            }
            if (index == uiState.items.lastIndex) {
                LaunchedEffect(uiState.items.size) { model.loadItems(RequestType.APPEND) }
            }
        }
        if (model.loadState.value == RequestType.APPEND) {
            item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
