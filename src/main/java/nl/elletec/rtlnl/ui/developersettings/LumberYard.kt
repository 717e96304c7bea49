package nl.elletec.rtlnl.ui.developersettings

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import timber.log.Timber

/**
 * A log tree that keeps the app's last [BUFFER_SIZE] log lines for the developer settings: planted
 * in Timber, it takes every line logged, and [entries] hands out the kept lines and each new one.
 */
class LumberYard @Inject constructor() : Timber.Tree() {

    /** One logged line. */
    data class Entry(val level: Int, val tag: String?, val message: String) {
        /** The level as a letter, as logcat writes it. */
        fun displayLevel(): String = when (level) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            else -> "A"
        }
    }

    private val kept = ArrayDeque<Entry>()
    private val readers = mutableListOf<Channel<Entry>>()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val entry = Entry(priority, tag, message)
        synchronized(this) {
            kept.addLast(entry)
            if (kept.size > BUFFER_SIZE) kept.removeFirst()
            readers.forEach { it.trySend(entry) }
        }
    }

    /** The lines kept so far, then every new one, until the reader cancels the channel. */
    fun entries(): ReceiveChannel<Entry> {
        val channel = Channel<Entry>(Channel.UNLIMITED)
        synchronized(this) {
            kept.forEach { channel.trySend(it) }
            readers += channel
        }
        channel.invokeOnClose { synchronized(this) { readers -= channel } }
        return channel
    }

    private companion object {
        const val BUFFER_SIZE = 200
    }
}
