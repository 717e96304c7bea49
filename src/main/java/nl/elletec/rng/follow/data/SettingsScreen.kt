/*
 * Defines the settings screens, each mapped to a string resource for its display title.
 */
package nl.elletec.rng.follow.data

import android.content.Context
import nl.elletec.rng.R

enum class SettingsScreen(val stringRes: Int) {
    ALL(R.string.settings),
    NOTIFICATIONS(R.string.settings_notifications);

    /**
     * Gives an empty string when context is null, so callers always receive a non-null title.
     */
    fun getName(context: Context?) = context?.resources?.getString(stringRes) ?: ""
}
