package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so subclasses serialize polymorphically, discriminated by their serial name.
 */
@Serializable
public sealed class NativeAdModel {

    // Every field is inherited from AbstractLabel; only the serial name differs.
    @Serializable
    @SerialName("richLabel")
    public class RichLabel : AbstractLabel()

}
