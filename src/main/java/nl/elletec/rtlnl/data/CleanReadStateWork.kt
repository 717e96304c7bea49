/*
 * Deletes read states older than thirty days through the read-state DAO, and maps a completed
 * delete and an SQLException to different worker results.
 */
package nl.elletec.rtlnl.data

import android.content.Context
import android.database.SQLException
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import java.time.LocalDate
import java.util.concurrent.TimeUnit

class CleanReadStateWork(appContext: Context, params: WorkerParameters, val database: AppDatabase) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): ListenableWorker.Result {
        // Remove read states older than thirty days
        val thirtyDaysEpochMillis =
            TimeUnit.DAYS.toMillis(LocalDate.now().toEpochDay() - 30)

        return try {
            // The cutoff is UTC midnight thirty days back: epoch day 20000 gives 19970 ×
            // 86,400,000 = 1,725,408,000,000 ms.
            database.readStateDao().deleteOlderThan(thirtyDaysEpochMillis)
            ListenableWorker.Result.c()
        } catch (exception: SQLException) {
            ListenableWorker.Result.a()
        }
    }

    companion object
}
