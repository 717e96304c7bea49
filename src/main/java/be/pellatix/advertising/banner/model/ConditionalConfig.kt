/*
 * Models a JSON change record as a sealed hierarchy that kotlinx.serialization decodes
 * polymorphically, choosing the subtype from the "kind" field: "N", "D", "A" or "E". Every variant
 * has a path of JSON primitives. New holds only rhs, Deletion only lhs, Edit both, and ArrayChange
 * a nested record with an index.
 */
package be.pellatix.advertising.banner.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
@JsonClassDiscriminator("kind")
sealed class ConditionalConfig : Parcelable {

    @Serializable
    @SerialName("N")
    @Parcelize
    data class New(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        @IgnoredOnParcel
        val rhs: JsonElement? = null,
    ) : ConditionalConfig()

    @Serializable
    @SerialName("D")
    @Parcelize
    data class Deletion(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        @IgnoredOnParcel
        val lhs: JsonElement? = null,
    ) : ConditionalConfig()

    /**
     * item nests another ConditionalConfig, so decoding it recurses through the same "kind"
     * discriminator.
     */
    @Serializable
    @SerialName("A")
    @Parcelize
    data class ArrayChange(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        val item: ConditionalConfig?,
        val index: Float?,
    ) : ConditionalConfig()

    @Serializable
    @SerialName("E")
    @Parcelize
    data class Edit(
        @IgnoredOnParcel
        override val path: List<JsonPrimitive> = emptyList(),
        @IgnoredOnParcel
        val lhs: JsonElement? = null,
        @IgnoredOnParcel
        val rhs: JsonElement? = null,
    ) : ConditionalConfig()

    /**
     * Each subtype overrides path with an empty-list default, so a record without a path decodes
     * with an empty path.
     */
    abstract val path: List<JsonPrimitive>
}
