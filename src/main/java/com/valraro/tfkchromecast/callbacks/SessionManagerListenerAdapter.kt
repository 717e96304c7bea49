/*
 * Gives every SessionManagerListener callback an empty body, so a subclass such as an anonymous
 * object overrides only the session events it needs and the rest are silently ignored. It is typed
 * to the base Session, so overrides receive any session kind and must check for CastSession
 * themselves.
 */
package com.valraro.tfkchromecast.callbacks

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * This class provides a default implementation for the SessionManagerListener interface
 */
open class SessionManagerListenerAdapter : SessionManagerListener<Session> {

    override fun onSessionStarting(session: Session) {}

    override fun onSessionStarted(session: Session, sessionId: String) {}

    override fun onSessionStartFailed(session: Session, error: Int) {}

    override fun onSessionEnding(session: Session) {}

    override fun onSessionEnded(session: Session, error: Int) {}

    override fun onSessionResuming(session: Session, sessionId: String) {}

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {}

    override fun onSessionResumeFailed(session: Session, error: Int) {}

    override fun onSessionSuspended(session: Session, error: Int) {}

}
