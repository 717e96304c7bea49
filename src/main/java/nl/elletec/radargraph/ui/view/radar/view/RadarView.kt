/*
 * Shows a radar image over a background that is either a plain color, a map bitmap or a tile view,
 * and places a location indicator on top of it. Callers pass a Display to setBackgroundImage,
 * which stores the bounds and a projection and sets up one of the three backgrounds. RadarModel
 * states then arrive through setData and switch the view between data, loading and error. The
 * location from setLocation, the bounds and the projection give viewportRect, and updateLayout
 * turns that into the indicator's pixel position, following the map path or the color path
 * according to colorBackground. Work that depends on layout is repeated on size changes and
 * deferred until the view has been laid out.
 */
package nl.elletec.radargraph.ui.view.radar.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import fv.Background
import fv.Display
import fv.ProjectionType
import fv.RadarModel
import hu.GeoPoint
import iu.PolarStereographicProjection
import iu.Projection
import iu.SphericalMercatorProjection
import jv.PixelRect
import kotlin.math.max
import lu.RadarLayerType
import mu.GeoBounds
import q4.b_2
import tu.RadarColors
import tu.RadarDimens
import tu.RadarIcons
import uu.RadarViewBinding
import wu.bindVisibility
import wu.hide
import wu.setVisible
import wu.show
import wu.whenLaidOut

class RadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The actual dimensions of the bitmap are required for setting the size of the bitmap data. We
     * update this once we get a [Background.MapBackground] to display.
     */
    private var backgroundWidth: Float = 0f
    private var backgroundHeight: Float = 0f

    /**
     * Position of the location indicator within this view.
     */
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    /**
     * Location and bounds in projected units, as built by getMetricsForLocation; it stays null
     * until location, bounds and projection are all set, and while it is null positionInViewport
     * leaves the indicator where it is.
     */
    private var viewportRect: PixelRect? = null
    private var location: GeoPoint? = null
    private var bounds: GeoBounds? = null
    private var projection: Projection? = null
    /**
     * Set by the color and map setups and left alone by the tile setup; updateLayout reads it to
     * choose positionIndicator (true) or positionInViewport (false).
     */
    private var colorBackground: Boolean = false

    // Whether the loading state is shown
    private var loading: Boolean = false

    /**
     * Read only when the retry button is clicked, so it may be set before or after showError wires
     * up that button.
     */
    private var retryListener: (() -> Unit)? = null

    /**
     * The inflated layout is given this view as its parent, so all child views named below live
     * inside it.
     */
    private val binding = RadarViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // With clipping off, the indicator can still draw when it is shifted half its size past an
        // edge.
        clipToPadding = false
        clipChildren = false
        setBackgroundResource(RadarColors.background)
    }

    // Projects the location and the bounds into the rect used to place the location indicator
    private fun getMetricsForLocation(): PixelRect? {
        // Copies the fields into locals so the null checks smart-cast them for the projection
        // calls.
        val displayLocation = location
        val bounds = bounds
        val projection = projection
        return if (displayLocation != null && bounds != null && projection != null) {
            val displayLocationX = projection.projectX(displayLocation.longitude).toFloat()
            val displayLocationY = projection.projectY(displayLocation.latitude).toFloat()
            val leftX = projection.projectX(bounds.topLeft.longitude).toFloat()
            val topY = projection.projectY(bounds.topLeft.latitude).toFloat()
            val rightX = projection.projectX(bounds.bottomRight.longitude).toFloat()
            val bottomY = projection.projectY(bounds.bottomRight.latitude).toFloat()
            // The returned axes are crossed: width and x come from projected latitude (projectY),
            // and height and y from projected longitude, measured from the left edge.
            // positionInViewport reads them in that order.
            PixelRect(
                width = bottomY - topY,
                height = leftX - rightX,
                x = displayLocationY - topY,
                y = leftX - displayLocationX,
            )
        } else {
            null
        }
    }

    private fun setWithBackgroundColor(background: Background.ColorBackground) {
        colorBackground = true
        binding.radarTileBackground.hide()
        binding.radarBackgroundImageView.hide()
        // Clears the map bitmap so a hidden image is not kept in memory once the background is a
        // color.
        binding.radarBackgroundImageView.setImageBitmap(null)
        binding.locationIndicator.bindVisibility { background.visible }

        // With fitWidth the data image wraps its content and fits inside the view; otherwise a
        // width of 0 lets the constraints stretch it and CENTER_CROP fills it.
        if (background.fitWidth) {
            binding.radarDataImageView.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.radarDataImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            binding.radarDataImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.radarDataImageView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = 0
            }
        }
    }

    private fun setWithBackgroundMap(background: Background.MapBackground) {
        colorBackground = false
        binding.radarDataImageView.updateLayoutParams<ViewGroup.LayoutParams> {
            width = 0
        }
        binding.radarTileBackground.hide()
        binding.radarBackgroundImageView.show()
        // These sizes feed the scale in positionInViewport, so they must be set before
        // updateLayout runs.
        backgroundWidth = background.bitmap.width.toFloat()
        backgroundHeight = background.bitmap.height.toFloat()

        updateLayout()
        binding.locationIndicator.bindVisibility { background.visible }

        if (loading) {
            hideLoading()
        }
        binding.radarDataImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        setBackgroundResource(RadarColors.background)
        binding.radarBackgroundImageView.setImageBitmap(background.bitmap)
    }

    /**
     * Does not touch colorBackground or the background sizes, so a later updateLayout uses
     * whatever the previous color or map setup left behind.
     */
    private fun setWithTileBackground(background: Background.TileBackground) {

        binding.radarTileBackground.show()
        binding.radarBackgroundImageView.hide()
        binding.locationIndicator.hide()

        binding.radarTileBackground.setCenter(background.center.longitude, background.center.latitude)
    }

    fun updateLayout() {
        // A size of zero means no bitmap has been measured yet; the guard also stops the division
        // by zero in the scale.
        if (backgroundWidth != 0f && backgroundHeight != 0f) {
            if (colorBackground) {
                positionIndicator()
            } else {
                positionInViewport()
            }
        }
    }

    /**
     * Works the same way as CENTER_CROP. For a 1080x1920 view and a 1000x1000 bitmap, scale =
     * max(1.08, 1.92) = 1.92, so the viewport is 1920x1920 and 420 px are cropped on each side
     * horizontally. Dividing by scaleX turns projected units into viewport pixels; subtracting
     * half the indicator centres it on the point, and subtracting the crop moves it into view
     * coordinates.
     */
    fun positionInViewport() {
        val scale = max(width / backgroundWidth, height / backgroundHeight)
        val viewportWidth = backgroundWidth * scale
        val viewportHeight = backgroundHeight * scale
        viewportRect?.let {
            val scaleX = it.width / viewportWidth
            val scaleY = it.height / viewportHeight

            val halfIndicatorSize = context.resources.getDimensionPixelOffset(RadarDimens.indicatorSize) / 2f
            offsetX = it.x / scaleX - halfIndicatorSize - ((viewportWidth - width) / 2f)
            offsetY = it.y / scaleY - halfIndicatorSize - ((viewportHeight - height) / 2f)

            binding.locationIndicator.x = offsetX
            binding.locationIndicator.y = offsetY
        }
    }

    /**
     * Uses degrees directly rather than the projection, and places latitude along X and longitude
     * along Y.
     */
    fun positionIndicator() {
        binding.radarDataImageView.whenLaidOut {
            // Measured against the data image's width, because with fitWidth that image can be
            // narrower than this view.
            val scale = max(binding.radarDataImageView.width / backgroundWidth, height / backgroundHeight)
            val viewportWidth = backgroundWidth * scale
            val viewportHeight = backgroundHeight * scale

            val displayLocation = location
            val bounds = bounds
            if (displayLocation != null && bounds != null) {
                val heightScale = (bounds.bottomRight.latitude - bounds.topLeft.latitude) /
                    viewportWidth
                val widthScale = (bounds.topLeft.longitude - bounds.bottomRight.longitude) /
                    viewportHeight
                val locationX = (displayLocation.latitude - bounds.topLeft.latitude) / heightScale
                val locationY = (bounds.topLeft.longitude - displayLocation.longitude) / widthScale

                val halfIndicatorSize = context.resources
                    .getDimensionPixelOffset(RadarDimens.indicatorSize) / 2f
                // Only X gets the centring term (width - viewportWidth) / 2; Y is measured from
                // the top of the image. For example, with width 1080 and viewportWidth 900, 90 px
                // are added to X.
                offsetX = locationX - halfIndicatorSize + (width - viewportWidth) / 2
                offsetY = locationY - halfIndicatorSize
                binding.locationIndicator.x = offsetX
                binding.locationIndicator.y = offsetY
            }
        }
    }

    fun applyData(dataModel: RadarModel.DataModel) {
        // Any data result ends the loading state first, so the fade-in runs before the new image
        // is set.
        if (loading) {
            hideLoading()
        }
        when (dataModel.layerType) {
            RadarLayerType.AIR_QUALITY -> {
                // The placeholder is set only when the overlay has no drawable, so it is loaded
                // once and then kept.
                if (binding.radarAirQualityOverlay.drawable == null) {
                    binding.radarAirQualityOverlay.setImageDrawable(
                        b_2.getDrawable(
                            context,
                            RadarIcons.airQualityPlaceholder,
                        ),
                    )
                }
                binding.radarDataImageView.setImageDrawable(BitmapDrawable(resources, dataModel.bitmap))
            }
            // This layer is drawn by the tile view; the data image view is left unchanged.
            RadarLayerType.RAIN_LOCATION_EU -> {
                binding.radarTileBackground.setData(dataModel)
            }
            else -> {
                binding.radarDataImageView.setImageDrawable(BitmapDrawable(resources, dataModel.bitmap))
                // A color background has no bitmap of its own, so the data bitmap supplies the
                // sizes used for scaling; a null bitmap keeps the previous sizes.
                if (colorBackground) {
                    dataModel.bitmap?.let {
                        backgroundWidth = it.width.toFloat()
                        backgroundHeight = it.height.toFloat()
                    }
                    updateLayout()
                }
            }
        }

        // The lambda's result decides whether the overlay is visible.
        binding.radarAirQualityOverlay.bindVisibility {
            dataModel.layerType == RadarLayerType.AIR_QUALITY && !loading
        }
    }

    fun showError(errorModel: RadarModel.ErrorModel) {
        // Only the loader is hidden here; the loading flag stays as it was, so a later data result
        // still runs hideLoading.
        binding.loader.hide()
        this.setBackgroundResource(errorModel.backgroundRes)
        binding.radarErrorMessage.text = this.resources?.getString(errorModel.messageRes)
        // Each image fades to transparent, and its end action then makes it visible again at full
        // alpha.
        binding.radarBackgroundImageView.animate()
            .alpha(0f)
            .withEndAction {
                binding.radarBackgroundImageView.run {
                    this.setVisible(true)
                    this.alpha = 1f
                }
            }
            .start()
        binding.radarDataImageView.animate()
            .alpha(0f)
            .withEndAction {
                binding.radarDataImageView.run {
                    this.setVisible(true)
                    this.alpha = 1f
                }
            }
            .start()
        binding.radarErrorRetry.setOnClickListener {
            retryListener?.invoke()
        }
        binding.radarErrorMessage.show()
        // The retry button is shown only when the error model allows it; the message is always
        // shown.
        binding.radarErrorRetry.bindVisibility { errorModel.retryVisible }
    }

    fun showLoading() {
        binding.radarAirQualityOverlay.hide()
        binding.radarDataImageView.hide()
        binding.radarErrorMessage.hide()
        binding.radarErrorRetry.hide()
        binding.radarTileBackground.hide()
        // Set before the fades start; applyData and setWithBackgroundMap check this flag to decide
        // whether to call hideLoading.
        loading = true
        setBackgroundResource(RadarColors.background)
        binding.locationIndicator.hide()
        binding.loader.u()
        // The loader starts fully transparent and is shown before the fade-in, so it appears
        // smoothly instead of popping in.
        binding.loader.alpha = 0f
        binding.loader.show()
        binding.loader.animate()
            .alpha(1f)
            .start()
        binding.radarBackgroundImageView.animate()
            .alpha(0f)
            .withEndAction {
                binding.radarBackgroundImageView.run {
                    this.setVisible(true)
                    this.alpha = 1f
                }
            }
            .start()
        // The data image is cleared before it fades, so the old frame does not reappear when the
        // end action restores full alpha.
        binding.radarDataImageView.setImageDrawable(null)
        binding.radarDataImageView.animate()
            .alpha(0f)
            .withEndAction {
                binding.radarDataImageView.run {
                    this.setVisible(true)
                    this.alpha = 1f
                }
            }
            .start()
    }

    fun hideLoading() {
        binding.radarErrorMessage.hide()
        binding.radarErrorRetry.hide()
        loading = false
        // Progress is reset so the next showLoading starts the loader from zero.
        binding.loader.progress = 0f
        binding.loader.animate()
            .alpha(0f)
            .withEndAction {
                binding.loader.hide()
                // Alpha is restored only after the view is hidden, so the loader does not flash
                // back at full opacity.
                binding.loader.alpha = 1f
            }
            .start()
        // Both images start transparent and fade in, which matches the fades in showLoading and
        // showError.
        binding.radarDataImageView.alpha = 0f
        binding.radarDataImageView.show()
        binding.radarDataImageView.animate()
            .alpha(1f)
            .start()
        binding.radarBackgroundImageView.alpha = 0f
        binding.radarBackgroundImageView.show()
        binding.radarBackgroundImageView.animate()
            .alpha(1f)
            .start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The scale in both positioning paths depends on width and height, so the indicator is
        // placed again whenever the size changes.
        updateLayout()
    }

    fun setBackgroundImage(display: Display) {
        // Bounds and projection are stored before the background setup runs, because the map setup
        // calls updateLayout straight away.
        this.bounds = display.bounds
        this.projection = when (display.projectionType) {
            ProjectionType.SPHERICAL_MERCATOR -> SphericalMercatorProjection()
            ProjectionType.POLAR_STEREOGRAPHIC -> PolarStereographicProjection()
        }
        when (val background = display.background) {
            is Background.ColorBackground -> {
                setWithBackgroundColor(background)
            }
            is Background.MapBackground -> {
                setWithBackgroundMap(background)
            }
            is Background.TileBackground -> {
                setWithTileBackground(background)
            }
        }
        // Width and height can only be trusted after a completed layout with nothing pending;
        // otherwise the recomputation waits for the next layout pass.
        if (isLaidOut && !isLayoutRequested) {
            // The map setup above positioned the indicator with the old viewportRect; this line
            // rebuilds the rect for the new bounds and projection, and updateLayout places the
            // indicator again.
            viewportRect = getMetricsForLocation()
            updateLayout()
        } else {
            doOnLayout {
                viewportRect = getMetricsForLocation()
                updateLayout()
            }
        }
    }

    fun setData(radarModel: RadarModel) {
        when (radarModel) {
            is RadarModel.DataModel -> applyData(radarModel)
            // LoadingModel is matched by equality, not by type, because it is a single object.
            RadarModel.LoadingModel -> showLoading()
            is RadarModel.ErrorModel -> showError(radarModel)
        }
    }

    fun setLocation(location: GeoPoint) {
        this.location = location
        // Uses the same layout check as setBackgroundImage; when this is called before layout, the
        // indicator is positioned once layout completes.
        if (isLaidOut && !isLayoutRequested) {
            viewportRect = getMetricsForLocation()
            updateLayout()
        } else {
            doOnLayout {
                viewportRect = getMetricsForLocation()
                updateLayout()
            }
        }
    }

    fun setOnRetryClickListener(block: () -> Unit) {
        retryListener = block
    }

    fun setRadarPickerClickListener(block: () -> Unit) {
        binding.radarPicker.setOnClickListener { block() }
    }
}
