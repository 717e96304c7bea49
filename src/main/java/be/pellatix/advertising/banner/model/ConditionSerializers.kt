// The constructor that carries the class annotations is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package be.pellatix.advertising.banner.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

// Sealed serializer for Condition, using "comparer" as the class discriminator.
class ConditionSerializers : () -> KSerializer<Any> {
    /**
     * Builds a polymorphic serializer over Condition by pairing each subclass with the serializer
     * at the same array index. Both arrays must stay aligned in order and length whenever a
     * Condition subtype is added or removed. Duplicate serial names among subclasses are rejected
     * when the serializer is constructed. JsonClassDiscriminator in classAnnotations makes JSON
     * read the subtype from the "comparer" key instead of the Json instance's default
     * discriminator. The result is cast to KSerializer<Any> to fit the function type. Each call to
     * invoke builds a new serializer.
     */
    override fun invoke() = SealedClassSerializer(
        serialName = "be.pellatix.advertising.banner.model.Condition",
        baseClass = Condition::class,
        subclasses = arrayOf(
            Condition.After::class,
            Condition.Before::class,
            Condition.Contains::class,
            Condition.DoesNotContain::class,
            Condition.EndsWith::class,
            Condition.Equals::class,
            Condition.GreaterThan::class,
            Condition.GreaterThanOrEqual::class,
            Condition.LessThan::class,
            Condition.LessThanOrEqual::class,
            Condition.NotEndsWith::class,
            Condition.NotEquals::class,
            Condition.NotStartsWith::class,
            Condition.RegularExpression::class,
            Condition.StartsWith::class,
            Condition.VersionGreaterThan::class,
            Condition.VersionGreaterThanOrEqual::class,
            Condition.VersionLessThan::class,
            Condition.VersionLessThanOrEqual::class
        ),
        subclassSerializers = arrayOf(
            Condition.After.serializer(),
            Condition.Before.serializer(),
            Condition.Contains.serializer(),
            Condition.DoesNotContain.serializer(),
            Condition.EndsWith.serializer(),
            Condition.Equals.serializer(),
            Condition.GreaterThan.serializer(),
            Condition.GreaterThanOrEqual.serializer(),
            Condition.LessThan.serializer(),
            Condition.LessThanOrEqual.serializer(),
            Condition.NotEndsWith.serializer(),
            Condition.NotEquals.serializer(),
            Condition.NotStartsWith.serializer(),
            Condition.RegularExpression.serializer(),
            Condition.StartsWith.serializer(),
            Condition.VersionGreaterThan.serializer(),
            Condition.VersionGreaterThanOrEqual.serializer(),
            Condition.VersionLessThan.serializer(),
            Condition.VersionLessThanOrEqual.serializer()
        ),
        classAnnotations = arrayOf(JsonClassDiscriminator("comparer"))
    ) as KSerializer<Any>

    /**
     * instance holds one ConditionSerializers typed as a zero-argument function, so a caller gets
     * the serializer by calling instance().
     */
    companion object {
        val instance: () -> KSerializer<Any> = ConditionSerializers()
    }
}
