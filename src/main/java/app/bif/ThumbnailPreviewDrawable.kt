/*
 * Shows a rounded thumbnail frame taken from BIF data at a requested timestamp. loadBif asks
 * BifThumbnailLoader for a frame sized to the current bounds. Its callback stores the result,
 * builds a bitmap shader and a darkening gradient, and invalidates. draw then paints the
 * thumbnail, the scrim and a border clipped to the rounded shape. Nothing is drawn while no frame
 * with a bitmap has arrived, and the intrinsic size follows the loaded bitmap.
 */
package app.bif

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
import app.player.ColorIds
import app.player.DimenIds

internal class ThumbnailPreviewDrawable : Drawable {

    private val bifLoader: BifThumbnailLoader
    private var bifData: BifData? = null
    private val borderPaint: Paint
    private val placeholderPaint: Paint
    private val clipBounds: RectF
    private val clipPath: Path
    private var bitmapShader: BitmapShader? = null
    private var scrimGradient: LinearGradient? = null

    private val cornerRadius: Float

    constructor(context: Context, bifData: ByteArray) : this(context.getResources(), bifData)

    private constructor(resources: Resources, bifData: ByteArray) {
        bifLoader = BifThumbnailLoader(bifData)
        cornerRadius = resources.getDimension(DimenIds.dimenVerticalMargin)

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.setStyle(Paint.Style.STROKE)
        borderPaint.setColor(ResourcesCompat.getColor(resources, ColorIds.colorRes, null))
        borderPaint.setStrokeWidth(resources.getDimensionPixelSize(DimenIds.dimenHorizontalMargin).toFloat())

        placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // This color only shows until a shader is set; draw swaps shaders onto this paint, and the
        // shader replaces the color.
        placeholderPaint.setColor(Color.RED)

        clipBounds = RectF()
        clipPath = Path()
    }

    fun loadBif(timestampMs: Long) {
        // Skips the reload only when this timestamp already produced a bitmap; a stored null
        // bitmap for the same timestamp triggers a new load.
        if (bifData?.bitmap != null && bifData?.timestampMs == timestampMs) {
            return
        }
        // The requested size is the bounds at call time, so calling this before bounds are set
        // requests 0 by 0.
        bifLoader.loadFrameAsync(
            timestampMs,
            bounds.width(),
            bounds.height()
        ) { bifData: BifData ->
            this.bifData = bifData
            bitmapShader =
                bifData.bitmap?.let {
                    BitmapShader(
                        it,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                    )
                }

            // The gradient runs from 40% to 90% of the bitmap height. For a 200 px tall bitmap it
            // is transparent down to 80 px, reaches the dark color at 180 px, and clamps beyond
            // those points.
            scrimGradient =
                bifData.bitmap?.let {
                    LinearGradient(
                        0f,
                        it.height * 0.4f,
                        0f,
                        it.height * 0.9f,
                        Color.TRANSPARENT,
                        Color.parseColor("#A6000000"),
                        Shader.TileMode.CLAMP
                    )
                }
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        bitmapShader?.let { bitmapShader ->
            clipBounds.set(bounds)

            placeholderPaint.setShader(bitmapShader)
            canvas.drawRoundRect(clipBounds, cornerRadius, cornerRadius, placeholderPaint)

            placeholderPaint.setShader(scrimGradient)
            // The same rounded rect is drawn a second time with the gradient, so the scrim lies
            // over the thumbnail.
            canvas.drawRoundRect(clipBounds, cornerRadius, cornerRadius, placeholderPaint)

            // Draw the border, clipped to the rounded thumbnail.
            clipPath.reset()
            clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.save()
            canvas.clipPath(clipPath)
            // The stroke is centered on the path, so insetting by half its width keeps the whole
            // stroke inside the clip; a 4 px stroke insets 2 px per side.
            clipBounds.inset(borderPaint.strokeWidth / 2f, borderPaint.strokeWidth / 2f)
            canvas.drawRoundRect(clipBounds, cornerRadius, cornerRadius, borderPaint)
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        // -1 tells the framework there is no intrinsic size until a bitmap has loaded.
        return bifData?.bitmap?.width ?: -1
    }

    override fun getIntrinsicHeight(): Int {
        return bifData?.bitmap?.height ?: -1
    }
}
