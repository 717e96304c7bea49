package formatting

/**
 * Formats the publication times of a list. In [TimeFormatMode.Default] each time is given relative
 * to now ("5 minuten geleden"), and a time keeps the text it got first, so the texts stay put while
 * the list scrolls; [reset] and [setMode] drop those texts, so they are worked out again.
 */
class TimeFormatter(private val formatRelative: (Long) -> String) {

    private var mode: TimeFormatMode = TimeFormatMode.Default
    private val texts = HashMap<Long, String>()

    fun format(time: Long): String = when (mode) {
        TimeFormatMode.Default -> texts.getOrPut(time) { formatRelative(time) }
    }

    fun setMode(mode: TimeFormatMode) {
        this.mode = mode
        texts.clear()
    }

    fun reset() {
        texts.clear()
    }
}
