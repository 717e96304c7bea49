// Stand-in for the player SDK's public API (not served): the events of the offline download manager.
package com.bitmovin.player.api.event

import kotlinx.serialization.Contextual
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode

sealed class OfflineEvent : Event() {
    class Error @JvmOverloads constructor(
        override val code: OfflineErrorCode,
        override val message: String,
        override val data: Any? = null,
    ) : OfflineEvent(), ErrorEvent
    class Warning(@Contextual val code: OfflineWarningCode, val message: String) : OfflineEvent()
}
