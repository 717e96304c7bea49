/*
 * Lists the two switch directions, LEFT and RIGHT, which carry no extra data.
 */
package nl.elletec.rtnl.core.model

enum class PersonSwitchDirection {
    LEFT, RIGHT
}
