/*
 * Shows a thumbnail preview with a formatted timestamp, inflating view_bif into itself. setBifData
 * builds or removes the ThumbnailPreviewDrawable from raw bytes, and setTimestamp updates the text
 * and asks that drawable to load the frame for that time.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bif.ThumbnailPreviewDrawable
import playerui.R

class BifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout.
     */
    private val bifImage: ImageView by lazy { findViewById<ImageView>(R.id.bif_image) }
    private val timestamp: DurationTextView by lazy { findViewById<DurationTextView>(R.id.bif_timestamp) }

    init {
        inflate(context, R.layout.view_bif, this)
    }

    // Read after inflation so the timestamp view exists
    private val defaultTimestampBackground: Drawable? = timestamp.background

    private fun setBifDrawable(bifDrawable: ThumbnailPreviewDrawable?) {
        bifImage.setImageDrawable(bifDrawable)
        // With no preview the image is hidden and the timestamp gets its layout background back;
        // with a preview that background is removed.
        if (bifDrawable == null) {
            bifImage.visibility = GONE
            timestamp.background = defaultTimestampBackground
        } else {
            bifImage.visibility = VISIBLE
            timestamp.background = null
        }
    }

    fun clearTimestamp() {
        timestamp.visibility = INVISIBLE
        timestamp.text = null
    }

    /**
     * A frame loads only when the image holds a ThumbnailPreviewDrawable, so without bif data only
     * the text changes.
     */
    fun setTimestamp(ms: Long) {
        timestamp.setDuration(ms)
        timestamp.visibility = VISIBLE
        (bifImage.drawable as? ThumbnailPreviewDrawable)?.loadBif(ms)
    }

    fun setBifData(data: ByteArray?) {
        setBifDrawable(when (data) {
            null -> null
            else -> ThumbnailPreviewDrawable(context, data)
        })
    }
}
