package events

/** The data-lookup search bar was touched; y is its top edge on screen, in pixels. */
class DniSearchBarTouchEvent(val y: Int)
