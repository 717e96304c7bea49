package bx

/** The steps of the registration, in order. */
enum class StepKind {
    PERSONAL,
    CONTACT,
    PROFILE,
}
