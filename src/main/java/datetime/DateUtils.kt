package datetime

import java.text.SimpleDateFormat
import java.util.Date
import localization.AppLocale
import nl.elletec.rtlnieuws.R
import resources.ResourceProvider

/** Publication times as the lists show them. */
object DateUtils {
    /**
     * [time] (epoch milliseconds) relative to now: "zojuist" within a minute, then minutes, then
     * hours up to a day; older times as their date ("12 december").
     */
    fun formatRelative(resources: ResourceProvider, time: Long, now: Long = System.currentTimeMillis()): String {
        val minutes = (now - time) / 60_000
        return when {
            minutes < 1 -> resources.getString(R.string.time_just_now)
            minutes < 60 -> resources.getString(R.string.time_minutes_ago, minutes)
            minutes < 24 * 60 -> resources.getString(R.string.time_hours_ago, minutes / 60)
            else -> SimpleDateFormat("d MMMM", AppLocale.locale).format(Date(time))
        }
    }
}
