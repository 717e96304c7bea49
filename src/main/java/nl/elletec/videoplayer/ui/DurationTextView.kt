package nl.elletec.videoplayer.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import playerui.DefaultStyles

class DurationTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DefaultStyles.durationText) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Format duration in milliseconds to a string (mm:ss, or hh:mm:ss when at least an hour),
     * prefixed with a minus sign for negative durations.
     */
    private fun formatDuration(ms: Long): String {
        // Seconds are truncated toward zero before the sign is dropped. For example, 3_725_000 ms
        // gives "01:02:05" and -65_000 ms gives "-01:05".
        val duration = Math.abs(ms / 1000)
        val h = duration / 3600
        val m = duration % 3600 / 60
        val s = duration % 60
        val durstr = if (h > 0) {
            String.format("%02d:%02d:%02d", h, m, s)
        } else {
            String.format("%02d:%02d", m, s)
        }

        return when {
            // Tests ms rather than duration, so -500 ms yields "-00:00".
            ms < 0 -> "-$durstr"
            else -> durstr
        }
    }

    fun setDuration(ms: Long) {
        text = formatDuration(ms)
    }
}
