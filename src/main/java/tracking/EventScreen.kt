/*
 * The screens that the list screens' analytics events name.
 */
package tracking

enum class EventScreen {
    MORE,
    FRAGMENTS,
    PROGRAM,
}
