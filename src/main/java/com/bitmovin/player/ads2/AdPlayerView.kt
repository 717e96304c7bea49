/*
 * Shows an ad player's video in a view that is visible only while an ad is playing. The
 * constructor nests a media-overlay SurfaceView inside a black AspectRatioFrameLayout, gives the
 * surface to the ad player, subscribes to its callbacks and events, and then attaches the layout
 * to the given group. Callbacks and events toggle visibility, size changes adjust the aspect
 * ratio, and release undoes the subscriptions.
 */
package com.bitmovin.player.ads2

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.bitmovin.player.ads.PlayerProxy
import com.bitmovin.player.api.event.PlayerEvent

internal class AdPlayerView(
    context: Context,
    private val adPlayer: PlayerProxy,
    adViewGroup: ViewGroup?,
    ) : AdViewGroupUpdater {
    /**
     * Starts invisible and keeps its content centered at the video's aspect ratio inside a
     * parent-filling frame.
     */
    private val aspectRatioLayout = AspectRatioFrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER)
        visibility = View.INVISIBLE
        setBackgroundColor(Color.BLACK)
    }

    private val surfaceView = SurfaceView(context).apply {
        visibility = View.INVISIBLE
        // setZOrderMediaOverlay places this surface above other surfaces in the window but still
        // behind the window itself.
        setZOrderMediaOverlay(true)
    }

    /**
     * Any time update or resume shows the view, and only the finished callback hides it.
     */
    private val listener = object : AdEventListener {
        override fun onAdTimeUpdated(time: Double) {
            updateVisibility(visible = true)
        }
        override fun onAdResumed(time: Double) {
            updateVisibility(visible = true)
        }
        override fun onAdFinished() {
            updateVisibility(visible = false)
        }
    }
    init {
        aspectRatioLayout.addView(surfaceView)

        adPlayer.setSurface(surfaceView.holder)
        adPlayer.addVideoAdPlayerCallback(listener)

        adPlayer.on(PlayerEvent.RenderFirstFrame::class, ::onAdPlayerRenderFirstFrame)
        adPlayer.on(PlayerEvent.VideoSizeChanged::class, ::onAdPlayerVideoSizeChanged)

        updateAdViewGroup(newGroup = adViewGroup)
    }

    private fun onAdPlayerRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) = updateVisibility(true)
    private fun onAdPlayerVideoSizeChanged(event: PlayerEvent.VideoSizeChanged) {
        aspectRatioLayout.setAspectRatio(event.aspectRatio)
    }

    override fun updateAdViewGroup(oldGroup: ViewGroup?, newGroup: ViewGroup?) {
        // Removing from the old group before adding to the new one matters because Android throws
        // if a view that already has a parent is added again.
        oldGroup?.also {
            it.removeView(aspectRatioLayout)
        }
        newGroup?.also {
            it.addView(aspectRatioLayout)
        }
    }

    // Visibility changes are posted so they run on the UI thread
    private fun updateVisibility(visible: Boolean) {
        aspectRatioLayout.post {
            if (visible) {
                (aspectRatioLayout.parent as? View)?.setBackgroundColor(Color.BLACK)
                aspectRatioLayout.visibility = View.VISIBLE
                surfaceView.visibility = View.VISIBLE
            } else {
                (aspectRatioLayout.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
                surfaceView.visibility = View.INVISIBLE
                aspectRatioLayout.visibility = View.INVISIBLE
            }
        }
    }

    fun release() {
        adPlayer.removeVideoAdPlayerCallback(listener)
        // Kotlin bound references to the same function on the same object compare equal, so these
        // match the handlers registered in init.
        adPlayer.off(::onAdPlayerRenderFirstFrame)
        adPlayer.off(::onAdPlayerVideoSizeChanged)

        // Detaches only the surface, so the layout itself stays in whatever group it was added to.
        aspectRatioLayout.removeAllViews()
    }
}
