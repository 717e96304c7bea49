/*
 * Tints the cast button's remote indicator with a colour resource that each subclass supplies,
 * before the base button receives the drawable; the tint is reapplied on each
 * setRemoteIndicatorDrawable call.
 */
package com.valraro.tfkchromecast.views

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.mediarouter.app.MediaRouteButton
import com.valraro.tfkchromecast.R

abstract class TintMediaRouteButton : MediaRouteButton {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    /**
     * Both shorter constructors fall back to the mediaRouteButtonStyle theme attribute as the
     * default style.
     */
    constructor(context: Context): this(context, null, R.attr.mediaRouteButtonStyle)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, R.attr.mediaRouteButtonStyle)

    /**
     * Colour resource id, resolved against the current theme each time a drawable is set.
     */
    protected abstract val tint: Int

    override fun setRemoteIndicatorDrawable(d: Drawable?) {
        // API 29 and later use BlendModeColorFilter, and older versions use the PorterDuff
        // overload; both use SRC_ATOP.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            d?.colorFilter = BlendModeColorFilter(
                resources.getColor(tint, context.theme), BlendMode.SRC_ATOP
            )
        } else {
            d?.setColorFilter(ContextCompat.getColor(context, tint), PorterDuff.Mode.SRC_ATOP)
        }
        // A null drawable skips tinting and is still passed to the base class.
        super.setRemoteIndicatorDrawable(d)
    }
}
