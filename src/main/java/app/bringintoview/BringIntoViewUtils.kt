/*
 * Builds a BringIntoViewRequester for an i_2 receiver that offsets a child's bounds by its
 * position, converts them to an Android Rect and asks the hosting View to show that rectangle,
 * with immediate set to false.
 */
package app.bringintoview

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.platform.l0_2
import e2.h_2
import s2.s_2
import s2.t_2
import u2.i_2
import u2.j_2

fun i_2.createBringIntoViewRequester(): BringIntoViewRequester {
    return object : BringIntoViewRequester{
        override suspend fun bringChildIntoView(childCoordinates: s_2, boundsProvider: () -> h_2?) {
            val androidComposeView: View = j_2.a(this@createBringIntoViewRequester, l0_2.k())
            // Child bounds moved by the child's position, asked to be shown on screen by the hosting view
            val offset = t_2.e(childCoordinates)
            val bounds = boundsProvider()?.r(offset)
            // When the provider gives no bounds, nothing is requested.
            if (bounds != null) {
                androidComposeView.requestRectangleOnScreen(bounds.toAndroidRect(), false)
            }
        }
    }
}

private fun h_2.toAndroidRect(): Rect {
    // Rect takes left, top, right, bottom; toInt drops any fractional part.
    return Rect(i().toInt(), l().toInt(), j().toInt(), e().toInt())
}
