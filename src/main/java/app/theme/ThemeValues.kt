package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The colours, type and shapes that the section themes in Theme.kt build their palettes from. */
val PrimaryColor = Color(0xFF0A1E50)
val DarkSurfaceColor = Color(0xFF1E1E1E)
val ErrorColor = Color(0xFFB00020)
val LightBackgroundColor = Color(0xFFF5F5F5)
val LightContentColor = Color(0xFF1E1E1E)
val EntertainmentColor = Color(0xFFFF8C00)
val LifestyleColor = Color(0xFF2E9E4F)
val EditieColor = Color(0xFFE00000)
val SportsColor = Color(0xFFF2C200)

val AppTypography = Typography()

val AppShapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(12.dp),
)

/** Text colour of a teaser's date line. */
val dateTextColor = Color(0xFF808080)
