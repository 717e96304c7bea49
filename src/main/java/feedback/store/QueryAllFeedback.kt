/*
 * Loads every feedback row from the queue table as a list of deserialized Feedback.
 */
package feedback.store

import android.database.sqlite.SQLiteDatabase
import io.Feedback

internal object QueryAllFeedback : Function1<SQLiteDatabase, List<Feedback>> {
    /**
     * toList runs inside use, so all rows are read before the cursor is closed.
     */
    override fun invoke(database: SQLiteDatabase): List<Feedback> =
        database.rawQuery("SELECT feedback FROM queue", null)
            .use { cursor ->
                generateSequence(CursorAdvance(cursor))
                    .map(FeedbackFromCursor)
                    .toList()
            }
}
