/*
 * Describes one row of a node screen: a ContentType choosing its layout, the data it shows, the
 * screen name, a StyleSheet and optional extra parameters. Only the constructors set the main
 * fields, and the read-only properties below return those same fields under other names. Equality
 * and hashing look only at type and data, so two rows with the same type and data match even on
 * different screens or sheets.
 */
package nl.elletec.rng.nodes

import nl.elletec.rng.styling.stylesheet.StyleSheet

/** The program's name for [Content2]. */
typealias Content = Content2

class Content2 {

    /**
     * These four fields are writable only inside the class, and only the constructors write them,
     * so a row is fixed once built.
     */
    var type: ContentType? = null
        private set
    var data: Any? = null
        private set
    var screenName: String? = null
        private set
    /**
     * Stays null unless the vararg constructor is chosen. A call with exactly four arguments
     * resolves to the four-argument constructor and leaves this null, while a fifth argument gives
     * a one-element array.
     */
    var optionalParams: Array<out Any?>? = null
        private set
    /** The data under the name the data-lookup search bar reads. */
    val content: Any? get() = data
    /** The data under the name the grid and alert delegates read. */
    val value: Any? get() = data
    /** The type under the name the more menu reads. */
    val contentType: ContentType? get() = type
    /**
     * Function form of the same read as the contentType property; both return type.
     */
    fun contentType(): ContentType? = type
    /** The page the row is shown on, under the name the ad-free banner tracks it by. */
    val id: String? get() = screenName
    /** The extra parameters under the name the list delegates read. */
    val args: Array<out Any?>? get() = optionalParams
    /**
     * Being lateinit, any read before assignment throws UninitializedPropertyAccessException, and
     * toString reads it too. After the no-argument constructor or a null sheet, it must be
     * assigned before use.
     */
    lateinit var styleSheet: StyleSheet

    /**
     * Leaves type, data, screenName and optionalParams null.
     */
    constructor() {}
    constructor(type: ContentType?, data: Any?, screenName: String?, styleSheet: StyleSheet?) {
        this.type = type
        this.data = data
        this.screenName = screenName
        // A null sheet leaves styleSheet unset, as the no-argument constructor does.
        if (styleSheet != null) this.styleSheet = styleSheet
    }

    constructor(
        type: ContentType?,
        data: Any?,
        screenName: String?,
        styleSheet: StyleSheet?,
        vararg optionalParams: Any?
    ) {
        this.type = type
        this.data = data
        this.screenName = screenName
        // A null sheet leaves styleSheet unset, as the no-argument constructor does.
        if (styleSheet != null) this.styleSheet = styleSheet
        // Stores the extras in argument order: passing 3 and "x" after the sheet gives an array of
        // size 2 with 3 at index 0.
        this.optionalParams = optionalParams
    }

    /**
     * Selects the layout a row is drawn with. Ordinals follow declaration order, so inserting a
     * constant shifts the ordinal of every constant after it.
     */
    enum class ContentType {
        DASHBOARD_BLOCK,
        DASHBOARD_SOCIAL_NETWORKS,
        DASHBOARD_SEARCH_BUTTON,
        SETTINGS_TITLE,
        SETTINGS_COLORMODE_SWITCH,
        SETTINGS_LINK_BLOCK,
        TAXONOMY_HEADER,
        TAXONOMY_ITEM_ARTICLE,
        SECTION_TITLE,
        SECTION_ITEM_ARTICLE,
        SECTION_ITEM_ARTICLE_DARK,
        SECTION_ITEM_ARTICLE_1_IN_4,
        SECTION_ITEM_ARTICLE_WITH_DATE,
        SECTION_ITEM_ARTICLE_POPULAR,
        SECTION_ITEM_COLUMN,
        SECTION_ITEM_POLL,
        SECTION_ITEM_BROADCAST,
        SECTION_ITEM_MOST_READ,
        BLOCK_ITEM_OPENING_BIG,
        BLOCK_ITEM_OPENING_BIG_WINDOW,
        BLOCK_ITEM_BOULEVARD_OPENING,
        BLOCK_ITEM_BOULEVARD_EXPLAINED,
        BLOCK_ITEM_BOULEVARD_VIDEO_BOULEVARD_FIRST,
        BLOCK_ITEM_BOULEVARD_VIDEO_BOULEVARD_FIRST_BROADCAST,
        BLOCK_BOULEVARD_TRENDING,
        SECTION_ITEM_BOULEVARD_RELATED,
        BLOCK_SLIDESHOW,
        BLOCK_SPECIAL,
        BLOCK_ITEM_RTLBASE_OPENING_SMALL_WHITE,
        BLOCK_ITEM_RTLBASE_OPENING_SMALL_DARK,
        BLOCK_AUTOSCALE_TITLE,
        BLOCK_ITEM_AUTOSCALE_OPENING,
        BLOCK_ITEM_AUTOSCALE_OPENING_DARK,
        BLOCK_ITEM_AUTOSCALE_LIST,
        BLOCK_AUTOSCALE_FOOTER,
        BLOCK_AUTOSCALE_COMBINED,
        AUTOSCALE_ITEM_ARTICLE,
        AUTOSCALE_ITEM_COLUMN,
        AUTOSCALE_ITEM_PROMO_IMAGE,
        BLOCK_GRID_ITEM,
        BLOCK_ALERT_SUGGESTION,
        BLOCK_ADS,
        BLOCK_4_NODES,
        BLOCK_TABLET_WITH_SIDE_AD,
        BLOCK_TABLET_WITH_SIDE_POPULAR,
        BLOCK_BASE_OPENING_TABLET,
        BLOCK_XHTML,
        ITEM_PROMO_PROMO,
        ITEM_PROMO_IMAGE,
        ITEM_PROMO_STANDARD,
        ITEM_PROMO_ACTIVATION,
        ITEM_PROMO_INTERACTION,
        ITEM_PROMO_SERIES,
        ITEM_PROMO_VIDEO_NO_TITLE,
        ITEM_PROMO_VIDEO_LIGHT_TITLE,
        ITEM_PROMO_VIDEO_DARK_TITLE,
        NODE_TITLE,
        BREAKING_NEWSBAR,
        NODE_ITEM_COLUMN,
        NODE_TITLE_DARK,
        TIMELINE_HEADER,
        ARTICLE_LINK_TO_BUNDLE,
        ARTICLE_SOURCE,
        ARTICLE_AUTHOR_BOX,
        ARTICLE_HEADER,
        ARTICLE_OF_COLUMN_HEADER,
        ARTICLE_WITH_SLIDESHOW_HEADER,
        ARTICLE_TAGS,
        ARTICLE_TAGS_SWITCH_LIST,
        ARTICLE_RELATED_CONTENT_TITLE,
        TIMELINE_ITEM,
        SUMMARY_ITEM,
        VIDEO_HEADER,
        LIVESTREAM_HEADER,
        PLAYLIST,
        PLAYLIST_RECOMMENDATIONS,
        LINK_TO_SECTION,
        SOCIAL_BUTTONS,
        EVENT_HEADER,
        EVENT_PRESENTER,
        EVENT_DETAILS_BLOCK,
        EVENT_SIGNUP_BUTTON,
        EVENT_FOLLOW_BUTTON,
        POLL_HEADER,
        POLL_CHOICES_OR_RESULTS,
        COLUMN_HEADER,
        MAGAZINE_COVER,
        MAGAZINE_ARTICLE_HEADER,
        BUNDLE_HEADER,
        BUNDLE_ITEM,
        BUNDLE_ITEM_SMALL,
        BUNDLE_ITEM_BIG,
        PODCAST_PLAYER,
        PODCAST_LIST,
        AD,
        AD_6TH,
        PROMOTED_ARTICLE,
        SHOW_MORE_BUTTON_DETAIL,
        SHOW_MORE_BUTTON_SECTION,
        EMPTY_SPACE,
        EMPTY_SPACE_COLORED,
        GREY_DIVIDER,
        BROADCAST_TABS,
        BROADCAST_TITLE,
        PUZZLE_BLOCK,
        HTML,
        MAP_IFRAME,
        WEBVIEW,
        SEARCH_ITEM,
        DNI_SEARCH_BAR,
        DNI_SEARCH_RESULT_ITEM,
        DNI_CHART_TITLE,
        DNI_BAR_CHART,
        DNI_HORIZONTAL_BAR_CHART,
        DNI_LINE_CHART,
        DNI_SOURCE,
        WEATHER_TRAFFIC,
        WEATHER_SEARCH_BAR,
        WEATHER_ACTUAL,
        WEATHER_MAP,
        WEATHER_FORECAST,
        WEATHER_DATA,
        WEATHER_COMBINED,
        ARTICLE_PARAGRAPH_TEXT,
        ARTICLE_PARAGRAPH_TEXT_BOLD,
        ARTICLE_PARAGRAPH_IMAGE,
        ARTICLE_PARAGRAPH_YOUTUBE,
        ARTICLE_PARAGRAPH_INSTAGRAM,
        ARTICLE_PARAGRAPH_POLL,
        ARTICLE_PARAGRAPH_READ_MORE,
        ARTICLE_PARAGRAPH_REUSABLE_BLOCK,
        ARTICLE_PARAGRAPH_VIDEO,
        ARTICLE_PARAGRAPH_LIVESTREAM,
        ARTICLE_PARAGRAPH_WATCH_MORE,
        ARTICLE_PARAGRAPH_BLOCKQUOTE,
        ARTICLE_PARAGRAPH_BLOCKQUOTE_MAGAZINE,
        ARTICLE_PARAGRAPH_SLIDESHOW,
        ARTICLE_PARAGRAPH_TIMELINE_HEADER,
        ARTICLE_PARAGRAPH_BUIENRADAR,
        ARTICLE_PARAGRAPH_RATING,
        ARTICLE_PARAGRAPH_TWEET,
        PREMIUM_HEADER_PROMPT,
        AD_FREE_VIDEO_BANNER_LARGE,
    }

    /**
     * Rows are equal only when both are Content2 and their type and data are equal. screenName,
     * styleSheet and optionalParams are ignored, so a SECTION_TITLE row with data "News" compares
     * equal on two different screens.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Content2

        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    /**
     * Mixes the same two fields that equals compares, so equal rows hash alike: 31 times the
     * type's hash plus the data's hash. Null counts as 0, so a row with both fields null hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints under the alias name Content and leaves out data and optionalParams.
     */
    override fun toString(): String {
        return "Content(type=$type, styleSheet=$styleSheet, screenName=$screenName)"
    }

    /**
     * Empty; it lets other code declare companion extensions called on the class name.
     */
    companion object
}
