package usabilla

/** The moments in the app that feedback campaigns can be targeted at. */
enum class UsabillaEvent {
    ARTICLE_COMPLETED,
    SCREEN_VIEW_ARTICLE,
    SCREEN_VIEW_PROGRAM_DETAIL,
    EXIT_LOGIN,
    EXIT_REGISTREREN,
    FILTER_PROGRAMMA,
    SCREEN_VIEW_PROGRAMMA,
    SCROLL_BOTTOM_PROGRAMMA,
}
