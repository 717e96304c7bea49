/*
 * The kinds of analytics event: screen views, logins, account creations, interactions.
 */
package events

enum class EventType {
    SCREEN_VIEW,
    LOGIN,
    ACCOUNT_CREATED,
    INTERACTION,
}
