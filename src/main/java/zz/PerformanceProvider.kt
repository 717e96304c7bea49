package zz

import android.os.SystemClock
import javax.inject.Inject
import timber.log.Timber

/** Measures how long the screens' loads take and logs it. */
class PerformanceProvider @Inject constructor() {

    suspend fun <T> trace(name: String, block: suspend () -> T): T {
        val start = SystemClock.elapsedRealtime()
        try {
            return block()
        } finally {
            Timber.d("%s took %d ms", name, SystemClock.elapsedRealtime() - start)
        }
    }
}
