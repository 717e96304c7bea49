/*
 * Models one comparison of a client-side config as a sealed class hierarchy that is both
 * JSON-serializable and Parcelable. Every subclass is a data class with only key and value, so two
 * conditions are equal when type, key and value match. The file-level opt-in is what lets
 * JsonClassDiscriminator, an experimental serialization API, be used. Nothing here evaluates a
 * condition, so the subclasses differ only in type and serial name.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package be.pellatix.advertising.banner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * One test of a client-side config: the "comparer" field picks the subclass, which compares the
 * client value named by key with value. The serial names are the comparer strings of the JSON.
 */
@Serializable
@JsonClassDiscriminator("comparer")
sealed class Condition : Parcelable {
    /**
     * Names the client value to test; it is a string in every subclass.
     */
    abstract val key: String
    /**
     * Always text, including for the ordering and version comparisons; any parsing is left to the
     * code that evaluates the condition.
     */
    abstract val value: String

    /**
     * Each serial name must match its comparer string exactly; renaming one stops configs that use
     * that string from decoding to this subclass.
     */
    @Serializable
    @SerialName("after")
    @Parcelize
    data class After(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("before")
    @Parcelize
    data class Before(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("contains")
    @Parcelize
    data class Contains(override val key: String, override val value: String) : Condition()

    /**
     * Negations are separate subclasses rather than a flag on the positive ones, so each has its
     * own comparer string.
     */
    @Serializable
    @SerialName("doesNotContain")
    @Parcelize
    data class DoesNotContain(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("endsWith")
    @Parcelize
    data class EndsWith(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("equals")
    @Parcelize
    data class Equals(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("greaterThan")
    @Parcelize
    data class GreaterThan(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("greaterThanOrEqual")
    @Parcelize
    data class GreaterThanOrEqual(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("lessThan")
    @Parcelize
    data class LessThan(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("lessThanOrEqual")
    @Parcelize
    data class LessThanOrEqual(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("notEndsWith")
    @Parcelize
    data class NotEndsWith(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("notEquals")
    @Parcelize
    data class NotEquals(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("notStartsWith")
    @Parcelize
    data class NotStartsWith(override val key: String, override val value: String) : Condition()

    /**
     * value holds the pattern as plain text; nothing here compiles or checks it.
     */
    @Serializable
    @SerialName("regularExpression")
    @Parcelize
    data class RegularExpression(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("startsWith")
    @Parcelize
    data class StartsWith(override val key: String, override val value: String) : Condition()

    /**
     * The version comparisons are their own subclasses, apart from greaterThan and lessThan, so a
     * config picks version ordering by its comparer string.
     */
    @Serializable
    @SerialName("versionGreaterThan")
    @Parcelize
    data class VersionGreaterThan(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("versionGreaterThanOrEqual")
    @Parcelize
    data class VersionGreaterThanOrEqual(override val key: String, override val value: String) : Condition()

    @Serializable
    @SerialName("versionLessThan")
    @Parcelize
    data class VersionLessThan(override val key: String, override val value: String) : Condition()

    /**
     * Last of the four version comparisons; the hierarchy has nineteen comparers in all.
     */
    @Serializable
    @SerialName("versionLessThanOrEqual")
    @Parcelize
    data class VersionLessThanOrEqual(override val key: String, override val value: String) : Condition()
}
