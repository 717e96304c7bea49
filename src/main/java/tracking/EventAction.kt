/*
 * The action an analytics event records; CLICK is the only value.
 */
package tracking

enum class EventAction {
    CLICK,
}
