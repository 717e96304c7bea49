/*
 * The category of an analytics event, from screen views to font-size changes.
 */
package mz

enum class EventType {
    SCREEN_VIEW,
    INTERACTION,
    NAVIGATION,
    HOMESCREEN_REVERT,
    FONT_SIZE,
}
