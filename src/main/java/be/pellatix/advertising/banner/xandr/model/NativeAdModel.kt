/*
 * Decodes a JSON tree describing a native ad's layout into one sealed hierarchy of
 * kotlinx.serialization classes, each subclass chosen by its @SerialName value as the polymorphic
 * type discriminator. Container nodes (box, row, column, carousel, leadform) hold lists of child
 * NativeAdModel values, so a whole ad decodes recursively from its root node. Every node supplies
 * the five shared styling fields declared at the top, and AbstractButton and AbstractLabel add
 * further shared fields for button-like and text-like nodes. Some classes are data classes, while
 * Carousel, Column, Default and LeadformGoToPage write equals, hashCode and toString by hand in
 * the same field-by-field pattern.
 */
package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.leadform.InputType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Model file for the native ad format
 */
@Serializable
sealed class NativeAdModel {
    /**
     * Every concrete node must supply these five properties; the subclasses shown give each one a
     * default (zero, an empty Color() or Padding()), so JSON may omit them.
     */
    abstract val borderColor: Color
    abstract val borderWidth: Float
    abstract val cornerRadius: Float
    abstract val padding: Padding
    /**
     * Nullable so a missing weight stays distinguishable from a weight of 0; every subclass shown
     * defaults it to null.
     */
    abstract val weight: Float?

    @Serializable
    sealed class AbstractButton : NativeAdModel() {
        // Shared by Button, LeadformClose, LeadformGoToPage and LeadformSubmit, each of which
        // reads color from the JSON key "backgroundColor" rather than "color".
        abstract val color: Color
        abstract val label: Label
        abstract val size: Size?
    }

    /**
     * Container whose children come from the JSON array "views" and decode recursively; as a data
     * class its equality compares the child list element by element. Null height or width means
     * the JSON gave no fixed size.
     */
    @Serializable
    @SerialName("box")
    data class Box(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val backgroundColor: Color = Color(),
        val height: Int? = null,
        val width: Int? = null,
        @SerialName("views") val nativeAdModels: List<NativeAdModel>
    ) : NativeAdModel()

  /**
   * A plain class without equals or hashCode overrides, so two Buttons compare equal only when
   * they are the same instance, unlike the data-class buttons below.
   */
  @Serializable
  @SerialName("button")
  public class Button constructor(
    override val padding: Padding = Padding(),
    override val weight: Float? = null,
    override val cornerRadius: Float = 0f,
    override val borderColor: Color = Color(),
    override val borderWidth: Float = 0f,
    @SerialName("backgroundColor") override val color: Color = Color(),
    override val label: Label,
    override val size: Size? = null,
    public val valueType: String = "none",
  ) : AbstractButton()

  /**
   * Defaults give a 342-wide page, 5 between pages and 16 on the sides when the JSON omits them.
   * The indicator defaults to a Progress with its own defaults, so it is null only when the JSON
   * sends an explicit null.
   */
  @Serializable
  @SerialName("carousel")
  public class Carousel constructor(
    override val padding: Padding = Padding(),
    override val weight: Float? = null,
    override val cornerRadius: Float = 0f,
    override val borderColor: Color = Color(),
    override val borderWidth: Float = 0f,
    public val pageWidth: Int = 342,
    public val pageSpacing: Int = 5,
    public val sidePadding: Int = 16,
    public val backgroundColor: Color = Color(),
    public val indicator: CarouselIndicator? = CarouselIndicator.Progress(),
    @SerialName("views") public val nativeAdModels: List<NativeAdModel>,
  ) : NativeAdModel() {
    // Compares all eleven constructor properties in turn and returns at the first difference; the
    // identity check up front short-circuits comparing a carousel with itself.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Carousel) return false

      if (padding != other.padding) return false
      if (weight != other.weight) return false
      // Example: cornerRadius 0f against -0f gives compareTo 1, so the carousels differ, which
      // matches hashCode where 0f and -0f hash to different values.
      if (cornerRadius.compareTo(other.cornerRadius) != 0) return false
      if (borderColor != other.borderColor) return false
      if (borderWidth.compareTo(other.borderWidth) != 0) return false
      if (pageWidth != other.pageWidth) return false
      if (pageSpacing != other.pageSpacing) return false
      if (sidePadding != other.sidePadding) return false
      if (backgroundColor != other.backgroundColor) return false
      if (indicator != other.indicator) return false
      if (nativeAdModels != other.nativeAdModels) return false

      return true
    }

    // Chains every field equals compares with the usual 31 multiplier; a field added to or removed
    // from equals must be changed here as well, or equal objects could hash differently.
    override fun hashCode(): Int {
      var result = padding.hashCode()
      // A null weight contributes 0 to the running hash.
      result = 31 * result + (weight?.hashCode() ?: 0)
      result = 31 * result + cornerRadius.hashCode()
      result = 31 * result + borderColor.hashCode()
      result = 31 * result + borderWidth.hashCode()
      // Int fields are added directly, since an Int's hash is its own value.
      result = 31 * result + pageWidth
      result = 31 * result + pageSpacing
      result = 31 * result + sidePadding
      result = 31 * result + backgroundColor.hashCode()
      result = 31 * result + (indicator?.hashCode() ?: 0)
      result = 31 * result + nativeAdModels.hashCode()
      return result
    }

    // Prints the child list through each child's own toString, so a deep tree gives one long
    // nested string.
    override fun toString(): String {
      return "Carousel(padding=$padding, weight=$weight, cornerRadius=$cornerRadius, borderColor=$borderColor, borderWidth=$borderWidth, pageWidth=$pageWidth, pageSpacing=$pageSpacing, sidePadding=$sidePadding, backgroundColor=$backgroundColor, indicator=$indicator, nativeAdModels=$nativeAdModels)"
    }

    // Reads its subtype from a "style" key instead of the class discriminator used by
    // NativeAdModel; "progress" is the only subtype declared.
    @Serializable
    @JsonClassDiscriminator("style")
    sealed class CarouselIndicator {
        /**
         * Free-form string with no fixed set of values in this model; null when the JSON omits it.
         */
        abstract val position: String?

        @Serializable
        @SerialName("progress")
        data class Progress(
            override val position: String? = null,
            val padding: Padding = Padding(),
            val activeColor: Color = Color(),
            val inactiveColor: Color = Color(),
            val activeHeight: Int = 0,
            val inactiveHeight: Int = 0,
            val spacing: Int = 0,
        ) : CarouselIndicator()
    }
  }

    /**
     * Same shape as Box, except the child list is named views in Kotlin as well as in JSON.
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

        /**
         * Checks all nine constructor properties, comparing the two Float fields through compareTo
         * and the rest through !=.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Column) return false
            if (padding != other.padding) return false
            if (weight != other.weight) return false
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
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + cornerRadius.hashCode()
            result = 31 * result + borderColor.hashCode()
            result = 31 * result + borderWidth.hashCode()
            result = 31 * result + backgroundColor.hashCode()
            // A null height adds 0, the same as height 0; equals still tells the two apart, so
            // only the hash collides.
            result = 31 * result + (height ?: 0)
            result = 31 * result + (width ?: 0)
            result = 31 * result + views.hashCode()
            return result
        }

        /**
         * Labels views as nativeAdModels in the output, matching the Box and Row property name
         * rather than this class's own.
         */
        override fun toString(): String =
            "Column(padding=$padding," +
                " weight=$weight, cornerRadius=$cornerRadius," +
                " borderColor=$borderColor, borderWidth=$borderWidth," +
                " backgroundColor=$backgroundColor," +
                " height=$height, width=$width," +
                " nativeAdModels=$views)"
    }

    @Serializable
    class Default(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f
    ) : NativeAdModel() {

        /**
         * Compares only the five shared fields, since Default declares nothing else.
         */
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

        /**
         * Hashes the same five fields equals compares, in the same order.
         */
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

    /**
     * A header ad model.
     */
    @Serializable
    @SerialName("header")
    public data class HeaderText internal constructor(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0F,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0F,
        val label: Label,
        val lineColor: Color = Color(),
    ) : NativeAdModel()

    /**
     * contentMode defaults to ContentMode.fit and valueType to the string "none"; size and
     * assetRefAndroid stay null when the JSON leaves them out.
     */
    @Serializable
    @SerialName("image")
    data class Image(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val contentMode: ContentMode = ContentMode.fit,
        val valueType: String = "none",
        val backgroundColor: Color = Color(),
        val size: Size? = null,
        val assetRefAndroid: String? = null
    ) : NativeAdModel()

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

    @Serializable
    @SerialName("leadformCheckbox")
    data class LeadformCheckbox(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val default: Boolean = false,
        val fieldName: String,
        val validation: Validation? = null,
        val onError: OnError? = null,
    ) : NativeAdModel() {
        // Checkbox rule with a required id, a required flag defaulting to false and optional
        // message text for the required case.
        @Serializable
        data class Validation(
            val id: String,
            val required: Boolean = false,
            val messageRequired: String? = null,
        )

        // borderColor has no default, so an onError object in JSON must include it or decoding
        // fails.
        @Serializable
        data class OnError(
            val borderColor: Color,
        )
    }
    /**
     * Close button of a lead form.
     *
     * @property padding The padding around the button.
     * @property weight The weight of the button. Nullable.
     * @property cornerRadius The radius of the button's corners.
     * @property borderColor The color of the button's border.
     * @property borderWidth The width of the button's border.
     * @property backgroundColor The background color of the button.
     * @property label The label shown on the button.
     * @property size The size of the button. Nullable.
     */
    @Serializable
    @SerialName("leadformClose")
    data class LeadformClose(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        @SerialName("backgroundColor") override val color: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
    ) : AbstractButton()

    /**
     * Button that carries a target pageNumber, defaulting to 0 when the JSON omits it.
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
         * Compares all nine constructor properties, stopping at the first one that differs.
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

        /**
         * Must hash exactly the fields equals compares; a null size adds 0 and pageNumber is added
         * as its own value.
         */
        override fun hashCode(): Int {
            var result = padding.hashCode()
            result = 31 * result + (weight?.hashCode() ?: 0)
            result = 31 * result + cornerRadius.hashCode()
            result = 31 * result + borderColor.hashCode()
            result = 31 * result + borderWidth.hashCode()
            result = 31 * result + color.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + (size?.hashCode() ?: 0)
            result = 31 * result + pageNumber
            return result
        }

        /**
         * Prints color under the name backgroundColor, the same key it is read from in JSON.
         */
        override fun toString(): String {
            return "LeadformGoToPage(padding=$padding, weight=$weight, cornerRadius=$cornerRadius, borderColor=$borderColor, borderWidth=$borderWidth, backgroundColor=$color, label=$label, size=$size, pageNumber=$pageNumber)"
        }
    }

    /**
     * JSON "margin" fills the inherited padding and JSON "padding" fills innerPadding, the same
     * mapping AbstractLabel uses. textColor and fieldName have no defaults, so input JSON must
     * contain both; lineCount defaults to a single line.
     */
    @Serializable
    @SerialName("leadformInput")
    internal data class LeadformInput(
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        @SerialName("fontSize") val textSize: Float = 14.0f,
        @SerialName("color") val textColor: Color,
        @SerialName("fontAndroid") val textFont: String? = null,
        @SerialName("fontWeight") val textFontWeight: Int? = null,
        val backgroundColor: Color = Color(),
        @SerialName("margin") override val padding: Padding = Padding(),
        @SerialName("padding") val innerPadding: Padding = Padding(),
        val size: Size? = null,
        val placeholder: String = "",
        val inputType: InputType = InputType.TEXT,
        val fieldName: String,
        val lineCount: Int = 1,
        val validation: Validation? = null,
        val onError: OnError? = null,
    ) : NativeAdModel() {
        /**
         * Both colors are optional; either may be null on its own.
         */
        @Serializable
        internal data class OnError(
            val color: Color? = null,
            val borderColor: Color? = null
        )

        // Validation rule for a single leadform input field.
        @Serializable
        data class Validation(
            val id: String,
            val regex: String? = null,
            val required: Boolean = false,
            val messageRequired: String? = null,
            val messageValidation: String? = null,
        )
    }

    /**
     * Submit button of a lead form.
     */
    @Serializable
    @SerialName("leadformSubmit")
    data class LeadformSubmit(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        @SerialName("backgroundColor") override val color: Color = Color(),
        override val label: Label,
        override val size: Size? = null,
        val pageNumber: Int = -1,
        val validation: Validation? = null
    ) : NativeAdModel.AbstractButton() {

        /**
         * Submit validation with a required id and optional message text; unlike the input and
         * checkbox rules it has no required flag.
         */
        @Serializable
        data class Validation(
            val id: String,
            val messageValidation: String? = null
        )
    }

    /**
     * lineColor has no default, so a "line" node must give one in JSON.
     */
    @Serializable
    @SerialName("line")
    data class Line(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val lineColor: Color
    ) : NativeAdModel()

    /**
     * Without start or stop the points stay null, and colorStops defaults to an empty list rather
     * than null.
     */
    @Serializable
    @SerialName("linearGradient")
    data class LinearGradient(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val start: Point? = null,
        val stop: Point? = null,
        val colorStops: List<ColorStop> = emptyList()
    ) : NativeAdModel()

    // Every field is inherited from AbstractLabel; only the serial name differs.
    @Serializable
    @SerialName("richLabel")
    public class RichLabel : AbstractLabel()

    /**
     * Horizontal container with children under "views"; vertical alignment defaults to
     * VerticalAlignment.center.
     */
    @Serializable
    @SerialName("row")
    public data class Row internal constructor(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val backgroundColor: Color = Color(),
        val height: Int? = null,
        val width: Int? = null,
        val alignment: VerticalAlignment = VerticalAlignment.center,
        @SerialName("views")
        val nativeAdModels: List<NativeAdModel>,
    ) : NativeAdModel()

    /**
     * Decoded from the discriminator value "spacer", which differs from the class name.
     */
    @Serializable
    @SerialName("spacer")
    public data class Space(
        override val padding: Padding = Padding(),
    ) : NativeAdModel() {

        // Declared outside the constructor, so equality, hash and string form only use the padding.
        override var weight: Float? = null

        // Body properties declared var can be reassigned after construction; per the comment
        // above, doing so does not change equality or hash.
        override var cornerRadius: Float = 0f

        override val borderColor: Color = Color()

        override var borderWidth: Float = 0f

        public val backgroundColor: Color = Color()
    }

    /**
     * Subclasses call this constructor with no arguments, so each label field takes the default
     * shown here unless the JSON sets it. JSON keys differ from the Kotlin names: "margin" fills
     * padding, "padding" fills innerPadding, "lineLimit" fills maxLines, "fontSize" fills
     * textSize, "color" fills textColor, "fontAndroid" fills textFont and "fontWeight" fills
     * textFontWeight. maxLines defaults to Int.MAX_VALUE, textFormatAndroid to "%s" and
     * minimumScaleFactor to 1f.
     */
    @Serializable
    sealed class AbstractLabel(
        @SerialName("margin")
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        open val textFormatAndroid: String = "%s",
        @SerialName("fontSize")
        open val textSize: Float = 14f,
        @SerialName("color")
        open val textColor: Color = Color(),
        @SerialName("fontAndroid")
        open val textFont: String? = null,
        @SerialName("fontWeight")
        open val textFontWeight: Int? = null,
        open val backgroundColor: Color = Color(),
        @SerialName("padding")
        open val innerPadding: Padding = Padding(),
        @SerialName("lineLimit")
        open val maxLines: Int = Int.MAX_VALUE,
        open val height: Int? = null,
        open val lineHeight: Float? = null,
        open val shadow: Shadow? = null,
        open val minimumTextSize: Float? = null,
        open val valueType: String = "none",
        open val minimumScaleFactor: Float = 1f,
        open val uppercase: Boolean = false,
    ) : NativeAdModel()

    /**
     * Label that adds a required errorId string to all AbstractLabel fields.
     */
    @Serializable
    @SerialName("validationLabel")
    data class ValidationLabel(
        val errorId: String,
    ) : AbstractLabel()

    /**
     * Video node that carries only the five shared styling fields.
     */
    @Serializable
    @SerialName("video")
    data class Video(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
    ) : NativeAdModel()

    // Countdown label of a video ad, with an optional size and the states in which it is shown.
    @Serializable
    @SerialName("videoTimer")
    public data class VideoCountdown(
        val size: Size? = null,
        val showOn: List<ShowOnState> = emptyList()
    ) : AbstractLabel()

    /**
     * Mute control whose showOn defaults to an empty list; both icon strings stay null when the
     * JSON omits them.
     */
    @Serializable
    @SerialName("videoMute")
    data class VideoMute(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val size: Size? = null,
        val showOn: List<ShowOnState> = listOf(),
        val muteIcon: String? = null,
        val unmuteIcon: String? = null
    ) : NativeAdModel()

    /**
     * Play and pause control shaped like VideoMute, with playIcon and pauseIcon in place of the
     * mute icons.
     */
    @Serializable
    @SerialName("videoPlayPause")
    data class VideoPlayPause(
        override val padding: Padding = Padding(),
        override val weight: Float? = null,
        override val cornerRadius: Float = 0f,
        override val borderColor: Color = Color(),
        override val borderWidth: Float = 0f,
        val size: Size? = null,
        val showOn: List<ShowOnState> = listOf(),
        val playIcon: String? = null,
        val pauseIcon: String? = null
    ) : NativeAdModel()
}
