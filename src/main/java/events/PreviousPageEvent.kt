package events

/** Asks the intro pager to step one page: forward when [forward] is true, else back. */
class PreviousPageEvent(val forward: Boolean)
