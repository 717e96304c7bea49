package feedback

/** The feedback forms the screens ask for; each goes to the SDK under its constant's name. */
enum class UsabillaFeedbackForm {
    FILTER_GEMIST,
}
