/*
 * Logs, at error level, any failure from launching a billing flow.
 */
package nl.elletec.rng.intro.premium

internal object LaunchFlowErrorLogger: (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        timber.log.Timber.e("Billing - Error launching flow: $p1")
    }
}
