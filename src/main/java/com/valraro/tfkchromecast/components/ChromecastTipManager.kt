/*
 * Sends a randomly picked tip string over the TripleMessageChannel about every 6 seconds while
 * casting. The session listener and the remote media client callback start and stop the loop. One
 * main-thread Handler runs a Runnable that posts itself again after each run, and mTipsRunning
 * makes sure only one such chain runs. Tips come from setTips and are read on each send, so new
 * tips take effect on the next tick.
 */
package com.valraro.tfkchromecast.components

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.valraro.tfkchromecast.callbacks.SessionManagerListenerAdapter
import com.valraro.tfkchromecast.errors.TFKChromecastException
import com.valraro.tfkchromecast.extensions.getPlayerState
import com.valraro.tfkchromecast.extensions.getRemoteMediaClient
import java.security.SecureRandom
import java.util.Date
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONException

/**
 * Internal helper class for casting Chromecast tips at regular intervals
 */
class ChromecastTipManager(castContext: CastContext, tripleMessageChannel: TripleMessageChannel) {

    /**
     * Holds a single process-wide instance; createInstance must run before getInstance, which
     * otherwise logs and throws IllegalStateException.
     */
    companion object {

        private val TAG = ChromecastTipManager::class.java.simpleName
        private const val PER_TIP_LENGTH_MILLIS = 6000L
        private var sInstance: ChromecastTipManager? = null

        /**
         * Called once at initialisation
         */
        fun createInstance(
            castContext: CastContext,
            tripleMessageChannel: TripleMessageChannel
        ): ChromecastTipManager {
            // Only the first call constructs; later calls return that same instance and ignore
            // their arguments, so the listeners are registered only once.
            sInstance ?: run {
                sInstance = ChromecastTipManager(castContext, tripleMessageChannel)
            }
            return sInstance!!
        }

        /**
         * Call this method whenever access to the ChromecastTipManager is needed
         *
         * @return an instance of ChromecastTipManager
         */
        fun getInstance(): ChromecastTipManager {
            sInstance ?: run {
                Log.e(TAG, "Should create instance via createInstance()")
                throw IllegalStateException("Should create instance via createInstance()")
            }
            return sInstance!!
        }
    }

    private var mCastContext: CastContext? = null
    private val mTips = arrayListOf<String>()
    private var mSessionManager: SessionManager? = null
    private var mTripleMessageChannel: TripleMessageChannel
    private var mCastSession: CastSession? = null
    private var mRandomInt: SecureRandom? = null
    private val mRemoteMediaClient: RemoteMediaClient?
    private var mHandler: Handler? = null
    /**
     * Only consulted when a session starts; changing it does not stop a loop that is already
     * running.
     */
    private var mPlayerIsVisible = false
    private var mTipsRunning = false

    private val mSessionManagerListener = object : SessionManagerListenerAdapter() {

        // A new session starts tips straight away unless the player is visible; the session is
        // kept only when it is a CastSession.
        override fun onSessionStarted(session: Session, sessionId: String) {
            if (session is CastSession) {
                mCastSession = session
            }
            if (!mPlayerIsVisible) {
                startSendingRandomTips()
            }
        }

        // Ending and ended both clear the session and stop the loop; the second call finds nothing
        // pending.
        override fun onSessionEnding(session: Session) {
            mCastSession = null
            stopSendingRandomTips()
        }

        override fun onSessionEnded(session: Session, error: Int) {
            mCastSession = null
            stopSendingRandomTips()
        }
    }

    private val mRemoteMediaClientListener = object : RemoteMediaClient.Callback() {

        // Tips run only while the receiver reports an idle player; any other state, or a missing
        // cast context, stops them.
        override fun onStatusUpdated() {
            val context = mCastContext
            if (context != null && context.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                startSendingRandomTips()
            } else {
                stopSendingRandomTips()
            }
        }
    }

    /**
     * Posts itself again after every run, even when sending failed, so the loop continues until
     * stopSendingRandomTips removes the pending callback.
     */
    private val mTipsRunnable = object : Runnable {
        override fun run() {
            try {
                castRandomTip()
            } catch (e: TFKChromecastException) {
                Log.e(TAG, "Could not cast random tip, " + e.message)
            }
            mHandler?.postDelayed(this, PER_TIP_LENGTH_MILLIS)
        }
    }

    //region PUBLIC_METHODS

    /**
     * Sets the array of tips that should be sent
     *
     * @param tips JSONArray
     */
    @Throws(TFKChromecastException::class)
    fun setTips(tips: JSONArray) {
        // Cleared before parsing, so a JSONException leaves only the entries copied before it;
        // each element is stored as its toString text.
        mTips.clear()
        try {
            for (i in 0 until tips.length()) {
                mTips.add(tips.get(i).toString())
            }
        } catch (e: JSONException) {
            throw TFKChromecastException(3000, e)
        }
    }

    /**
     * Sets the state of the player
     *
     * @param playerIsVisible boolean
     */
    fun setPlayerIsVisible(playerIsVisible: Boolean) {
        mPlayerIsVisible = playerIsVisible
    }

    fun stopSendingRandomTips() {
        mTipsRunning = false
        mHandler?.removeCallbacks(mTipsRunnable)
    }

    fun startSendingRandomTips() {
        // A second start while running is ignored; the first tip is posted with no delay and later
        // ones every PER_TIP_LENGTH_MILLIS.
        if (mTipsRunning) return
        mTipsRunning = true
        mHandler?.post(mTipsRunnable)
    }

    //endregion

    //region PRIVATE_METHODS

    private fun castRandomTip() {
        // Nothing is sent without a cast context, with an empty tip list, or before
        // onSessionStarted has stored a cast session.
        mCastContext ?: return
        if (mTips.isNotEmpty()) {
            if (mRandomInt == null) mRandomInt = SecureRandom()
            mRandomInt?.let { randomInt ->
                randomInt.setSeed(Date().time)
                // Example: with 3 tips and nextInt returning -7, abs gives 7 and 7 % 3 is 1, so
                // the second tip is sent.
                val index = abs(randomInt.nextInt()) % mTips.size
                mTripleMessageChannel?.let {
                    mCastSession?.let {
                        mTripleMessageChannel.sendMessage(mCastSession, mTips[index])
                    }
                }
            }
        }
    }

    //endregion

    //region CLASS_METHODS

    init {
        mHandler = Handler(Looper.getMainLooper())
        mCastContext = castContext
        mTripleMessageChannel = tripleMessageChannel

        mHandler = Handler(Looper.getMainLooper())
        mSessionManager = castContext.sessionManager
        mSessionManager?.addSessionManagerListener(mSessionManagerListener)
        // Looked up once here; if it is null at construction, player status updates never reach
        // this manager.
        mRemoteMediaClient = castContext.getRemoteMediaClient()
        mRemoteMediaClient?.registerCallback(mRemoteMediaClientListener)
    }

}
