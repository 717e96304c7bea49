package nl.elletec.rtlnl.main.model

import network.NetworkHelper

/** A screen model that follows the network: it tells which [NetworkHelper] it listens to. */
interface LifecycleObserverCompat {
    fun getNetworkHelper(): NetworkHelper
}
