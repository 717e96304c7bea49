package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.leadform.InputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
abstract class NativeAdModel {

	/**
	 * Serial name used as the type discriminator when this is serialized polymorphically as
	 * NativeAdModel, so renaming the class keeps the wire format.
	 */
	@Serializable
	@SerialName("leadformGoToPage")
	class LeadformGoToPage(
		override val padding: Padding = Padding(),
		override val weight: Float? = null,
		override val cornerRadius: Float = 0.0f,
		override val borderColor: Color = Color(),
		override val borderWidth: Float = 0.0f,
		@SerialName("backgroundColor")
		override val color: Color = Color(),
		override val label: Label,
		override val size: Size? = null,
		val pageNumber: Int = 0
	) : AbstractButton() {

		/**
		 * Equality covers every constructor field. The nullable weight is compared through boxed
		 * Float.equals, which also treats NaN as equal to NaN.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is LeadformGoToPage) return false

			if (padding != other.padding) return false
			if (weight != other.weight) return false
			// compareTo keeps Float.compare semantics for NaN and -0.0
			if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
			if (borderColor != other.borderColor) return false
			if (borderWidth.compareTo(other.borderWidth) != 0) return false
			if (color != other.color) return false
			if (label != other.label) return false
			if (size != other.size) return false
			if (pageNumber != other.pageNumber) return false

			return true
		}

		override fun hashCode(): Int {
			var result = padding.hashCode()
			result = 31 * result + (weight?.hashCode() ?: 0)
			// Float.hashCode agrees with the compareTo checks in equals, so 0.0f and -0.0f give
			// different hashes.
			result = 31 * result + cornerRadius.hashCode()
			result = 31 * result + borderColor.hashCode()
			result = 31 * result + borderWidth.hashCode()
			result = 31 * result + color.hashCode()
			result = 31 * result + label.hashCode()
			result = 31 * result + (size?.hashCode() ?: 0)
			result = 31 * result + pageNumber
			return result
		}

		override fun toString(): String {
			// Prints color under its serialized name, backgroundColor, to match the JSON field.
			return "LeadformGoToPage(padding=$padding, weight=$weight, cornerRadius=$cornerRadius, borderColor=$borderColor, borderWidth=$borderWidth, backgroundColor=$color, label=$label, size=$size, pageNumber=$pageNumber)"
		}
	}

	@Serializable
	class LeadformInput(
		override val weight: Float? = null,
		override val cornerRadius: Float = 0.0f,
		override val borderColor: Color = Color(),
		override val borderWidth: Float = 0.0f,
		val textSize: Float = 14.0f,
		val textColor: Color,
		val textFont: String? = null,
		val textFontWeight: Int? = null,
		val backgroundColor: Color = Color(),
		override val padding: Padding = Padding(),
		val innerPadding: Padding = Padding(),
		val size: Size? = null,
		val placeholder: String = "",
		val inputType: InputType = InputType.TEXT,
		val fieldName: String,
		val lineCount: Int = 1,
		val validation: LeadformInput.Validation? = null,
		val onError: LeadformInput.OnError? = null
	) : NativeAdModel() {

		/**
		 * Checks the same fields as the constructor. Float fields use compareTo, as in
		 * LeadformGoToPage.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is LeadformInput) return false

			if (weight != other.weight) return false
			if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
			if (borderColor != other.borderColor) return false
			if (borderWidth.compareTo(other.borderWidth) != 0) return false
			if (textSize.compareTo(other.textSize) != 0) return false
			if (textColor != other.textColor) return false
			if (textFont != other.textFont) return false
			if (textFontWeight != other.textFontWeight) return false
			if (backgroundColor != other.backgroundColor) return false
			if (padding != other.padding) return false
			if (innerPadding != other.innerPadding) return false
			if (size != other.size) return false
			if (placeholder != other.placeholder) return false
			if (inputType != other.inputType) return false
			if (fieldName != other.fieldName) return false
			if (lineCount != other.lineCount) return false
			if (validation != other.validation) return false
			if (onError != other.onError) return false

			return true
		}

	}

}
