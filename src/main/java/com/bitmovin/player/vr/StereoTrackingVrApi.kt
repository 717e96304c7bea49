/*
 * Implements VrApi by forwarding orientation, touch, gyroscope and viewing-direction settings to a
 * shared OrientationHandler. Whatever the handler holds is what these getters report. The stereo
 * flag is the only state kept here, and changes to it emit a player event. Renderers are handed to
 * a VrRendererHolder instead of being kept by this class.
 */
package com.bitmovin.player.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.orientation.OrientationHandler
import kotlin.properties.Delegates

internal class StereoTrackingVrApi(
    private val eventEmitter: PlayerEventListener,
    private val orientationHandler: OrientationHandler,
    private val vrRendererHolder: VrRendererHolder
) : VrApi {

    /**
     * The flag starts false and emits VrStereoChanged only on a real change. For example, setting
     * true emits VrStereoChanged(true), setting true again emits nothing, and setting false emits
     * VrStereoChanged(false).
     */
    override var isStereo: Boolean by Delegates.observable(false) { _, previous, new ->
        if (previous != new) {
            eventEmitter.emit(PlayerEvent.VrStereoChanged(new))
        }
    }

    override var gyroscopicOrientationProvider: OrientationProvider?
        get() = orientationHandler.gyroscopicOrientationProvider
        set(value) {
            orientationHandler.gyroscopicOrientationProvider = value
        }

    override var touchOrientationProvider: OrientationProvider?
        get() = orientationHandler.touchOrientationProvider
        set(value) {
            orientationHandler.touchOrientationProvider = value
        }

    override var isTouchControlEnabled: Boolean
        get() = orientationHandler.isTouchControlEnabled
        set(value) {
            // The boolean becomes an enable or disable call, and the getter reads the handler's
            // own flag back.
            if (value) orientationHandler.enableTouchControl() else orientationHandler.disableTouchControl()
        }

    override var viewingDirection: ViewingDirection?
        get() = orientationHandler.viewingDirection
        set(value) {
            orientationHandler.viewingDirection = value
        }

    override var viewingDirectionChangeEventInterval: Double
        get() = orientationHandler.viewingDirectionChangeEventInterval
        set(value) {
            orientationHandler.viewingDirectionChangeEventInterval = value
        }

    override var viewingDirectionChangeThreshold: Double
        get() = orientationHandler.viewingDirectionChangeThreshold
        set(value) {
            orientationHandler.viewingDirectionChangeThreshold = value
        }

    override var isGyroscopeEnabled: Boolean
        get() = orientationHandler.isGyroscopeEnabled
        set(value) {
            // Same mapping as touch control: true calls enableGyroscope, and false calls
            // disableGyroscope.
            if (value) orientationHandler.enableGyroscope() else orientationHandler.disableGyroscope()
        }

    override fun moveViewingDirection(direction: Vector3) {
        orientationHandler.moveViewingDirection(direction)
    }

    override fun setVrRenderer(renderer: VrRenderer?) {
        // A null renderer is ignored, so this method cannot clear the renderer already in the
        // holder.
        if (renderer != null) {
            vrRendererHolder.setRenderer(renderer)
        }
    }
}
