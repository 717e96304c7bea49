package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic serialization of this sealed hierarchy writes a type discriminator with each
 * subclass, so the JSON shape depends on the SerialName values below.
 */
@Serializable
sealed class NativeAdModel {

    /**
     * Column's discriminator is "column"; renaming it breaks previously serialized data.
     */
    @Serializable
    @SerialName("column")
    class Column(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val backgroundColor: Color = Color(),
        val height: Int? = null,
        val width: Int? = null,
        val views: List<NativeAdModel>
    ) : NativeAdModel() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Column) return false
            if (padding != other.padding) return false
            if (weight != other.weight) return false
            // compareTo rather than == makes NaN equal to NaN and keeps 0f apart from -0f,
            // matching Float.hashCode so equal objects hash alike.
            if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
            if (borderColor != other.borderColor) return false
            if (borderWidth.compareTo(other.borderWidth) != 0) return false
            if (backgroundColor != other.backgroundColor) return false
            if (height != other.height) return false
            if (width != other.width) return false
            if (views != other.views) return false

            return true
        }

        override fun hashCode(): Int {
            var result = padding.hashCode()
            // Every field compared in equals must be folded in here, or equal instances could hash
            // differently.
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + cornerRadius.hashCode()
            result = 31 * result + borderColor.hashCode()
            result = 31 * result + borderWidth.hashCode()
            result = 31 * result + backgroundColor.hashCode()
            // A null height hashes like 0; equals still tells them apart, so this only causes a
            // collision.
            result = 31 * result + (height ?: 0)
            result = 31 * result + (width ?: 0)
            result = 31 * result + views.hashCode()
            return result
        }

        override fun toString(): String =
            "Column(padding=$padding," +
                " weight=$weight, cornerRadius=$cornerRadius," +
                " borderColor=$borderColor, borderWidth=$borderWidth," +
                " backgroundColor=$backgroundColor," +
                " height=$height, width=$width," +
                " nativeAdModels=$views)"
    }

    /**
     * Without a SerialName, Default's discriminator is its fully qualified class name, so moving
     * or renaming the class changes the serialized form.
     */
    @Serializable
    class Default(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f
    ) : NativeAdModel() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Default) return false
            if (padding != other.padding) return false
            if (weight != other.weight) return false
            if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
            if (borderColor != other.borderColor) return false
            if (borderWidth.compareTo(other.borderWidth) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = padding.hashCode()
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + cornerRadius.hashCode()
            result = 31 * result + borderColor.hashCode()
            result = 31 * result + borderWidth.hashCode()
            return result
        }

        override fun toString(): String =
            "Default(padding=$padding," +
                " weight=$weight, cornerRadius=$cornerRadius," +
                " borderColor=$borderColor, borderWidth=$borderWidth)"
    }
}
