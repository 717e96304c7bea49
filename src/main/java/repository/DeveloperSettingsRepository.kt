package repository

import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.sqrt

/** What the developer settings show of the device, and the restart that puts a changed setting in force. */
class DeveloperSettingsRepository @Inject constructor(context: Context) {

    private val context = context.applicationContext
    private val metrics get() = context.resources.displayMetrics

    /** [epochSeconds] as a date and time, such as "14-05-2024 12:02". */
    fun formatTime(epochSeconds: Long): String =
        SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ROOT).format(Date(epochSeconds * 1000))

    /** The screen's size in pixels, such as "1080x2400". */
    fun resolution(): String = "${metrics.widthPixels}x${metrics.heightPixels}"

    /** The screen's density bucket and dots per inch, such as "xxhdpi (420)". */
    fun density(): String {
        val dpi = metrics.densityDpi
        val bucket = when {
            dpi <= 120 -> "ldpi"
            dpi <= 160 -> "mdpi"
            dpi <= 240 -> "hdpi"
            dpi <= 320 -> "xhdpi"
            dpi <= 480 -> "xxhdpi"
            else -> "xxxhdpi"
        }
        return "$bucket ($dpi)"
    }

    /** How many pixels one dp is, such as "2.63px". */
    fun dpSize(): String = String.format(Locale.ROOT, "%.2fpx", metrics.density)

    /** The screen's diagonal in inches, to one decimal. */
    fun inches(): Double {
        val width = metrics.widthPixels / metrics.xdpi
        val height = metrics.heightPixels / metrics.ydpi
        return Math.round(sqrt((width * width + height * height).toDouble()) * 10) / 10.0
    }

    /** Whether the screen is at least 600dp wide at its narrowest. */
    fun isTablet(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** Starts the app anew from its launcher screen, so a changed endpoint or setting is read again. */
    fun reload() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
