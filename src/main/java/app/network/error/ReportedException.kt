/*
 * Wraps a throwable as the cause of an Exception, in one of three reporting kinds;
 * VersionedThrowable also keeps an app version.
 */
package app.network.error

sealed class ReportedException(
    e: Throwable,
): Exception(e) {

    class VersionedThrowable(
        t: Throwable,
        private val appVersion: Any,
    ): ReportedException(t)

    class CrashWrapper(
        t: Throwable,
    ): ReportedException(t)

    class ThrowableWrapper(
        t: Throwable,
    ): ReportedException(t)
}
