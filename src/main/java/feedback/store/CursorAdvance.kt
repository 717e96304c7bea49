package feedback.store

import android.database.Cursor

// Yields the cursor while rows remain, then null to end the sequence.
internal class CursorAdvance(private val cursor: Cursor) : Function0<Cursor?> {
    /**
     * Returns the same cursor each step, so read the row before advancing.
     */
    override fun invoke(): Cursor? = if (cursor.moveToNext()) cursor else null
}
