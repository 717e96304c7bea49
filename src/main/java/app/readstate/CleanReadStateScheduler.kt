/*
 * Registers a weekly background job that runs CleanReadStateWork only when the battery is not low
 * and, from API 23 on, while the device is idle. WorkManager holds it under one fixed unique name.
 */
package app.readstate

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import nl.elletec.rng.data.local.CleanReadStateWork
import java.util.concurrent.TimeUnit

class CleanReadStateScheduler(private val context: Context) {

    fun schedule() {
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .apply {
                // The device-idle constraint exists only from API 23 (M), so older devices get
                // just the battery condition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setRequiresDeviceIdle(true)
                }
            }
            .build()

        val repeatingRequest = PeriodicWorkRequestBuilder<CleanReadStateWork>(
            repeatInterval = 7,
            repeatIntervalTimeUnit = TimeUnit.DAYS
        )
            .setConstraints(constraints)
            .build()

        // KEEP leaves an already enqueued job with this name untouched, so calling schedule on
        // every start does not restart the seven-day period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "cleanReadStateTask",
            ExistingPeriodicWorkPolicy.KEEP,
            repeatingRequest
        )
    }
}
