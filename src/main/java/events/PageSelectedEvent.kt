package events

/** Posted by the intro when its pager settles on the page at [position]. */
class PageSelectedEvent(val position: Int)
