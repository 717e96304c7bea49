package be.pellatix.advertising.banner.xandr.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Subclasses are encoded polymorphically, and each subclass's serial name is written as the type
 * discriminator in the JSON.
 */
@Serializable
internal sealed class NativeAdModel {

  @Serializable
  @SerialName("button")
  public class Button constructor(
    override val padding: Padding = Padding(),
    override val weight: Float? = null,
    override val cornerRadius: Float = 0f,
    override val borderColor: Color = Color(),
    override val borderWidth: Float = 0f,
    override val backgroundColor: Color = Color(),
    override val label: Label,
    override val size: Size? = null,
    public val valueType: String = "none",
  ) : AbstractButton()

  @Serializable
  public class Carousel constructor(
    override val padding: Padding = Padding(),
    override val weight: Float? = null,
    override val cornerRadius: Float = 0f,
    override val borderColor: Color = Color(),
    override val borderWidth: Float = 0f,
    public val pageWidth: Int = 0,
    public val pageSpacing: Int = 0,
    public val sidePadding: Int = 0,
    public val backgroundColor: Color = Color(),
    public val indicator: CarouselIndicator? = null,
    public val nativeAdModels: List<NativeAdModel>,
  ) : NativeAdModel() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Carousel) return false

      if (padding != other.padding) return false
      if (weight != other.weight) return false
      // compareTo matches the bit-based Float.hashCode: NaN equals NaN and 0f differs from -0f. A
      // plain == would break the equals/hashCode contract.
      if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
      if (borderColor != other.borderColor) return false
      if (borderWidth.compareTo(other.borderWidth) != 0) return false
      if (pageWidth != other.pageWidth) return false
      if (pageSpacing != other.pageSpacing) return false
      if (sidePadding != other.sidePadding) return false
      if (backgroundColor != other.backgroundColor) return false
      if (indicator != other.indicator) return false
      // List equality compares elements in order and recurses into nested models.
      if (nativeAdModels != other.nativeAdModels) return false

      return true
    }

    override fun hashCode(): Int {
      var result = padding.hashCode()
      // A null weight contributes 0, so it still mixes into the hash.
      result = 31 * result + (weight?.hashCode() ?: 0)
      result = 31 * result + cornerRadius.hashCode()
      result = 31 * result + borderColor.hashCode()
      result = 31 * result + borderWidth.hashCode()
      result = 31 * result + pageWidth
      result = 31 * result + pageSpacing
      result = 31 * result + sidePadding
      result = 31 * result + backgroundColor.hashCode()
      result = 31 * result + (indicator?.hashCode() ?: 0)
      result = 31 * result + nativeAdModels.hashCode()
      return result
    }

    override fun toString(): String {
      return "Carousel(padding=$padding, weight=$weight, cornerRadius=$cornerRadius, borderColor=$borderColor, borderWidth=$borderWidth, pageWidth=$pageWidth, pageSpacing=$pageSpacing, sidePadding=$sidePadding, backgroundColor=$backgroundColor, indicator=$indicator, nativeAdModels=$nativeAdModels)"
    }
  }
}
