package nl.elletec.rng.data.entity;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nl.elletec.rtlnieuws.R;

import app.section.model.ContentItem;

/**
 * Content block of a section, filled by Gson from JSON, by Parceler through Block$$Parcelable, or
 * by the constructors below. Most getters return the fields as stored, so any of them may be null.
 */
public class Block implements ContentItem
{
	/**
	 * Gson maps each constant through its SerializedName. UNDEFINED and PUZZLE_BLOCK have none, so
	 * only their constant names match them. A type string that matches no constant leaves _type
	 * null rather than UNDEFINED.
	 */
	public enum Type
	{
		UNDEFINED,
		@SerializedName("SlideshowBlock")
		SLIDESHOW_BLOCK,
		@SerializedName("Html")
		HTML,
		@SerializedName("XhtmlAsynchronous")
		XHTML_ASYNCHRONOUS,
		@SerializedName("MostShared")
		MOST_SHARED,
		@SerializedName("SpecialBlock")
		SPECIAL_BLOCK,
		@SerializedName("AdBlock")
		AD_BLOCK,
		@SerializedName("Template")
		TEMPLATE,
		@SerializedName("AutoscalableBlockDto")
		AUTOSCALABLE,
		@SerializedName("BestOfTheDay")
		BEST_OF_THE_DAY,
		PUZZLE_BLOCK,
	}

	/**
	 * The same Gson mapping rules apply as for Type. An unknown template string leaves _template
	 * null, which getTemplate reports as UNDEFINED.
	 */
	public enum Template
	{
		UNDEFINED,
		@SerializedName("opening_block_6_positions")
		OPENING_6_POSITIONS,
		@SerializedName("basic_block_list__3_positions")
		BASIC_BLOCK_LIST_3_POSITIONS,
		@SerializedName("productvergelijking")
		BRIGHT_PRODUCT_COMPARISON,
		@SerializedName("basic_block_list__5_positions")
		NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS,
		@SerializedName("basic_block_list__5_positions_opening")
		NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS_OPENING,
		@SerializedName("rtlbase_opening_one_article")
		NIEUWS_RTLBASE_OPENING_ONE_ARTICLE,
		@SerializedName("rtlbase_opening_two_articles")
		NIEUWS_RTLBASE_OPENING_TWO_ARTICLE,
		@SerializedName("rtlbase_opening_three_articles")
		NIEUWS_RTLBASE_OPENING_THREE_ARTICLE,
		@SerializedName("rtlbase_opening_four_articles")
		NIEUWS_RTLBASE_OPENING_FOUR_ARTICLE,
		@SerializedName("rtlbase_opening_four_articles_timeline")
		NIEUWS_RTLBASE_OPENING_FOUR_ARTICLES_TIMELINE,
		@SerializedName("rtlbase_opening_five_articles")
		NIEUWS_RTLBASE_OPENING_FIVE_ARTICLE,
		@SerializedName("autoblock_1_light")
		NIEUWS_AUTOBLOCK_1,
		@SerializedName("autoblock_1_dark")
		NIEUWS_AUTOBLOCK_1_DARK,
		@SerializedName("autoblock_2_light")
		NIEUWS_AUTOBLOCK_2,
		@SerializedName("autoblock_2_dark")
		NIEUWS_AUTOBLOCK_2_DARK,
		@SerializedName("autoblock_3_light")
		NIEUWS_AUTOBLOCK_3,
		@SerializedName("autoblock_3_light_opening")
		NIEUWS_AUTOBLOCK_3_OPENING,
		@SerializedName("autoblock_3_dark")
		NIEUWS_AUTOBLOCK_3_DARK,
		@SerializedName("autoblock_3_dark_opening")
		NIEUWS_AUTOBLOCK_3_DARK_OPENING,
		@SerializedName("autoblock_4_light")
		NIEUWS_AUTOBLOCK_4,
		@SerializedName("autoblock_4_light_opening")
		NIEUWS_AUTOBLOCK_4_OPENING,
		@SerializedName("autoblock_4_dark")
		NIEUWS_AUTOBLOCK_4_DARK,
		@SerializedName("autoblock_4_dark_opening")
		NIEUWS_AUTOBLOCK_4_DARK_OPENING,
		@SerializedName("autoblock_5_light")
		NIEUWS_AUTOBLOCK_5,
		@SerializedName("autoblock_5_light_opening")
		NIEUWS_AUTOBLOCK_5_OPENING,
		@SerializedName("autoblock_5_dark")
		NIEUWS_AUTOBLOCK_5_DARK,
		@SerializedName("autoblock_5_dark_opening")
		NIEUWS_AUTOBLOCK_5_DARK_OPENING,
		@SerializedName("basic_block_list__4_positions")
		BASIC_BLOCK_LIST_4,
		@SerializedName("basic_block_list__7_positions")
		BASIC_BLOCK_LIST_7,
		@SerializedName("basic_block_list__6_positions_ad")
		BASIC_BLOCK_LIST_6_WITH_AD,
		@SerializedName("boulevard_trending")
		BOULEVARD_TRENDING,
		@SerializedName("magazine")
		MAGAZINE,
		@SerializedName("block_most_read")
		MOST_READ,
		/**
		 * Shares its serialized name with BASIC_BLOCK_LIST_6_WITH_AD, so the JSON value
		 * "basic_block_list__6_positions_ad" cannot tell the two apart. toSerializedName also
		 * writes the same string for both.
		 */
		@SerializedName("basic_block_list__6_positions_ad")
		HOMEBLOCK_AD,
		@SerializedName(value = "best_of_the_day")
		HOMEBLOCK_POPULAR;

		/**
		 * Gives the JSON name used in analytics titles, so these strings must stay in step with
		 * the SerializedName values above. Constants without a case, such as UNDEFINED, give an
		 * empty string.
		 */
		public String toSerializedName()
		{
			switch (this)
			{
			case OPENING_6_POSITIONS:
				return "opening_block_6_positions";
			case BASIC_BLOCK_LIST_3_POSITIONS:
				return "basic_block_list__3_positions";
			case BRIGHT_PRODUCT_COMPARISON:
				return "productvergelijking";
			case NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS_OPENING:
				return "basic_block_list__5_positions_opening";
			case NIEUWS_RTLBASE_OPENING_ONE_ARTICLE:
				return "rtlbase_opening_one_article";
			case NIEUWS_RTLBASE_OPENING_TWO_ARTICLE:
				return "rtlbase_opening_two_articles";
			case NIEUWS_RTLBASE_OPENING_THREE_ARTICLE:
				return "rtlbase_opening_three_articles";
			case NIEUWS_RTLBASE_OPENING_FOUR_ARTICLE:
				return "rtlbase_opening_four_articles";
			case NIEUWS_RTLBASE_OPENING_FOUR_ARTICLES_TIMELINE:
				return "rtlbase_opening_four_articles_timeline";
			case NIEUWS_RTLBASE_OPENING_FIVE_ARTICLE:
				return "rtlbase_opening_five_articles";
			case NIEUWS_AUTOBLOCK_1:
				return "autoblock_1_light";
			case NIEUWS_AUTOBLOCK_1_DARK:
				return "autoblock_1_dark";
			case NIEUWS_AUTOBLOCK_2:
				return "autoblock_2_light";
			case NIEUWS_AUTOBLOCK_2_DARK:
				return "autoblock_2_dark";
			case NIEUWS_AUTOBLOCK_3:
				return "autoblock_3_light";
			case NIEUWS_AUTOBLOCK_3_OPENING:
				return "autoblock_3_light_opening";
			case NIEUWS_AUTOBLOCK_3_DARK:
				return "autoblock_3_dark";
			case NIEUWS_AUTOBLOCK_3_DARK_OPENING:
				return "autoblock_3_dark_opening";
			case NIEUWS_AUTOBLOCK_4:
				return "autoblock_4_light";
			case NIEUWS_AUTOBLOCK_4_OPENING:
				return "autoblock_4_light_opening";
			case NIEUWS_AUTOBLOCK_4_DARK:
				return "autoblock_4_dark";
			case NIEUWS_AUTOBLOCK_4_DARK_OPENING:
				return "autoblock_4_dark_opening";
			case NIEUWS_AUTOBLOCK_5:
				return "autoblock_5_light";
			case NIEUWS_AUTOBLOCK_5_OPENING:
				return "autoblock_5_light_opening";
			case NIEUWS_AUTOBLOCK_5_DARK:
				return "autoblock_5_dark";
			case NIEUWS_AUTOBLOCK_5_DARK_OPENING:
				return "autoblock_5_dark_opening";
			case BASIC_BLOCK_LIST_4:
				return "basic_block_list__4_positions";
			case BASIC_BLOCK_LIST_7:
				return "basic_block_list__7_positions";
			case BASIC_BLOCK_LIST_6_WITH_AD:
				return "basic_block_list__6_positions_ad";
			case BOULEVARD_TRENDING:
				return "boulevard_trending";
			case MOST_READ:
				return "block_most_read";
			case HOMEBLOCK_AD:
				return "basic_block_list__6_positions_ad";
			case HOMEBLOCK_POPULAR:
				return "best_of_the_day";
			default:
				return "";
			}

		}

	}

	public enum Theme
	{
		DARK,
		WHITE,
	}

	@SerializedName("type")
	protected Type _type;

	/**
	 * Any of the three JSON keys fills the title.
	 */
	@SerializedName(value = "titel", alternate = {"title", "displayTitle"})
	protected String _title;

	@SerializedName("color")
	protected String _color;

	@SerializedName("url")
	protected String _url;

	@SerializedName("html")
	protected String _html;

	@SerializedName("image")
	protected Image _image;

	@SerializedName("tabs")
	protected List<TabWithArticles> _tabs;

	@SerializedName("template")
	protected Template _template;

	@SerializedName("analyticsTitle")
	protected String _analyticsTitle;

	@SerializedName("slide")
	protected Slide _slide;

	@SerializedName("link")
	protected Link _link;

	@SerializedName("backgroundImage")
	protected String _backgroundImageUrl;

	@SerializedName("artikelen")
	protected List<BaseSectionItem> _articles;

	/**
	 * The block's column teasers, which a section grid shows before its articles. Null when the
	 * block has none.
	 */
	@SerializedName("columns")
	protected List<BaseSectionItem> _columns;

	@SerializedName("id")
	protected String _id;

	@SerializedName("items")
	protected List<BaseSectionItem> _items;

	@SerializedName("subtext")
	protected String _subText;

	@SerializedName("ladder")
	protected List<BaseSectionItem> _ladder;

	@SerializedName("adSlots")
	protected List<AdSlot> _adSlots;


	/**
	 * Public no-argument constructor, used for JSON and parcel deserialization.
	 */
	public Block()
	{

	}

	/**
	 * Custom constructor with only type. ID is given a random value.
	 * @param type block type
	 */
	public Block(Type type)
	{
		// A random id keeps blocks built in code distinct from each other.
		this._id = String.valueOf(UUID.randomUUID());
		this._type = type;
	}

	/**
	 * Custom constructor with type and {@link BaseSectionItem list of articles}. ID is given a random value.
	 *
	 * @param type block type
	 * @param articles {@link java.util.List} of {@link BaseSectionItem}
	 */
	public Block(Type type, List<BaseSectionItem> articles)
	{
		this._id = String.valueOf(UUID.randomUUID());
		this._type = type;
		this._articles = articles;
	}

	/**
	 * Custom constructor with a {@link LinkToBundle} object and an instance of
	 * {@link Fragment} for querying resources and generating description of {@link Block}.
	 *
	 * @param f The instance of {@link Fragment} to be used for resources queries
	 * @param bundle The {@link LinkToBundle} object to be used to generate {@link Block}
	 */
	public Block(Fragment f, LinkToBundle bundle)
	{
		// This constructor leaves _type and _id null.
		this._title = bundle.getName();
		this._link = new Link(f.getString(R.string.num_of_articles_in_bundle, bundle.getItems() == null ? 0 : bundle.getItems().size()), bundle.getUrl());
		// Fixed to a dark autoblock template, so getTheme gives DARK and isAutoscaleTemplate gives
		// true for bundle blocks.
		this._template = Template.NIEUWS_AUTOBLOCK_4_DARK;
		if (bundle.getItems() != null)
		{
			// A new list holds the bundle's items, so adding to or removing from one list leaves
			// the other as it is. The items themselves are shared.
			this._articles = new ArrayList<>();
			this._articles.addAll(bundle.getItems());
		}

	}

	/**
	 * Getter returning value of html, located in field html.
	 *
	 * @return {@link java.lang.String}  containing value of Block HTML. Null is returned if the value is not set.
	 */
	public String getHtml()
	{
		return _html;
	}

	/**
	 * Getter returning value of title, located in field title.
	 *
	 * @return {@link java.lang.String} instance containing value of Block title. Null is returned if the value is not set.
	 */
	public String getTitle()
	{
		return _title;
	}

	/**
	 * Getter returning value of block url, located in field url.
	 *
	 * @return {@link java.lang.String} instance containing block url. If not set, null is returned instead.
	 */
	public String getUrl()
	{
		return _url;
	}

	/**
	 * Getter returning value of color, located in field color.
	 *
	 * @return {@link java.lang.String} containing color value of Block. Null is returned if the value is not set.
	 */
	public String getColor()
	{
		return _color;
	}

	/**
	 * Getter returning value of slide, located in field slide.
	 *
	 * @return {@link Slide} instance of the Block. Null is returned if the value is not set.
	 */
	public Slide getSlide()
	{
		return _slide;
	}

	/**
	 * Getter returning value of block id, located in field id.
	 *
	 * @return {@link java.lang.String} instance containing block id.
	 */
	public String getId()
	{
		return _id;
	}

	/**
	 * Return the type of the block.
	 *
	 * @return the {@link nl.elletec.rng.data.entity.Block.Type} of the
	 * block.
	 */
	public Type getType()
	{
		return _type;
	}

	/**
	 * Getter returning block {@link nl.elletec.rng.data.entity.Link}
	 *
	 * @return value of block {@link nl.elletec.rng.data.entity.Link}. {@code null} if
	 * block does not have any.
	 */
	public Link getLink()
	{
		return _link;
	}

	/**
	 * Getter returning the subtext for this block, located in field "subtext".
	 * Null is returned if the value is not set.
	 *
	 * @return the subtext of the block
	 */
	public String getSubText()
	{
		return _subText;
	}

	public List<BaseSectionItem> getItems()
	{
		return _items;
	}

	/**
	 * Returns the ad slots of the block, located in field {@link #_adSlots}.
	 */
	public List<AdSlot> getAdSlots()
	{
		return _adSlots;
	}

	/**
	 * Tells whether the block has a link with both text and url.
	 *
	 * @return {@code true} if the link is set and its text and url are not empty;
	 * otherwise returns {@code false}.
	 */
	public boolean hasLink()
	{
		// TextUtils.isEmpty treats null and "" alike, so a link with a missing or empty text or
		// url counts as no link.
		return _link != null && !TextUtils.isEmpty(_link.getText()) && !TextUtils.isEmpty(_link.getUrl());
	}

	/**
	 * Return the background image url of the block.
	 *
	 * @return {@link java.lang.String} containing the background image url of the block.
	 */
	public String getBackgroundImageUrl()
	{
		return _backgroundImageUrl;
	}

	/**
	 * Return the image of the block.
	 *
	 * @return the {@link Image} of the
	 * block.
	 */
	public Image getImage()
	{
		return _image;
	}

	/**
	 * Return the tabs, contained inside the block.
	 *
	 * @return {@link java.util.List} of {@link TabWithArticles}
	 */
	public List<TabWithArticles> getTabs()
	{
		return _tabs;
	}

	/**
	 * Returns the template, used for this block.
	 *
	 * @return {@link nl.elletec.rng.data.entity.Block.Template} of this
	 * block, or {@link Template#UNDEFINED} if not set.
	 */
	public Template getTemplate()
	{
		// Never returns null, so callers may switch on the result directly.
		return _template == null ? Template.UNDEFINED : _template;
	}

	public void setTemplate(Template t)
	{
		_template = t;
	}

	public void setTabs(List<TabWithArticles> t)
	{
		this._tabs = t;
	}


	/**
	 * Returns the list of the {@link BaseSectionItem} article entries in the Block.
	 *
	 * @return {@link java.util.List} of {@link BaseSectionItem}
	 */
	public List<BaseSectionItem> getArticles()
	{
		return _articles;
	}

	public List<BaseSectionItem> getColumns()
	{
		return _columns;
	}

	/**
	 * Returns the list of the {@link BaseSectionItem} entries in the Block.
	 *
	 * @return {@link java.util.List} of {@link BaseSectionItem}
	 */
	public List<BaseSectionItem> getLadder()
	{
		return _ladder;
	}

	/**
	 * Returns analytics block title
	 * @return "Homeopeningblock" for opening templates, otherwise the value of {@link Block#_analyticsTitle};
	 * falls back to the serialized template name if that is not set
	 */
	public String getAnalyticsTitle()
	{
		// Example: template NIEUWS_AUTOBLOCK_2 with no analyticsTitle gives "autoblock_2_light".
		// With no template either, the result is "".
		String templateBlock = _template == null ? "" : _template.toSerializedName();
		// The opening check comes first, so an opening block reports "Homeopeningblock" even when
		// analyticsTitle is set.
		String title = isOpeningTemplate() ? "Homeopeningblock" : _analyticsTitle;
		return title != null ? title : templateBlock;
	}

	/**
	 * BASIC_BLOCK_LIST_3_POSITIONS, the 5-positions opening variant and HOMEBLOCK_AD are not
	 * counted.
	 */
	public boolean isBasicBlockListTemplate()
	{
		if (_template == null)
		{
			return false;
		}
		return Template.NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS == _template || Template.BASIC_BLOCK_LIST_4 == _template || Template.BASIC_BLOCK_LIST_6_WITH_AD == _template || Template.BASIC_BLOCK_LIST_7 == _template;
	}

	public boolean isAutoscaleTemplate()
	{
		// An AUTOSCALABLE type counts even with no template or with a non-autoblock template.
		if (_type == Type.AUTOSCALABLE)
		{
			return true;
		} else if (_template == null)
		{
			return false;
		}
		// true when the template is one of the autoblock templates
		return !(_template != Template.NIEUWS_AUTOBLOCK_1 && _template != Template.NIEUWS_AUTOBLOCK_1_DARK &&
				_template != Template.NIEUWS_AUTOBLOCK_2 && _template != Template.NIEUWS_AUTOBLOCK_2_DARK &&
				_template != Template.NIEUWS_AUTOBLOCK_3 && _template != Template.NIEUWS_AUTOBLOCK_3_OPENING && _template != Template.NIEUWS_AUTOBLOCK_3_DARK && _template != Template.NIEUWS_AUTOBLOCK_3_DARK_OPENING &&
				_template != Template.NIEUWS_AUTOBLOCK_4 && _template != Template.NIEUWS_AUTOBLOCK_4_OPENING && _template != Template.NIEUWS_AUTOBLOCK_4_DARK && _template != Template.NIEUWS_AUTOBLOCK_4_DARK_OPENING &&
				_template != Template.NIEUWS_AUTOBLOCK_5 && _template != Template.NIEUWS_AUTOBLOCK_5_OPENING && _template != Template.NIEUWS_AUTOBLOCK_5_DARK && _template != Template.NIEUWS_AUTOBLOCK_5_DARK_OPENING);
	}

	/**
	 * Autoblocks 1 and 2 have no opening variant, so only sizes 3 to 5 appear here, in light and
	 * dark.
	 */
	public boolean isAutoscaleOpeningTemplate()
	{
		if (_template == null)
		{
			return false;
		}
		return Template.NIEUWS_AUTOBLOCK_3_OPENING == _template || Template.NIEUWS_AUTOBLOCK_4_OPENING == _template || Template.NIEUWS_AUTOBLOCK_5_OPENING == _template ||
				Template.NIEUWS_AUTOBLOCK_3_DARK_OPENING == _template || Template.NIEUWS_AUTOBLOCK_4_DARK_OPENING == _template || Template.NIEUWS_AUTOBLOCK_5_DARK_OPENING == _template;
	}

	public boolean isAutoscaleDarkTemplate()
	{
		if (_template == null)
		{
			return false;
		}
		return Template.NIEUWS_AUTOBLOCK_1_DARK == _template || Template.NIEUWS_AUTOBLOCK_2_DARK == _template ||
				Template.NIEUWS_AUTOBLOCK_3_DARK == _template || Template.NIEUWS_AUTOBLOCK_3_DARK_OPENING == _template ||
				Template.NIEUWS_AUTOBLOCK_4_DARK == _template || Template.NIEUWS_AUTOBLOCK_4_DARK_OPENING == _template ||
				Template.NIEUWS_AUTOBLOCK_5_DARK == _template || Template.NIEUWS_AUTOBLOCK_5_DARK_OPENING == _template;
	}

	/**
	 * Returns theme. Value depends on block template.
	 * @return Theme of the block
	 */
	public Theme getTheme()
	{
		// Any template that is not a dark autoblock, including no template at all, gives WHITE.
		if (this.isAutoscaleDarkTemplate())
		{
			return Theme.DARK;
		} else
		{
			return Theme.WHITE;
		}
	}

	/**
	 * Returns the article count for the RTL Base opening template of this block.
	 * @return the article count, or 0 if the template is not an RTL Base opening template
	 */
	public int getRtlBaseOpeningArticlesNumber()
	{
		return getRtlBaseOpeningArticlesNumber(_template);
	}

	/**
	 * Static so the count can be looked up for a template without a block. Each value is three
	 * more than the number in the template name: ONE_ARTICLE gives 4 and FIVE_ARTICLE gives 8.
	 * Both four-article variants give 7, while null and any other template give 0.
	 */
	public static int getRtlBaseOpeningArticlesNumber(Template template)
	{
		if (template == null)
		{
			return 0;
		}
		switch (template)
		{
			case NIEUWS_RTLBASE_OPENING_ONE_ARTICLE:
				return 4;
			case NIEUWS_RTLBASE_OPENING_TWO_ARTICLE:
				return 5;
			case NIEUWS_RTLBASE_OPENING_THREE_ARTICLE:
				return 6;
			case NIEUWS_RTLBASE_OPENING_FOUR_ARTICLE:
			case NIEUWS_RTLBASE_OPENING_FOUR_ARTICLES_TIMELINE:
				return 7;
			case NIEUWS_RTLBASE_OPENING_FIVE_ARTICLE:
				return 8;
			default:
				return 0;
		}
	}

	public boolean isOpeningTemplate()
	{
		// Besides the RTL Base openings, only the 5-positions basic list opening counts; the
		// autoblock opening variants do not. A null template gives false, because the static check
		// compares by identity.
		return isRtlBaseOpeningTemplate(_template) || Template.NIEUWS_BASIC_BLOCK_LIST_5_POSITIONS_OPENING == _template;
	}

	public boolean isRtlBaseOpeningTemplate()
	{
		return (_template != null && isRtlBaseOpeningTemplate(_template));
	}

	public static boolean isRtlBaseOpeningTemplate(Template template)
	{
		return Template.NIEUWS_RTLBASE_OPENING_ONE_ARTICLE == template ||
				Template.NIEUWS_RTLBASE_OPENING_TWO_ARTICLE == template ||
				Template.NIEUWS_RTLBASE_OPENING_THREE_ARTICLE == template ||
				Template.NIEUWS_RTLBASE_OPENING_FOUR_ARTICLE == template ||
				Template.NIEUWS_RTLBASE_OPENING_FOUR_ARTICLES_TIMELINE == template ||
				Template.NIEUWS_RTLBASE_OPENING_FIVE_ARTICLE == template;
	}



}
