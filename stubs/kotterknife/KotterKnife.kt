// Stand-in for kotterknife (not served; never published as an artifact): view-binding property
// delegates that look a view up by id on first read and keep it.
package kotterknife

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    Lazy { holder, prop -> holder.itemView.findViewById<V>(id) ?: missing(id, prop) }

fun <V : View> RecyclerView.ViewHolder.bindOptionalView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V?> =
    Lazy { holder, _ -> holder.itemView.findViewById<V>(id) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> =
    Lazy { activity, prop -> activity.findViewById<V>(id) ?: missing(id, prop) }

fun <V : View> Activity.bindOptionalView(id: Int): ReadOnlyProperty<Activity, V?> =
    Lazy { activity, _ -> activity.findViewById<V>(id) }

/**
 * Before the fragment has a view, this stub throws IllegalStateException here, and the optional
 * form below gives null; kotterknife itself reads the fragment's view with a non-null assertion
 * and throws NullPointerException in both cases.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> =
    Lazy { fragment, prop -> fragment.view?.findViewById<V>(id) ?: missing(id, prop) }

fun <V : View> Fragment.bindOptionalView(id: Int): ReadOnlyProperty<Fragment, V?> =
    Lazy { fragment, _ -> fragment.view?.findViewById<V>(id) }

private fun missing(id: Int, prop: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${prop.name}' not found.")

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private object Empty
    private var value: Any? = Empty

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Empty) value = initializer(thisRef, property)
        return value as V
    }
}
