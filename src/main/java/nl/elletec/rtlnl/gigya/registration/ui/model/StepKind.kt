package nl.elletec.rtlnl.gigya.registration.ui.model

/** The steps of the registration, in order. */
enum class StepKind {
    PERSONAL,
    CONTACT,
    PROFILE,
}
