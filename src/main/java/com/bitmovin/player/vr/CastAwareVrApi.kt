/*
 * Presents one VrApi over a local player and an optional cast player. Reads go through
 * activeVrApi(), and writes go through one of two fan-out helpers. Each helper checks
 * remoteControl.isCasting on every call, so the target can change from one call to the next
 * without any state stored here. The local player receives every write.
 */
package com.bitmovin.player.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.cast.CastControl
import com.bitmovin.player.core.CastPlayer2
import com.bitmovin.player.core.LocalPlayer

/**
 * Routes VR API calls to the cast player while casting.
 * Getters read from the active player. Setters are always applied to the local player and either
 * to the cast player as well, or to the cast player only while casting.
 */
internal class CastAwareVrApi(
    private val localPlayer: LocalPlayer,
    private val castPlayer: CastPlayer2?,
    private val remoteControl: CastControl?
) : VrApi {

    /**
     * Casting counts only when castPlayer is non-null and remoteControl reports true; a null
     * remoteControl falls back to local, even when a cast player exists.
     */
    private fun activeVrApi(): VrApi = if (castPlayer != null && remoteControl?.isCasting == true) {
        castPlayer.vrApi
    } else {
        localPlayer.vrApi
    }

    /**
     * Calls the cast API first and then the local one, whether or not casting is active, so the
     * cast player already holds these values when casting starts; with no castPlayer, only local
     * runs.
     */
    private fun applyToAllVrApis(action: (VrApi) -> Unit) {
        castPlayer?.vrApi?.let {
            action(it)
        }
        action(localPlayer.vrApi)
    }

    /**
     * With castPlayer present but not casting, takeIf yields null and only the local API receives
     * the action.
     */
    private fun applyToActiveVrApis(action: (VrApi) -> Unit) {
        castPlayer?.vrApi?.takeIf { remoteControl?.isCasting == true }?.let {
            action(it)
        }
        action(localPlayer.vrApi)
    }

    /**
     * Viewing movement reaches the cast player only while casting.
     */
    override fun moveViewingDirection(direction: Vector3) {
        applyToActiveVrApis { it.moveViewingDirection(direction) }
    }

    override var gyroscopicOrientationProvider: OrientationProvider?
        get() = activeVrApi().gyroscopicOrientationProvider
        set(value) {
            applyToAllVrApis { it.gyroscopicOrientationProvider = value }
        }

    override var touchOrientationProvider: OrientationProvider?
        get() = activeVrApi().touchOrientationProvider
        set(value) {
            applyToAllVrApis { it.touchOrientationProvider = value }
        }

    override var viewingDirection: ViewingDirection?
        get() = activeVrApi().viewingDirection
        set(value) {
            // Like moveViewingDirection, a direction set while not casting stays local.
            applyToActiveVrApis { it.viewingDirection = value }
        }

    override var viewingDirectionChangeEventInterval: Double
        get() = activeVrApi().viewingDirectionChangeEventInterval
        set(value) {
            applyToAllVrApis { it.viewingDirectionChangeEventInterval = value }
        }

    override var viewingDirectionChangeThreshold: Double
        get() = activeVrApi().viewingDirectionChangeThreshold
        set(value) {
            applyToAllVrApis { it.viewingDirectionChangeThreshold = value }
        }

    override var isGyroscopeEnabled: Boolean
        get() = activeVrApi().isGyroscopeEnabled
        set(value) {
            applyToAllVrApis { it.isGyroscopeEnabled = value }
        }

    override var isStereo: Boolean
        get() = activeVrApi().isStereo
        set(value) {
            // Stereo mode follows the active-only rule, unlike the provider and enable flags.
            applyToActiveVrApis { it.isStereo = value }
        }

    override var isTouchControlEnabled: Boolean
        get() = activeVrApi().isTouchControlEnabled
        set(value) {
            applyToAllVrApis { it.isTouchControlEnabled = value }
        }

    override fun setVrRenderer(renderer: VrRenderer?) {
        // Both players are given the same renderer instance, or both get null.
        applyToAllVrApis { it.setVrRenderer(renderer) }
    }
}
