/*
 * Adapts the generic session callbacks to CastSession ones: each generic override casts the
 * session to CastSession and forwards to the open overload of the same name, which does nothing
 * unless a subclass overrides it. Only onSessionStarted stays abstract and receives the plain
 * Session, so subclasses must implement it and cast it themselves if needed.
 */
package com.bitmovin.player.cast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

internal abstract class CastSessionListener : SessionManagerListener<Session> {
    /**
     * The generic overrides reach these overloads because the argument is cast to CastSession
     * first, which picks the more specific signature.
     */
    open fun onSessionEnded(castSession: CastSession, error: Int) {}

    open fun onSessionEnding(castSession: CastSession) {}

    open fun onSessionResumeFailed(castSession: CastSession, error: Int) {}

    open fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {}

    open fun onSessionResuming(castSession: CastSession, sessionId: String) {}

    abstract override fun onSessionStarted(session: Session, sessionId: String)

    open fun onSessionStarting(castSession: CastSession) {}

    open fun onSessionStartFailed(castSession: CastSession, error: Int) {}

    open fun onSessionSuspended(castSession: CastSession, reason: Int) {}

    /**
     * The cast throws ClassCastException if a session that is not a CastSession arrives, so this
     * listener expects Cast sessions only.
     */
    override fun onSessionEnded(session: Session, error: Int) {
        onSessionEnded(session as CastSession, error)
    }

    override fun onSessionEnding(session: Session) {
        onSessionEnding(session as CastSession)
    }

    override fun onSessionResumeFailed(session: Session, error: Int) {
        onSessionResumeFailed(session as CastSession, error)
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        onSessionResumed(session as CastSession, wasSuspended)
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        onSessionResuming(session as CastSession, sessionId)
    }

    override fun onSessionStartFailed(session: Session, error: Int) {
        onSessionStartFailed(session as CastSession, error)
    }

    override fun onSessionStarting(session: Session) {
        onSessionStarting(session as CastSession)
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        onSessionSuspended(session as CastSession, reason)
    }
}
