package nl.elletec.rng.utils

import nl.elletec.rng.BuildConfig

object AppUtils {
    /** The build's environment switch: production builds use the www hosts, the others acc. */
    @JvmStatic
    fun isProduction(): Boolean = BuildConfig.ENVIRONMENT == "PRODUCTION"
}
