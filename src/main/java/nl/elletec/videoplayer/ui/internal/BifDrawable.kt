/*
 * Draws a BIF thumbnail as a rounded rectangle: the bitmap through a shader, a dark gradient over
 * its lower part, then a border stroke. setTimestamp asks BifHelper to decode the frame at the
 * current bounds size; the callback stores the result, rebuilds both shaders and invalidates. draw
 * does nothing until a bitmap has arrived.
 */
package nl.elletec.videoplayer.ui.internal

import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import nl.elletec.videoplayer.ui.R

internal class BifDrawable private constructor(
    resources: Resources,
    bifData: ByteArray
) : Drawable() {

    constructor(context: Context, bifData: ByteArray) : this(context.resources, bifData)

    private val bifHelper = BifHelper(bifData)

    private val borderRadius = resources.getDimension(R.dimen.rtl_video_player_bif_border_radius)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ResourcesCompat.getColor(resources, R.color.rtl_video_player_bif_image_border, null)
        strokeWidth = resources.getDimensionPixelSize(R.dimen.rtl_video_player_bif_border_width).toFloat()
    }

    /**
     * With a shader set, only this color's alpha applies, which is fully opaque.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    private val rect = RectF()
    private val clipPath = Path()
    private var bif: BifData? = null
    private var bitmapShader: BitmapShader? = null
    private var gradient: LinearGradient? = null
    override fun draw(canvas: Canvas) {
        val bitmapShader = this.bitmapShader ?: return

        rect.set(bounds)

        bitmapPaint.shader = bitmapShader
        canvas.drawRoundRect(rect, borderRadius, borderRadius, bitmapPaint)

        bitmapPaint.shader = gradient
        canvas.drawRoundRect(rect, borderRadius, borderRadius, bitmapPaint)

        clipPath.reset()
        clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)

        // Insetting by half the stroke width keeps the whole stroke inside the clip; a width of 4
        // insets 2 on each side.
        rect.inset(borderPaint.strokeWidth / 2, borderPaint.strokeWidth / 2)
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint)
        canvas.restore()
    }

    fun setTimestamp(timestampMs: Long) {
        // A frame whose bitmap came back null is requested again on the next call with the same
        // timestamp.
        if (bif?.timestampMs == timestampMs && bif?.bitmap != null) return

        // The decode is sized to the current bounds, so bounds should be set first; BifHelper
        // cancels any earlier pending decode.
        bifHelper.getBifData(timestampMs, bounds.width(), bounds.height()) { data ->
            bif = data
            bitmapShader = data.bitmap?.let { bitmap -> BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
            // The gradient fades from transparent at 40% of the bitmap height to translucent black
            // at 90%, so 40 to 90 for a bitmap 100 high.
            gradient = data.bitmap?.let { bitmap ->
                LinearGradient(
                    /* x0 */ 0f,
                    /* y0 */ bitmap.height * .4f,
                    /* x1 */ 0f,
                    /* y1 */ bitmap.height * .9f,
                    /* color0 */ 0x00000000,
                    /* color1 */ Color.parseColor("#A6000000"),
                    /* tile */ Shader.TileMode.CLAMP
                )
            }
            invalidateSelf()
        }
    }

    /**
     * -1 reports no intrinsic size until a bitmap has been decoded.
     */
    override fun getIntrinsicWidth(): Int = bif?.bitmap?.width ?: -1

    override fun getIntrinsicHeight(): Int = bif?.bitmap?.height ?: -1

    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
