/*
 * Shows radar images over a map view that also holds a single position marker, and ignores all
 * touch input. Construction sets up the tile source, zoom and touch handling, then loads the
 * marker icon. The first DataModel that has a bitmap creates an overlay at index 0 of overlays,
 * placed between the two fixed corner points. Later bitmaps replace that overlay's image, followed
 * by invalidate. centerMap and updateMarker move the one marker, which is removed and re-added
 * each time so it stays last in overlays.
 */
package nl.elletec.radargraph.ui.view.radar.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import common.NoOp
import n30.h_2
import org.osmdroid.util.GeoPoint
import q30.d_2
import radardata.RadarModel
import radarres.RadarDimens
import radarres.RadarIcons

internal class TileRadarView(context: Context, attrs: AttributeSet) : d_2(context, attrs) {

    class TouchOverlay : s30.b_2() {
        // Disable all interactions on the radar.
        override fun g(e: MotionEvent, mapView: d_2): Boolean {
            return true
        }
    }

    private val marker = s30.c_2(this)
    /**
     * Null until a DataModel with a non-null bitmap arrives; setData checks it to choose between
     * creating the overlay and updating its image.
     */
    private var groundOverlay: s30.b_2? = null

    companion object {
        /**
         * Corner points passed to every radar overlay together with its bitmap, so each image is
         * placed within the same fixed area.
         */
        val TOP_LEFT = GeoPoint(61.0, -13.5)
        val BOTTOM_RIGHT = GeoPoint(34.0, 35.0)
    }

    init {
        i30.a_2.a().w(context.packageName)
        configureMap()
        loadMarkerIcon()
    }

    private fun setupGroundOverlay(radarModel: RadarModel.DataModel) {
        try {
            val bitmap = radarModel.bitmap

            if (bitmap != null) {
                groundOverlay = TouchOverlay().apply {
                    u(bitmap)
                    v(TOP_LEFT, BOTTOM_RIGHT)
                    w(0.3f)
                }
                // Index 0 puts the radar image first in overlays, ahead of the marker, which
                // updateMarker appends at the end.
                overlays.add(0, groundOverlay)
            }
        } catch (e: NullPointerException) {
            j40.a_2.d(e)
        }
    }

    fun centerMap(lat: Double, lon: Double) {
        updateMarker(lat, lon)
        controller.d(GeoPoint(lat, lon))
        controller.e(GeoPoint(lat, lon))
    }

    fun updateMarker(lat: Double, lon: Double) {
        // Removing before adding keeps a single marker entry in overlays across repeated calls and
        // always leaves it last.
        overlays.remove(marker)
        marker.L(GeoPoint(lat, lon))
        marker.H(0.5f, 0.5f)
        overlays.add(marker)
    }

    fun loadMarkerIcon() {
        // The drawable goes to u4.b_2.a together with the markerSize dimension, truncated to Int,
        // for both sizes, and the result is wrapped in a BitmapDrawable; if getDrawable returns
        // null, the whole chain yields null and J receives null.
        marker.J(
            q4.b_2.getDrawable(context, RadarIcons.radarMarker)
                ?.let {
                    u4.b_2.a(
                        it,
                        resources.getDimension(RadarDimens.markerSize).toInt(),
                        resources.getDimension(RadarDimens.markerSize).toInt(),
                        Bitmap.Config.ARGB_8888
                    )
                }?.let {
                    BitmapDrawable(
                        resources,
                        it
                    )
                }
        )
    }

    fun configureTileSource() {
        val tileSource =
            h_2(
                "Buienradar",
                0,
                11,
                512,
                ".png",
                arrayOf("https://tiles.buienradar.nl/tiles-eu-v2/"),
                "© OpenStreetMap contributors"
            )

        setTileSource(tileSource)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun configureMap() {
        configureTileSource()

        zoomController.q(q30.a_2.f_2.NEVER)
        controller.f(6.0)

        setMultiTouchControls(false)

        // Returning true consumes every touch event before the view's own touch handling runs, so
        // with multi-touch also off the map cannot be panned or zoomed by hand.
        setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * Any model other than DataModel is ignored, and once the overlay exists a DataModel with a
     * null bitmap is ignored too.
     */
    fun setData(radarModel: RadarModel) {
        when (radarModel) {
            is RadarModel.DataModel -> {
                if (groundOverlay == null) {
                    setupGroundOverlay(radarModel)
                } else {
                    radarModel.bitmap?.let {
                        groundOverlay?.u(it)
                        invalidate()
                    }
                }
            }
            else -> NoOp.call()
        }
    }
}
