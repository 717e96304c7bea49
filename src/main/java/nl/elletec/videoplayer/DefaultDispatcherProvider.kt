package nl.elletec.videoplayer

/**
 * Default implementation of [DispatcherProvider] to be used in a production environment.
 */
class DefaultDispatcherProvider() : DispatcherProvider
