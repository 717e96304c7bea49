package network

import kotlinx.coroutines.flow.StateFlow

/** The network state of [NetworkHelper], for the programme pages. */
class NetworkStateHelper(private val networkHelper: NetworkHelper) {

    val networkState: StateFlow<NetworkState> get() = networkHelper.networkState

    fun observeNetworkState(): StateFlow<NetworkState> = networkHelper.networkState
}
