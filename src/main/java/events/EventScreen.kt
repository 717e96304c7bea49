/*
 * The screens on which an analytics event can be reported.
 */
package events

enum class EventScreen {
    LOGIN,
    CREATE_ACCOUNT,
    PROGRAMS,
    RUBRIEKEN,
    PERSON,
}
