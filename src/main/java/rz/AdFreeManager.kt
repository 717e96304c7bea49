package rz

import kotlinx.coroutines.flow.StateFlow

/** Whether the reader has bought the ad-free app, as the store's billing service tells it (outside code). */
interface AdFreeManager {
    fun adFreeState(): StateFlow<Boolean>

    /** Asks the billing service again. */
    fun refresh()
}
