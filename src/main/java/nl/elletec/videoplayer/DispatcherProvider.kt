package nl.elletec.videoplayer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 *  Provides a list of Dispatchers to be used inside coroutines in a production/test environment.
 */
interface DispatcherProvider {
    /**
     * Every method has a default, so an implementation overrides only the dispatchers it needs to
     * replace.
     */
    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun default(): CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
