/*
 * True only when the UI mode manager reports television mode, and false when that service is
 * unavailable.
 */
package app.player

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.core.content.ContextCompat

fun Context.isTelevision() =
        ContextCompat.getSystemService(this, UiModeManager::class.java)?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
