/*
 * Draws the developer settings as one scrolling list built straight from the view model's fields.
 * The endpoint choice lives in remembered local state that is seeded once from the view model;
 * each tap updates that state and passes the entry to the view model. The facts maps become name
 * and value rows through the facts helper, and Heading titles the endpoint and log sections.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import network.Endpoint
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnl.ui.developersettings.DeveloperSettingsViewModel
import theme.AppTheme
import toolbar.TopBar

/**
 * The developer settings: the backend endpoint, analytics on or off, clearing the read state, the
 * version, build and device facts and, when debug info is on, the app's log.
 */
@Composable
fun DeveloperSettingsScreen(viewModel: DeveloperSettingsViewModel, onNavigateUp: () -> Unit) {
    // The endpoint chosen in this session; the view model's value is the one read at start.
    var endpoint by remember { mutableStateOf(viewModel.selectedEndpoint) }
    Scaffold(
        topBar = { TopBar(title = stringResource(R.string.developer_settings_title), onBack = onNavigateUp) },
        containerColor = AppTheme.colors.background,
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            item { Heading(stringResource(R.string.developer_settings_endpoint)) }
            // One row per Endpoint entry. The entry's key both labels the row and decides which
            // radio button is selected.
            items(Endpoint.entries) { option ->
                Row(
                    Modifier.fillMaxWidth().clickable {
                        // Updating local state recomposes the list so the radio moves at once,
                        // because selectedEndpoint is only read when the state is first
                        // remembered.
                        endpoint = option.key()
                        viewModel.setEndpoint(option)
                    }.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick is null because the whole row takes the tap, so the radio has no
                    // click of its own.
                    RadioButton(selected = endpoint == option.key(), onClick = null)
                    Text(text = option.key(), color = AppTheme.colors.primaryText, modifier = Modifier.padding(start = 8.dp))
                }
            }
            item {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.developer_settings_analytics),
                        color = AppTheme.colors.primaryText,
                        modifier = Modifier.weight(1f),
                    )
                    // checked comes straight from viewModel.isEnabled. Each toggle passes the new
                    // value to both setEnabled and setAnalyticsEnabled.
                    Switch(checked = viewModel.isEnabled, onCheckedChange = {
                        viewModel.setEnabled(it)
                        viewModel.setAnalyticsEnabled(it)
                    })
                }
            }
            item {
                Button(onClick = viewModel::clearReadState, modifier = Modifier.padding(horizontal = 16.dp)) {
                    Text(stringResource(R.string.developer_settings_clear_read_state))
                }
            }
            // Each map becomes name and value rows in its iteration order, with no heading of its
            // own.
            facts(viewModel.versionInfo)
            facts(viewModel.buildInfo)
            facts(viewModel.deviceInfo)
            // The log heading and rows appear only while showDebugInfo is true. A row reads like
            // logcat: level E, tag Api and message x give "E/Api: x", and a null tag gives "E/:
            // x".
            if (viewModel.showDebugInfo) {
                item { Heading(stringResource(R.string.developer_settings_log)) }
                items(viewModel.logEntries) { entry ->
                    Text(
                        text = "${entry.displayLevel()}/${entry.tag.orEmpty()}: ${entry.message}",
                        color = AppTheme.colors.primaryText,
                        fontFamily = FontFamily.Monospace,
                        modifier = Modifier.padding(horizontal = 16.dp),
                    )
                }
            }
        }
    }
}

/**
 * An extension on the list scope, so the fact rows join the same LazyColumn. The entries become a
 * list for items, and each one splits into name and value.
 */
private fun androidx.compose.foundation.lazy.LazyListScope.facts(facts: Map<String, String>) {
    items(facts.entries.toList()) { (name, value) ->
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
            // The name takes the spare width, so each value sits at the row's right end.
            Text(text = name, color = AppTheme.colors.primaryText, modifier = Modifier.weight(1f))
            Text(text = value, color = AppTheme.colors.primaryText)
        }
    }
}

/**
 * A bold section title with more space above than below, so it sits closer to the rows it heads.
 */
@Composable
private fun Heading(text: String) {
    Text(
        text = text,
        color = AppTheme.colors.primaryText,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
    )
}
