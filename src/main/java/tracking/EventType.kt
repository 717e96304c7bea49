/*
 * Whether an analytics event records a screen view or an interaction.
 */
package tracking

enum class EventType {
    SCREEN_VIEW,
    INTERACTION,
}
