package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// This excerpt of the NativeAdModel class holds its Label and Leadform variants.
// The other members are declared elsewhere in the class.
// Members used here, declared elsewhere in the class:
//   abstract val borderColor: Color
//   abstract val borderWidth: Float
//   abstract val cornerRadius: Float
//   abstract val padding: Padding
//   abstract val weight: Float?
//   abstract class AbstractLabel : NativeAdModel
@Serializable
sealed class NativeAdModel {

    //region Label
    @Serializable
    @SerialName("label")
    class Label : AbstractLabel()
    //endregion

    //region Leadform
    @Serializable
    @SerialName("leadform")
    data class Leadform(
        @SerialName("padding") override val padding: Padding = Padding(),
        @SerialName("weight") override val weight: Float? = null,
        @SerialName("cornerRadius") override val cornerRadius: Float = 0f,
        @SerialName("borderColor") override val borderColor: Color = Color(),
        @SerialName("borderWidth") override val borderWidth: Float = 0f,
        @SerialName("backgroundColor") val backgroundColor: Color = Color(),
        @SerialName("pages") val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()

    //endregion

}
