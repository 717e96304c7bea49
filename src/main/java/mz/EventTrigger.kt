package mz

/** What set an interaction off. */
enum class EventTrigger {
    MENU_ITEM,
    FEEDBACK_BUTTON,
    PUSH_NOTIFICATION,
    HOMESCREEN_NIEUWS,
    HOMESCREEN_BOULEVARD,
    FONT_SIZE_SMALL,
    FONT_SIZE_DEFAULT,
    FONT_SIZE_LARGE,
}
