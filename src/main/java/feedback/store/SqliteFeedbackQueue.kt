/*
 * Implements FeedbackQueue over one SQLiteDatabase by passing QueryAllFeedback or a
 * DeleteFeedbackBlock to executeAsFlow, so each result arrives as a Flow.
 */
package feedback.store

import android.database.sqlite.SQLiteDatabase
import io.Feedback
import kotlinx.coroutines.flow.Flow
import sqlite.executeAsFlow

internal class SqliteFeedbackQueue(private val db: SQLiteDatabase) : FeedbackQueue {

    override fun getAll(): Flow<List<Feedback>> = db.executeAsFlow(QueryAllFeedback)

    override fun deleteFeedback(listFeedback: List<Feedback>): Flow<Int> =
        db.executeAsFlow(DeleteFeedbackBlock(listFeedback, this))
}
