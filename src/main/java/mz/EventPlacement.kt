package mz

/** Where on the screen the tapped element sat. */
enum class EventPlacement {
    TOP_NAV,
    BOTTOM_NAV,
    NAVIGATION,
    BUTTON_CTA,
    NORMAL_BANNER,
}
