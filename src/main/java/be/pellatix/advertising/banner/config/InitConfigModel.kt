/*
 * Serializable wrapper whose only property is a single InitConfig value.
 */
package be.pellatix.advertising.banner.config

import kotlinx.serialization.Serializable

@Serializable
internal data class InitConfigModel(
    val initConfig: InitConfig
)
