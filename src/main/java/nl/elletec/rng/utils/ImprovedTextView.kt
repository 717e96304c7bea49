/*
 * Wraps the text view's focus-change handling so that only certain API levels guard the platform
 * call; every other path calls the parent unchanged.
 */
package nl.elletec.rng.utils

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import timber.log.Timber

/**
 * Logs instead of crashing when onFocusChanged throws an IndexOutOfBoundsException on API 24-27.
 */
class ImprovedTextView: AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // The range is inclusive, so 24 and 27 are both guarded, and any exception other than
        // IndexOutOfBoundsException still propagates.
        if (Build.VERSION.SDK_INT in 24..27) {
            try {
                super.onFocusChanged(focused, direction, previouslyFocusedRect)
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
            }
        } else {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }
}
