/*
 * A seek bar that can draw cue-point markers inside its progress drawable, and that hides its
 * thumb, split track and markers while disabled. The markers drawable is created on the first
 * setCuePoints call and placed into the progress drawable's ad marker layer. setEnabled saves the
 * thumb and split track when disabling and restores them when enabling.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.bif.CuePointMarkerDrawable
import app.player.AttrIds
import app.player.DimenIds
import app.player.StringIds
import app.player.Styleables
import app.player.ViewIds
import logging.Logger2

class RtlSeekBar @JvmOverloads constructor(
    context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = AttrIds.defaultStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val adMarkerSize: Int
    private val adMarkerDrawable: Drawable?
    private var adMarkers: CuePointMarkerDrawable? = null
    /**
     * Holds the construction-time thumb, so a bar that starts disabled gets that thumb back when
     * first enabled.
     */
    private var savedThumb: Drawable? = thumb
    private var savedSplitTrack = splitTrack

    init {

        val styledAttributes = context
            .obtainStyledAttributes(attrs, Styleables.playerControls, 0, StringIds.stringTitle)
        // Falls back to the small padding dimension when no marker size is styled.
        adMarkerSize = styledAttributes.getDimensionPixelSize(
            Styleables.adMarkerSize,
            context.resources.getDimensionPixelSize(DimenIds.dimenPaddingSmall)
        )
        adMarkerDrawable = styledAttributes.getDrawable(Styleables.adMarkerDrawable)
        styledAttributes.recycle()

        // Layout previews get five sample cue points, 0 to 100 in steps of 25, over a duration of
        // 100.
        if (isInEditMode) {
            // Add sample ad pins
            setCuePoints(listOf(0L, 25L, 50L, 75L, 100L), 100L)
        }
    }

    private fun getOrCreateAdMarkers(): CuePointMarkerDrawable? {

        // When creation fails, adMarkers stays null, so every later setCuePoints call tries again
        // and logs the error again.
        if (adMarkers == null) {
            val progressDrawable = progressDrawable
            when (progressDrawable) {
                is LayerDrawable -> {
                    if (adMarkerDrawable != null) {
                        adMarkers =
                            CuePointMarkerDrawable(adMarkerSize, adMarkerDrawable).also {
                                // Replaces the layer that has the ad marker layer id in the
                                // progress drawable's layer list.
                                progressDrawable.setDrawableByLayerId(ViewIds.adMarkerLayer, it)
                            }
                    } else {
                        Logger2.logError("Cannot show ad markers: ad marker drawable is null. Is rtlVideoPlayerAdMarkerDrawable set in the theme?", null)
                    }
                }

                else -> {
                    Logger2.logError("Cannot show ad markers the progress drawable is not a layer list drawable", null)
                }
            }
        }
        return adMarkers
    }

    fun setCuePoints(cuePoints: List<Long>, duration: Long) {

        val markers = getOrCreateAdMarkers()
        markers?.setCuePoints(cuePoints, duration)
    }

    override fun setEnabled(enabled: Boolean) {
        // Acts only on a real state change, so a repeated disable can't overwrite the saved thumb
        // with null.
        if (!enabled && isEnabled) {
            savedSplitTrack = splitTrack
            setSplitTrack(false)

            savedThumb = getThumb()
            setThumb(null)

            adMarkers?.setMarkersVisible(false)
            // Redraws the progress drawable so the markers disappear at once.
            progressDrawable?.invalidateSelf()

            super.setEnabled(false)
        } else if (enabled && !isEnabled()) {

            setSplitTrack(savedSplitTrack)
            setThumb(savedThumb)

            adMarkers?.setMarkersVisible(true)
            progressDrawable?.invalidateSelf()

            super.setEnabled(enabled)
        }
    }
}
