/*
 * Holds a view group and invokes the change callback after every assignment, with the old and new
 * values. The initial value does not trigger it, and nothing runs while the callback is null.
 */
package com.bitmovin.player.ads2

import android.view.ViewGroup
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ObservableViewGroup(initialViewGroup: ViewGroup?) {

    inner class ViewGroupChangeDelegate(initialValue: ViewGroup?) : ObservableProperty<ViewGroup?>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: ViewGroup?, newValue: ViewGroup?) {
            // ObservableProperty calls this even when the new value equals the old one.
            onViewGroupChanged?.invoke(oldValue, newValue)
        }
    }

    var onViewGroupChanged: ((oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) -> Unit)? = null
    var viewGroup: ViewGroup? by ViewGroupChangeDelegate(initialViewGroup)
}
