package theme

import androidx.compose.ui.graphics.Color

/** Colours that the section's composables use by name. */
val LabelColor = Color(0xFFE00000)
val MediumLightGray = Color(0xFF3A3A3A)
val BorderGray = Color(0xFFCCCCCC)
val OpeningBlockBackground = Color(0xFF0A1E50)
val red = Color(0xFFE00000)
val darkGray = Color(0xFF333333)
val overlayBlack = Color(0xFF000000)
