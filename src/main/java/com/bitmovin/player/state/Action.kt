/*
 * Sealed base for actions, each may carry nested child actions.
 */
package com.bitmovin.player.state

public sealed class Action protected constructor() {
    open val children: List<Action> = emptyList()
}
