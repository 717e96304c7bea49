/*
 * Replaces the active period key with the event's period id; the previous value is ignored.
 */
package com.bitmovin.player.state

import com.bitmovin.player.source.SourceKey

internal class ActivePeriodIdReducer(private val action: PlayerEvent2.SourceChangeEvent) : (SourceKey?) -> SourceKey? {
    override fun invoke(it: SourceKey?): SourceKey? {
        return action.periodId
    }
}
