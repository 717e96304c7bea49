package fallback

import timber.log.Timber

/** A branch the screen does not handle: it is logged and otherwise ignored. */
fun unhandledBranch() {
    Timber.w("unhandled branch")
}
