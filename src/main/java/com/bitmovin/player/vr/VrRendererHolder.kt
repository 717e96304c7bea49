/*
 * Holds the current VR renderer and reports each new assignment to onRendererChanged, passing the
 * old and the new renderer.
 */
package com.bitmovin.player.vr

import com.bitmovin.player.api.vr.VrRenderer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class VrRendererHolder(renderer: VrRenderer) {
    var onRendererChanged: ((VrRenderer, VrRenderer) -> Unit)? = null

    private val rendererDelegate =
        object : ObservableProperty<VrRenderer>(renderer) {
            override fun afterChange(
                property: KProperty<*>,
                oldValue: VrRenderer,
                newValue: VrRenderer,
            ) {
                // This runs after the new value is stored, even when the same renderer is assigned
                // again, and does nothing while no callback is set.
                onRendererChanged?.invoke(oldValue, newValue)
            }
        }

    var renderer: VrRenderer by rendererDelegate
}
