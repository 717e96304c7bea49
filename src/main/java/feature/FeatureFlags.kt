package feature

import nl.elletec.rng.BuildConfig

/** Parts of the app that only some builds have. */
object FeatureFlags {
    /** The developer settings: in debug builds only. */
    fun hasDeveloperSettings(): Boolean = BuildConfig.DEBUG
}
