/*
 * Background worker that deletes read-state rows older than a day-based cutoff. Any SQLException
 * ends the run as a failure rather than a retry.
 */
package nl.elletec.rng.data.local

import android.content.Context
import android.database.SQLException
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class CleanReadStateWork(appContext: Context, params: WorkerParameters, private val database: AppDatabase) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val nowMilis = LocalDate.now().toEpochDay()
        // The cutoff is the start of the epoch day 30 days back, in milliseconds: epoch day 19000
        // gives 18970 × 86,400,000.
        val threeMontsAgo = TimeUnit.DAYS.toMillis(nowMilis - 30)
        return try {
            database.readStateDao().deleteBefore(threeMontsAgo)
            Result.success()
        } catch (e: SQLException) {
            Result.failure()
        }
    }

    companion object
}
