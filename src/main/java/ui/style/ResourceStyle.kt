/*
 * Supplies style attributes by resolving the requested attribute ids against one fixed style
 * resource; it always reports itself enabled.
 */
package ui.style

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StyleRes
import styling.StyleAttributes
import styling.TypedStyleAttributes

internal data class ResourceStyle(
    @StyleRes val styleRes: Int,
    private var name: String? = null,
) : StyleProvider {
    override val isEnabled: Boolean = true

    private val isAvailable: Boolean = true

    @SuppressLint("Recycle")
    override fun obtainAttributes(context: Context, attrs: IntArray): StyleAttributes {
        // The TypedArray is not recycled here but handed on to TypedStyleAttributes, which is why
        // the Recycle lint check is suppressed.
        val array = context.obtainStyledAttributes(styleRes, attrs)
        return TypedStyleAttributes(context, array)
    }
}
