/*
 * Deletes each given feedback entry from the queue table, one delete call per entry, and reports
 * how many entries were handled.
 */
package feedback.store

import android.database.sqlite.SQLiteDatabase
import io.Feedback

// Counts the entries whose delete call did not throw.
internal class DeleteFeedbackBlock(
    private val feedback: List<Feedback>,
    private val queue: SqliteFeedbackQueue
) : Function1<SQLiteDatabase, Int> {
    override fun invoke(database: SQLiteDatabase): Int =
        feedback
            .mapNotNull { item ->
                runCatching {
                    // Rows are matched on the exact serialized text, so one call removes every
                    // duplicate row; the affected-row count is discarded, so an entry matching no
                    // row still counts.
                    database.delete(
                        "queue",
                        "feedback = ?",
                        arrayOf(item.serialize())
                    )
                }.getOrNull()?.let { item }
            }
            .count()
}
