/*
 * Supplies a polymorphic serializer for ConfigServiceAdConfig that covers five subtypes, each
 * matched with its generated serializer by array position. With no classAnnotations, JSON picks
 * the subtype by the discriminator key configured on the Json instance. Callers reach it through
 * the companion's instance function.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package be.pellatix.advertising.banner.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

class ConfigServiceAdConfigSerializers : () -> KSerializer<Any> {
    /**
     * The subclasses and subclassSerializers arrays must list the same types in the same order.
     */
    override fun invoke() = SealedClassSerializer(
        serialName = "be.pellatix.advertising.banner.model.ConfigServiceAdConfig",
        baseClass = ConfigServiceAdConfig::class,
        subclasses = arrayOf(
            ConfigServiceAdConfig.Dfp::class,
            ConfigServiceAdConfig.Disabled::class,
            ConfigServiceAdConfig.OmSdk::class,
            ConfigServiceAdConfig.Teads::class,
            ConfigServiceAdConfig.Xandr::class
        ),
        subclassSerializers = arrayOf(
            ConfigServiceAdConfig.Dfp.serializer(),
            ConfigServiceAdConfig.Disabled.serializer(),
            ConfigServiceAdConfig.OmSdk.serializer(),
            ConfigServiceAdConfig.Teads.serializer(),
            ConfigServiceAdConfig.Xandr.serializer()
        )
    ) as KSerializer<Any>

    companion object {
        val instance: () -> KSerializer<Any> = ConfigServiceAdConfigSerializers()
    }
}
