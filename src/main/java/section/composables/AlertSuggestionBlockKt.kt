/*
 * Draws a bordered card that offers push alerts: a row with a bell icon, a title and a switch,
 * then a divider and a description. The switch's checked value lives in remembered local state
 * that is read and written only through the two private helpers. Each toggle first passes the new
 * value to the caller's callback and then stores it, which triggers recomposition and redraws the
 * switch. The callback is not called for the starting unchecked value.
 */
package section.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import nl.elletec.rtlnieuws.R

/**
 * The state is remembered inside this composable, so the caller cannot set the initial value and
 * only learns of changes through onCheckChange.
 */
@Composable
fun AlertSuggestionBlock(onCheckChange: (Boolean) -> Unit) {
    // Remembered switch state, starts unchecked
    val checkedState = remember { mutableStateOf(false) }
    // The same 8 dp serves as the outer vertical margin, the inner padding and the divider's
    // vertical padding.
    val spacing = 8.dp
    // The divider uses this width as its thickness too, so it matches the outline.
    val borderWidth = 1.dp
    // Modifier order matters: padding before border keeps the margin outside the outline, and
    // padding after border keeps the content off the line.
    Column(
        Modifier.fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.page_margins), vertical = spacing)
            .border(borderWidth, MaterialTheme.colors.onSurface, MaterialTheme.shapes.small)
            .padding(spacing)
    ) {
        // Row with bell icon, title and switch; icon, title and switch are 16 apart, twice the block spacing.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null content description, the icon is treated as decorative by accessibility
            // services.
            Icon(painterResource(R.drawable.ic_bell), null, tint = AppColors.bellIconColor())
            // weight(1f) gives the title all leftover width, pushing the switch to the end edge.
            Text(
                stringResource(R.string.push_block_title), Modifier.weight(1f),
                color = MaterialTheme.colors.onBackground, style = MaterialTheme.typography.subtitle1
            )
            // Read before the onChange lambda is built, so the switch gets the value from this pass.
            // The caller is told first, then the local switch state is updated.
            Switch(
                checked = isChecked(checkedState),
                onCheckedChange = { value ->
                    onCheckChange(value)
                    setChecked(checkedState, value)
                },
                colors = SwitchDefaults.colors(
                    uncheckedThumbColor = if (isSystemInDarkTheme()) AppColors.descriptionColor() else AppColors.lightThumbColor()
                )
            )
        }
        // Divider and description below the row
        Divider(Modifier.padding(vertical = spacing), MaterialTheme.colors.onSurface, borderWidth)
        Text(
            stringResource(R.string.push_block_description),
            color = AppColors.descriptionColor(), style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Calling this during composition registers a read of the state, so later writes recompose the
 * switch.
 */
private fun isChecked(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Writing value schedules recomposition of the readers of this state.
 */
private fun setChecked(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
