/*
 * The screen an analytics event is recorded on.
 */
package mz

enum class EventScreen {
    INDEX,
    ARTICLE,
    FRAGMENTS,
    MORE,
    PROGRAMS,
    RUBRIEKEN,
    WEATHER,
}
