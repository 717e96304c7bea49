package settings

import kotlinx.coroutines.flow.Flow
import theme.ThemeType

/** The user's stored settings. */
interface Preferences {
    /** The chosen theme, and each later choice. */
    fun themeTypeFlow(): Flow<ThemeType>
}
