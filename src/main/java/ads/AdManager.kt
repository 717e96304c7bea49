package ads

/** The ad SDK of the lists (outside code): it hands out the [adProvider] that fills their ad slots. */
interface AdManager {
    val adProvider: AdProvider
}
