/*
 * A ConstraintLayout inflates the progress-controls layout and mirrors player progress into a seek
 * bar, two time texts and a thumbnail preview (bif). setPlayer registers a progress listener that
 * moves the seek bar and time texts unless the user is seeking, plus a state listener that
 * switches the controls into ad mode. A seek begins with startSeeking on touch or key down, moves
 * the preview with the thumb, and ends with stopSeeking, which hides the preview and seeks the
 * player to the seek bar progress. The time updater is picked from the media type reported by a
 * TFKExoController, or otherwise from the content type.
 */
package nl.elletec.videoplayer.ui

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout

import app.bif.DurationTimeDisplay
import app.bif.LiveTimeDisplay
import app.bif.TimeListener
import app.player.Coordinates
import app.player.HasPosition
import app.player.PlayerAware
import app.player.R

import com.valraro.tfkplayer.common.PlayerState
import com.valraro.tfkplayer.exo.TFKExoController
import com.valraro.tfkplayer.exo.TFKExoMediaType
import com.valraro.tfkplayer.exo.TFKExoPlayer
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer

import player.ContentTypeListener
import player.Player2

import content.AdContent
import media.Content2
import nl.elletec.videoplayer.content.LiveContent

import kotlin.math.min

/**
 * Video progress controls (progress seek bar) for the native video player. It currently holds
 *
 * - progress seek bar
 * - time left text
 * - time right text, and
 * - fullscreen button
 */
class VideoProgressControlsView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), PlayerAware, HasPosition {
    companion object {
        /**
         * Media rewind and fast-forward always count as seek keys; isSeekKey adds D-pad left and
         * right only when keypad seeking is allowed and the seek bar has focus.
         */
        private val seekKeyCodes = listOf(
            KeyEvent.KEYCODE_MEDIA_REWIND,
            KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
        )
    }

    // These views are resolved lazily because they exist only after the layout is inflated in
    // init, so no view may be touched before that inflate call.
    private val seekBar by lazy { findViewById<RtlSeekBar>(R.id.seek_bar) }
    private val fullscreen by lazy { findViewById<CheckBox>(R.id.fullscreen) }
    private val leftText by lazy { findViewById<DurationTextView>(R.id.left_text) }
    private val rightText by lazy { findViewById<DurationTextView>(R.id.right_text) }
    private val bif by lazy { findViewById<BifView>(R.id.bif) }
    private val pip by lazy { findViewById<Button>(R.id.pip) }

    private var player: Player2? = null
    // True between startSeeking and stopSeeking; while set, progress callbacks leave the seek bar
    // alone and setupSeekVisibility keeps the preview visible.
    private var seeking = false
    // Null until a media type or content type arrives; the safe calls on it do nothing before
    // then.
    private var updater: TimeListener? = null
    // setPlayingAds compares against this so views are only changed when the ad state actually
    // flips.
    private var playingAds = false
    override fun getPosition() = Coordinates(2, 1)

    init {
        View.inflate(context, R.layout.video_progress_controls, this)
        // At runtime the view starts hidden; the progress listener in setPlayer makes it visible
        // once a positive duration arrives.
        if (!isInEditMode) {
            visibility = View.GONE
        }
        bif.visibility = View.INVISIBLE
        setBifData(null)
    }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // VibrationEffect needs API 26; older devices use the deprecated vibrate(long), hence the
        // suppression. Both give a 25 ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(25)
        }
    }

    private fun updateBifPosition(seekBar: SeekBar) {
        // Calculate where to position bif
        val width = seekBar.thumb.bounds.centerX() - seekBar.thumb.bounds.width() / 2

        val params = bif.layoutParams as LayoutParams
        // Centers the preview over that edge and clamps it inside this view: seekBar.left 0,
        // padding 16, edge 280 and preview width 200 give 16 + 280 - 100 = 196.
        params.setMargins(
            (seekBar.left + seekBar.paddingLeft + width - bif.width / 2)
                .coerceAtLeast(0).coerceAtMost(this.width - bif.width),
            params.topMargin,
            params.rightMargin,
            params.bottomMargin
        )
        // Reassigning the params and requesting layout makes the new margin take effect.
        bif.layoutParams = params
        bif.requestLayout()
    }

    private fun updateBifForProgress(seekBar: SeekBar, progress: Int) {
        // The updater receives max and progress so the preview timestamp matches the thumb.
        updater?.updateBifTimestamp(seekBar.max, progress)
        updateBifPosition(seekBar)
    }

    private fun onRightTextClick(view: View) {
        // Jumps to seekBar.max, the last duration reported by the progress listener; the listener
        // is only attached for non-static playback.
        player?.setPosition(seekBar.max.toLong())
    }

    private fun setPlayingAds(ads: Boolean) {
        if (playingAds != ads) {
            playingAds = ads
            // Time texts are hidden during ads or for non-seekable media; during ads the seek bar
            // stays visible but disabled, and outside ads it is hidden when not seekable.
            val showDuration = if (ads || !mediaType.isSeekable) {
                View.GONE
            } else {
                View.VISIBLE
            }
            leftText.visibility = showDuration
            rightText.visibility = showDuration
            seekBar.isEnabled = !ads
            seekBar.visibility = if (ads || mediaType.isSeekable) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun setupDurationUpdater(mediaType: TFKExoMediaType) {
        // Static means neither dynamic nor live; static media gets DurationTimeDisplay and no
        // click on the right text.
        val isStatic = !mediaType.isDynamic && !mediaType.isLive
        setupClickListener(isStatic)
        updater = if (isStatic) {
            DurationTimeDisplay(bif, rightText)
        } else {
            LiveTimeDisplay(bif, rightText)
        }
    }

    private fun setupSeekVisibility(mediaType: TFKExoMediaType) {
        val visibility = if (mediaType.isSeekable) View.VISIBLE else View.GONE
        listOf<View>(seekBar, leftText, rightText, bif).forEach {
            // The preview is excluded so it stays invisible unless a seek is in progress.
            it.visibility = if (it === bif && !seeking) View.INVISIBLE else visibility
        }
    }

    fun onPlaybackProgress(progress: Int, fromUser: Boolean) {
        // Programmatic progress from the player listener arrives with fromUser false and is
        // ignored here.
        if (fromUser) {
            // Either we've hit the end of the seekbar (hence add haptic feedback) or we are fast-forwarding
            // or rewinding
            if (progress == 0 || progress == seekBar.max) {
                vibrate()
            }
            updateBifForProgress(seekBar, progress)
        }
    }

    fun onKeyEvent(event: KeyEvent?) {
        // The seek bar is disabled during ads, so key seeking is blocked then.
        if (!seekBar.isEnabled) return

        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Every ACTION_DOWN, including repeats and keys not matched below, starts a seek,
                // and the matching ACTION_UP commits it.
                startSeeking(seekBar = seekBar)
                // One step is a minute of the duration
                val minuteValue: Int = 60000
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT,
                    KeyEvent.KEYCODE_MEDIA_REWIND -> {
                        // ProgressBar clamps to 0..max, so with progress 30000 one step left lands
                        // on 0, not -30000.
                        seekBar.incrementProgressBy(-minuteValue)
                        updateBifForProgress(seekBar, seekBar.progress)
                    }

                    KeyEvent.KEYCODE_DPAD_RIGHT,
                    KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                        seekBar.incrementProgressBy(+minuteValue)
                        updateBifForProgress(seekBar, seekBar.progress)
                    }
                }
            }
            if (event.action == KeyEvent.ACTION_UP) {
                stopSeeking(seekBar = seekBar)
            }
        }
    }

    // Seek-key test: the media keys, plus D-pad left/right under the conditions noted at
    // seekKeyCodes.
    fun isSeekKey(keyCode: Int, canSeekOnKeypad: Boolean): Boolean = seekKeyCodes.contains(keyCode) ||
        (canSeekOnKeypad && seekBar.isFocused && listOf(
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_LEFT
        ).contains(keyCode))

    fun startSeeking(seekBar: SeekBar) {
        seeking = true
        bif.visibility = View.VISIBLE
        updateBifPosition(seekBar)
    }

    fun stopSeeking(seekBar: SeekBar) {
        seeking = false
        bif.clearTimestamp()
        bif.visibility = View.INVISIBLE
        // The player seeks to whatever the seek bar shows; clearing seeking first lets the next
        // progress callback update the bar again.
        player?.seek(seekBar.progress.toLong())
    }

    // Just an alternative version of setOnCheckedChangeListener, but null is allowed
    fun setOnFullscreenCheckedListener(listener: CompoundButton.OnCheckedChangeListener?) {
        fullscreen.setOnCheckedChangeListener(listener)
        // The button is only shown while a listener is set.
        fullscreen.visibility = if (listener != null) View.VISIBLE else View.GONE
    }

    fun setOnPipCheckedListener(listener: OnClickListener?) {
        pip.setOnClickListener(listener)
        pip.visibility = if (null != listener) View.VISIBLE else View.GONE
    }

    override fun setPlayer(player: Player2) {
        this.player = player
        // Cue points refresh on every progress update; a Bitmovin controller gets an empty list
        // while an ad plays, and otherwise both types use adInfo when present.
        player.controller.addProgressListener { controller, progress ->
            when (controller) {
                is TFKBitmovinPlayer -> {
                    if (controller.playingAd) {
                        seekBar.setCuePoints(emptyList(), progress.duration)
                    } else {
                        controller.adInfo?.let {
                            seekBar.setCuePoints(it.cuePoints, progress.duration)
                        }
                    }
                }
                is TFKExoPlayer -> {
                    controller.adInfo?.let {
                        seekBar.setCuePoints(it.cuePoints, progress.duration)
                    }
                }
            }
            // Skipped while seeking so the user's thumb isn't overwritten. Negative positions
            // become 0 and a duration of 0 or less changes nothing, leaving the view hidden.
            if (!seeking) {
                val position: Long = progress.position.coerceAtLeast(0L)
                if (progress.duration > 0L) {
                    seekBar.max = progress.duration.toInt()
                    seekBar.progress = position.toInt()
                    leftText.setDuration(position)
                    // visibleDuration caps position at the duration: duration 120000 and position
                    // 125000 give 120000.
                    updater?.updateDuration(
                        maxDuration = progress.duration,
                        visibleDuration = min(a = progress.duration, b = position)
                    )
                    visibility = View.VISIBLE
                }
            }
        }
        player.controller.observeState { controller, state ->
            if (controller is TFKExoPlayer || controller is TFKBitmovinPlayer) {
                setPlayingAds(
                    when (state) {
                        PlayerState.AD_START,
                        PlayerState.AD_PLAY,
                        PlayerState.AD_PAUSE,
                        PlayerState.AD_END -> true

                        else -> false
                    }
                )
            }
        }

        // Support different initiation per player implementation
        val controller = player.controller
        // A TFKExoController reports a media type; every other controller falls back to the
        // content type.
        if (controller is TFKExoController) {
            setupUiOnMediaType(controller)
        } else {
            setupUiOnContentType(player)
        }
    }

    // Defaults to seekable until the media type listener replaces it; setPlayingAds reads it.
    private var mediaType = TFKExoMediaType(isSeekable = true)

    private fun setupClickListener(isStatic: Boolean) {
        rightText.setOnClickListener(
            if (isStatic) {
                null
            } else {
                OnClickListener(::onRightTextClick)
            }
        )
    }

    private fun setupUiOnContentType(player: Player2) {
        player.type(object : ContentTypeListener {
            override fun onContentType(
                content: Content2,
                duration: Long
            ) {
                updater = if (content is LiveContent) {
                    LiveTimeDisplay(bif, rightText)
                } else {
                    DurationTimeDisplay(bif, rightText)
                }
                // We make it clickable if it's not static playback
                setupClickListener(content !is LiveContent)
            }
        })
    }

    private fun setupUiOnMediaType(controller: TFKExoController) {
        controller.addMediaTypeListener { _, mediaType ->
            this.mediaType = mediaType
            setupDurationUpdater(mediaType)
            setupSeekVisibility(mediaType)
        }
    }

    fun setBifData(data: ByteArray?) = bif.setBifData(data)

    fun setFullScreenButtonChecked(checked: Boolean) {
        fullscreen.isChecked = checked
    }

    fun setSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        seekBar.setOnSeekBarChangeListener(listener)
    }
}
