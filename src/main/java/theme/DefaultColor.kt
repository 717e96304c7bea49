package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of text and icons that are not selected: the theme's onBackground, dimmed. */
@Composable
fun defaultColor(): Color = MaterialTheme.colors.onBackground.copy(alpha = 0.6f)
