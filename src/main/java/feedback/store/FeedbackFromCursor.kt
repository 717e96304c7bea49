/*
 * Rebuilds Feedback from the text in column 0 of the current cursor row.
 */
package feedback.store

import android.database.Cursor
import io.Feedback

internal object FeedbackFromCursor : Function1<Cursor, Feedback> {
    override fun invoke(cursor: Cursor): Feedback =
        Feedback.deserialize(cursor.getString(0))
}
