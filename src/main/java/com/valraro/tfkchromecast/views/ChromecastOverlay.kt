/*
 * Shows cast connection and playback state on top of other content, and stays hidden until a cast
 * session event or a state call makes it visible. At construction it inflates its child views,
 * waits if needed for the Play Services check, and then registers a session listener with the
 * shared CastContext's SessionManager and a callback on the current RemoteMediaClient. Session
 * events call setConnecting or hide. Media status and metadata events go through
 * handleStatusUpdate, which maps the player state to one of the public display states. Each
 * display state sets the title, device text, icon or progress visibility and the optional
 * background image. remove() detaches both listeners and drops the CastContext.
 */
package com.valraro.tfkchromecast.views

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.tasks.OnCompleteListener
import com.valraro.tfkchromecast.R
import com.valraro.tfkchromecast.callbacks.SessionManagerListenerAdapter
import com.valraro.tfkchromecast.extensions.deviceName
import com.valraro.tfkchromecast.extensions.getMetadataString
import com.valraro.tfkchromecast.extensions.idleReason
import com.valraro.tfkchromecast.extensions.image
import com.valraro.tfkchromecast.extensions.isGooglePlayServicesUpToDate
import com.valraro.tfkchromecast.extensions.playerState
import com.valraro.tfkchromecast.extensions.remoteMediaClient

open class ChromecastOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced whenever a session starts or resumes. The callback is unregistered from the old
     * client first, so mRemoteMediaClientListener is registered on only one client at a time.
     */
    protected var mRemoteMediaClient: RemoteMediaClient? = null
    protected var mSessionManager: SessionManager? = null
    protected var mSessionManagerListener: SessionManagerListenerAdapter? = null
    protected var mRemoteMediaClientListener: RemoteMediaClient.Callback? = null
    protected var mCastContext: CastContext? = null
    protected var mBackgroundImageView: ImageView? = null
    protected var mTitle: TextView? = null
    protected var mName: TextView? = null
    protected var mProgress: ProgressBar? = null
    protected var mIcon: ImageView? = null
    protected var mDrawableFrame: FrameLayout? = null
    protected var mConnectingDrawable: Drawable? = null
    protected var mConnectedDrawable: Drawable? = null
    protected var mPlayDrawable: Drawable? = null
    /**
     * Only setCasting(String) sets this to true, and every other state and hide() clear it.
     * updateMediaTitle reads it to decide whether a new title may be shown.
     */
    protected var mMediaTitleIsShowing: Boolean = false
    /**
     * Set by either setBackgroundImage overload and never cleared, so after that call
     * updateBackgroundImage stops loading the cast media image.
     */
    protected var mUseCustomBackgroundImage: Boolean = false
    /**
     * When false, every display state hides the background image view instead of showing and
     * refreshing it.
     */
    protected var mUseBackgroundImage: Boolean = true

    /**
     * The properties above are declared before this block, so they are already initialized and do
     * not overwrite what init() assigns.
     */
    init {
        init()
    }

    protected fun init() {
        // The overlay starts hidden. Only the state methods make it visible.
        visibility = View.GONE
        initViews()
        mMediaTitleIsShowing = false
        initChromecast()
        setDefaultDrawables()
    }

    protected fun initViews() {
        inflate(context, R.layout.chromecast_overlay, this)
        mBackgroundImageView = findViewById(R.id.background_image_view)
        mDrawableFrame = findViewById(R.id.drawable_frame)
        mIcon = findViewById(R.id.icon)
        mProgress = findViewById(R.id.progress)
        mTitle = findViewById(R.id.title)
        mName = findViewById(R.id.name)
    }

    protected fun initChromecast() {
        // The Play Services check needs an Activity. Any other context sets up casting directly.
        if (context is Activity) {
            // When Play Services still needs updating, casting is set up once that check completes
            if ((context as Activity).isGooglePlayServicesUpToDate(OnCompleteListener<Void> {
                        // If the update does not succeed, casting is never set up, so mCastContext
                        // stays null and handleStatusUpdate matches no state.
                        if (it.isSuccessful) {
                            initChromecastAfterPlayServicesCheck()
                        }
                    })) {
                initChromecastAfterPlayServicesCheck()
            }
        } else {
            initChromecastAfterPlayServicesCheck()
        }
    }

    /**
     * The listeners must exist before they are registered, because registration dereferences them
     * with !!.
     */
    protected fun initChromecastAfterPlayServicesCheck() {
        createSessionManagerListener()
        createRemoteMediaClientListener()
        mCastContext = CastContext.getSharedInstance(context)
        mSessionManager = mCastContext?.sessionManager
        mSessionManager?.addSessionManagerListener(mSessionManagerListener!!)
        // Picks up the client of a session that may already be running, so status callbacks arrive
        // without waiting for onSessionStarted.
        mRemoteMediaClient = mCastContext?.remoteMediaClient
        mRemoteMediaClient?.registerCallback(mRemoteMediaClientListener!!)
    }

    protected fun createSessionManagerListener() {
        mSessionManagerListener = object : SessionManagerListenerAdapter() {
            override fun onSessionStarting(session: Session) {
                setConnecting()
            }

            override fun onSessionStarted(session: Session, sessionId: String) {
                // A new session brings a new client, so the callback is moved off the old one to
                // avoid duplicate status updates.
                if (mRemoteMediaClient != null) {
                    mRemoteMediaClient?.unregisterCallback(mRemoteMediaClientListener!!)
                    mRemoteMediaClient = null
                }
                mRemoteMediaClient = mCastContext?.remoteMediaClient
                mRemoteMediaClient?.registerCallback(mRemoteMediaClientListener!!)
            }

            override fun onSessionStartFailed(session: Session, error: Int) {
                hide()
            }

            override fun onSessionSuspended(session: Session, error: Int) {
                hide()
            }

            override fun onSessionResuming(session: Session, sessionId: String) {
                setConnecting()
            }

            override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
                mRemoteMediaClient?.unregisterCallback(mRemoteMediaClientListener!!)
                mRemoteMediaClient = mCastContext?.remoteMediaClient
                mRemoteMediaClient?.registerCallback(mRemoteMediaClientListener!!)
                // Called directly so the overlay moves out of the connecting state set by
                // onSessionResuming and shows the current player state.
                handleStatusUpdate()
            }

            override fun onSessionResumeFailed(session: Session, error: Int) {
                hide()
            }

            override fun onSessionEnding(session: Session) {
                hide()
            }
        }
    }

    protected fun createRemoteMediaClientListener() {
        mRemoteMediaClientListener = object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                handleStatusUpdate()
            }

            override fun onMetadataUpdated() {
                handleStatusUpdate()
            }

            // Queue changes are ignored. Only status and metadata changes refresh the overlay.
            override fun onQueueStatusUpdated() {}
        }
    }

    /**
     * Mapping: BUFFERING gives setBuffering, PLAYING or PAUSED gives setCasting, IDLE with reason
     * FINISHED gives setEnded, and IDLE with any other reason gives setBuffering. Any other value,
     * including null when mCastContext is null, leaves the display unchanged. For example, a
     * paused stream calls setCasting, which changes the view only if a title exists.
     */
    protected fun handleStatusUpdate() {
        val playerState = mCastContext?.playerState
        if (playerState == MediaStatus.PLAYER_STATE_BUFFERING) {
            setBuffering()
        } else if (playerState == MediaStatus.PLAYER_STATE_PLAYING || playerState == MediaStatus.PLAYER_STATE_PAUSED) {
            setCasting()
        } else if (playerState == MediaStatus.PLAYER_STATE_IDLE) {
            if (mCastContext?.idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                setEnded()
            } else {
                setBuffering()
            }
        }
    }

    /**
     * Runs last in init(). The setters below replace these drawables, but the new ones appear only
     * at the next state call that sets the icon.
     */
    protected fun setDefaultDrawables() {
        mConnectingDrawable = ContextCompat.getDrawable(context, R.drawable.mr_button_connecting_dark)
        mConnectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_mr_button_connected_22_dark)
        mPlayDrawable = ContextCompat.getDrawable(context, R.drawable.tc_ic_play_arrow_white_36dp)
    }

    /**
     * Takes effect at the next state call. The current background visibility is not changed here.
     */
    fun useBackgroundImage(useBackgroundImage: Boolean = true) {
        mUseBackgroundImage = useBackgroundImage
    }

    /**
     * Shows the image right away and marks it custom, so later states keep it instead of loading
     * the cast media image.
     */
    fun setBackgroundImage(drawable: Drawable) {
        mBackgroundImageView?.setImageDrawable(drawable)
        mUseCustomBackgroundImage = true
    }

    fun setBackgroundImage(bitmap: Bitmap) {
        mBackgroundImageView?.setImageBitmap(bitmap)
        mUseCustomBackgroundImage = true
    }

    fun setProgressDrawable(drawable: Drawable) {
        mProgress?.progressDrawable = drawable
    }

    fun setConnectingDrawable(drawable: Drawable) {
        mConnectingDrawable = drawable
    }

    fun setConnectedDrawable(drawable: Drawable) {
        mConnectedDrawable = drawable
    }

    fun setPlayDrawable(drawable: Drawable) {
        mPlayDrawable = drawable
    }

    /**
     * Shows the bare device name, while the other casting states format it into a string resource.
     */
    fun setConnecting() {
        mIcon?.setImageDrawable(mConnectingDrawable)
        mTitle?.setText(R.string.tc_overlay_connecting)
        mName?.text = mCastContext?.deviceName
        mProgress?.visibility = View.GONE
        mIcon?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        mMediaTitleIsShowing = false
        if (mUseBackgroundImage) {
            mBackgroundImageView?.visibility = View.VISIBLE
            updateBackgroundImage()
        } else {
            mBackgroundImageView?.visibility = View.GONE
        }
    }

    fun setBuffering() {
        mTitle?.setText(R.string.tc_overlay_buffering)
        mName?.text = String.format(context.getString(R.string.tc_overlay_casting_to), mCastContext?.deviceName)
        mIcon?.visibility = View.GONE
        mProgress?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        mMediaTitleIsShowing = false
        if (mUseBackgroundImage) {
            mBackgroundImageView?.visibility = View.VISIBLE
            updateBackgroundImage()
        } else {
            mBackgroundImageView?.visibility = View.GONE
        }
    }

    fun setCasting() {
        // If the metadata has no title string, nothing changes and the overlay keeps its previous
        // state.
        mCastContext?.getMetadataString("com.google.android.gms.cast.metadata.TITLE")?.let {
            setCasting(it)
        }
    }

    /**
     * The only state that marks the media title as showing, which makes later updateMediaTitle
     * calls replace it.
     */
    fun setCasting(mediaTitle: String) {
        mIcon?.setImageDrawable(mConnectedDrawable)
        mTitle?.text = mediaTitle
        mName?.text = String.format(context.getString(R.string.tc_overlay_casting_to), mCastContext?.deviceName)
        mProgress?.visibility = View.GONE
        mIcon?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        mMediaTitleIsShowing = true
        if (mUseBackgroundImage) {
            mBackgroundImageView?.visibility = View.VISIBLE
            updateBackgroundImage()
        } else {
            mBackgroundImageView?.visibility = View.GONE
        }
    }

    /**
     * The icon drawable is not set here, so the icon from the previous state stays visible.
     */
    fun setEnded() {
        mTitle?.text = ""
        mName?.text = String.format(context.getString(R.string.tc_overlay_connected_to), mCastContext?.deviceName)
        mIcon?.visibility = View.VISIBLE
        mProgress?.visibility = View.GONE
        visibility = View.VISIBLE
        mMediaTitleIsShowing = false
        if (mUseBackgroundImage) {
            mBackgroundImageView?.visibility = View.VISIBLE
            updateBackgroundImage()
        } else {
            mBackgroundImageView?.visibility = View.GONE
        }
    }

    /**
     * The device text and icon drawable are left as the previous state set them, and only the
     * title changes.
     */
    fun setNotAllowedToPlayOnChromecast() {
        mIcon?.visibility = View.GONE
        mProgress?.visibility = View.GONE
        mTitle?.text = context.getString(R.string.tc_overlay_casting_not_allowed)
        visibility = View.VISIBLE
        mMediaTitleIsShowing = false
        if (mUseBackgroundImage) {
            mBackgroundImageView?.visibility = View.VISIBLE
            updateBackgroundImage()
        } else {
            mBackgroundImageView?.visibility = View.GONE
        }
    }

    /**
     * Clears the device text and shows the play drawable as the icon.
     */
    fun setOtherMediaIsCasting() {
        mIcon?.setImageDrawable(mPlayDrawable)
        mTitle?.setText(R.string.tc_overlay_other_media_casting)
        mName?.text = ""
        mProgress?.visibility = View.GONE
        mIcon?.visibility = View.VISIBLE
        visibility = View.VISIBLE
        mMediaTitleIsShowing = false
        if (mUseBackgroundImage) {
            mBackgroundImageView?.visibility = View.VISIBLE
            updateBackgroundImage()
        } else {
            mBackgroundImageView?.visibility = View.GONE
        }
    }

    /**
     * Listeners stay registered, so the next session or status event can show the overlay again.
     */
    fun hide() {
        visibility = View.GONE
        mMediaTitleIsShowing = false
    }

    /**
     * Once mCastContext is cleared, handleStatusUpdate reads a null player state and matches no
     * branch.
     */
    fun remove() {
        hide()
        mSessionManager?.removeSessionManagerListener(mSessionManagerListener!!)
        mRemoteMediaClient?.unregisterCallback(mRemoteMediaClientListener!!)
        mCastContext = null
    }

    /**
     * Re-reads the player state on demand, for example after drawables or background settings have
     * changed.
     */
    fun update() {
        handleStatusUpdate()
    }

    /**
     * Ignored unless setCasting(String) was the last state shown, so a title passed during
     * buffering or connecting is dropped.
     */
    fun updateMediaTitle(mediaTitle: String) {
        if (mMediaTitleIsShowing) {
            setCasting(mediaTitle)
        }
    }

    /**
     * Reloads the cast media image with Glide on every state change unless a custom background was
     * set.
     */
    protected fun updateBackgroundImage() {
        if (!mUseCustomBackgroundImage) {
            mBackgroundImageView?.let {
                Glide.with(context).load(mCastContext?.image).into(it)
            }
        }
    }

}
