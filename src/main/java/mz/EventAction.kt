/*
 * The kind of user action in an analytics event; only taps.
 */
package mz

enum class EventAction {
    CLICK,
}
