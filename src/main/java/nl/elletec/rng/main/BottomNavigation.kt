/*
 * Draws a bottom navigation bar with one tab per menu item, where the caller owns which tab is
 * selected. RtlNewsBottomNavigation walks the list and gives each item its index and a flag for
 * whether it matches selectedIndex. BottomNavItem draws an icon above an uppercased title and
 * reports clicks back through onMenuItemClicked with the item and its index. No selection state is
 * kept here, so the highlight changes only when the caller passes a new selectedIndex.
 */
package nl.elletec.rng.main

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.BottomNavigation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.RtlImage
import nl.elletec.rng.NavLocale
import nl.elletec.rng.data.entity.MenuItem
import theme.defaultColor

@Composable
internal fun RtlNewsBottomNavigation(
    menuItems: List<MenuItem>,
    selectedIndex: Int,
    onMenuItemClicked: (MenuItem, Int) -> Unit
) {

    // The background follows the system dark setting, not the Material theme colors.
    BottomNavigation(
        backgroundColor = if (isSystemInDarkTheme()) Color.Black else
            Color.White
    ) {

        // Each item gets weight 1, so the row width is split evenly: with four items, each takes a
        // quarter. A selectedIndex outside the list highlights nothing.
        menuItems
            .forEachIndexed { index, menuItem ->
                BottomNavItem(
                    modifier = Modifier.weight(1f),
                    menuItem = menuItem,
                    selected = index == selectedIndex,
                    index = index,
                    onMenuItemClicked = onMenuItemClicked
                )
            }
    }

}


@Composable
internal fun BottomNavItem(
    modifier: Modifier = Modifier,
    menuItem: MenuItem,
    selected: Boolean,
    index: Int,
    onMenuItemClicked: (MenuItem, Int) -> Unit
) {

    // The ripple color follows the system dark setting, while the icon and title colors come from
    // the selection state.
    val iconTint = if (isSystemInDarkTheme()) {
        Color.LightGray
    } else {
        Color.DarkGray
    }
    // Unbounded ripple shown when the item is pressed
    val indication = ripple(bounded = false, color = iconTint)

    // Remembered so the same source survives recomposition and a press in progress is not lost.
    val interactionSource = remember { MutableInteractionSource() }

    // Role.Tab and the selected flag let accessibility services announce the item as a tab along
    // with its state.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = indication,
                role = Role.Tab,
                onClick = { onMenuItemClicked(menuItem, index) }
            )
            .padding(vertical = 8.dp)
    ) {

        RtlImage(
            modifier = Modifier
                .width(30.dp)
                .height(22.dp),
            url = menuItem.iconUrl,
            contentDescription = menuItem.title,
            contentScale = ContentScale.Fit,
            placeholder = null,
            colorFilter = ColorFilter.tint(if (selected) MaterialTheme.colors.primary else defaultColor())
        )

        // Titles are uppercased with a fixed Dutch locale rather than the device locale, and are
        // cut to one line with an ellipsis.
        Text(
            text = menuItem.title.uppercase(NavLocale.DUTCH_LOCALE),
            style = MaterialTheme.typography.caption.copy(fontSize = 10.sp),
            color = if (selected) MaterialTheme.colors.primary else defaultColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

    }

}
