/*
 * Models one article paragraph as mapped from JSON by Gson, with many optional fields that are
 * only filled for some paragraph kinds. getContentType picks the rendering kind from the type and,
 * for several types, by inspecting the text, the reusable block body, the tweet or the YouTube id.
 * The Parcel wrapper reads and writes the protected fields directly, which is why they are not
 * private.
 */
package nl.elletec.rng.data.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import nl.elletec.rng.data.entity.dni.DataVisualisation;
import nl.elletec.rng.nodes.Content2;

/**
 * Represents a single structured paragraph of an article.
 */
public class Paragraph
{
	@SerializedName ("cons")
	protected List<String> _cons;

	@SerializedName ("xhtml")
	protected Block _xhtmlBlock;

	@SerializedName ("tweet")
	protected Tweet _tweet;

	@SerializedName ("chapeau")
	protected String _chapeau;

	@SerializedName ("template")
	protected String _template;

	@SerializedName ("consText")
	protected String _consText;

	@SerializedName ("url")
	protected String _url;

	@SerializedName ("position")
	protected ImagePosition _imagePosition;

	@SerializedName ("thumbnail")
	protected String _thumbnail;

	@SerializedName ("ratingText")
	protected String _ratingText;

	@SerializedName ("afbeelding")
	protected Image _image;

	@SerializedName ("prosText")
	protected String _prosText;

	@SerializedName ("orientation")
	protected CropType _orientation;

	@SerializedName ("lead")
	protected String _lead;

	/**
	 * Gson fills this from either "titel" or "title"; if both keys are present, the one it reads
	 * last wins.
	 */
	@SerializedName (alternate="title", value="titel")
	protected String _titel;

	@SerializedName ("livestream")
	protected LiveStream _livestream;

	@SerializedName ("youtubeId")
	protected String _youtubeId;

	@SerializedName ("reusableBlock")
	protected ReusableBlock _reusableBlock;

	@SerializedName ("style")
	protected Style _style;

	@SerializedName ("fotoserie")
	protected Slideshow _slideshow;

	@SerializedName ("isPremium")
	protected boolean _isPremium;

	@SerializedName ("video")
	protected Video _video;

	@SerializedName ("type")
	protected ElementType _type;

	@SerializedName ("ratingValue")
	protected String _ratingValue;

	@SerializedName ("pros")
	protected List<String> _pros;

	/**
	 * No JSON key is declared for this field; it starts false and is carried across parcels.
	 */
	protected boolean _isAdLoaded = false;

	@SerializedName ("peiling")
	protected BaseSectionItem _pollItem;

	@SerializedName ("link")
	protected String _link;

	@SerializedName ("text")
	protected String _text;

	@SerializedName ("dataVisualisation")
	protected DataVisualisation _dataVisualisation;

	@SerializedName ("timeline")
	protected Timeline _timeline;

	@SerializedName ("subtext")
	protected String _subtext;

	/**
	 * These strings, if occurring in the text, indicate that a text paragraph has to
	 * be rendered as plain HTML.
	 */
	private static final String[] UNSUPPORTED_ELEMENTS = new String[] {
			"<table",
			"<script",
			"<iframe",
			"src=\"https://www.youtube.com/"
	};

	public enum Style
	{
		/**
		 * Accepts both "geen" and "Geen" from JSON.
		 */
		@SerializedName (alternate="Geen", value="geen")
		NONE,

		@SerializedName ("grey_box")
		GREY_BOX
	}

	public enum ElementType
	{
		@SerializedName ("TextParagraph")
		TEXT_PARAGRAPH,

		@SerializedName ("AfbeeldingParagraph")
		IMAGE_PARAGRAPH,

		@SerializedName ("LeesMeerParagraph")
		READ_MORE_PARAGRAPH,

		@SerializedName ("PlainHtmlParagraph")
		PLAIN_HTML_PARAGRAPH,

		@SerializedName ("XhtmlParagraph")
		XHTML_PARAGRAPH,

		@SerializedName ("VideoParagraph")
		VIDEO_PARAGRAPH,

		@SerializedName ("FotoserieParagraph")
		SLIDESHOW_PARAGRAPH,

		@SerializedName ("BlockquoteParagraph")
		BLOCKQUOTE_PARAGRAPH,

		@SerializedName ("BannerParagraph")
		BANNER_PARAGRAPH,

		@SerializedName ("YoutubeParagraph")
		YOUTUBE_PARAGRAPH,

		@SerializedName ("InstagramParagraph")
		INSTAGRAM_PARAGRAPH,

		@SerializedName ("PeilingParagraph")
		POLL_PARAGRAPH,

		/**
		 * This JSON value maps to TIMELINE_PARAGRAPH, and getContentType turns it into a timeline
		 * header.
		 */
		@SerializedName ("OpsommingslijstParagraph")
		TIMELINE_PARAGRAPH,

		@SerializedName ("RatingParagraph")
		RATING_PARAGRAPH,

		@SerializedName ("BuienradarParagraph")
		BUIEN_PARAGRAPH,

		@SerializedName ("ReusableBlockParagraph")
		REUSABLE_BLOCK_PARAGRAPH,

		@SerializedName ("DataVisualisationParagraph")
		DATA_VISUALISATION_PARAGRAPH,

		@SerializedName ("LivestreamParagraph")
		LIVESTREAM_PARAGRAPH,

		@SerializedName ("TweetParagraph")
		TWEET_PARAGRAPH
	}

	/**
	 * True only when the reusable block and its body both exist and the body contains "<script".
	 */
	private boolean _hasScript()
	{
		return (_reusableBlock != null) && (_reusableBlock.getBody() != null) && _reusableBlock.getBody().contains ("<script");
	}

	/**
	 * Null or empty text counts as supported. Otherwise the first matching marker ends the loop
	 * with true.
	 */
	private boolean _hasUnsupportedElements()
	{
		if (TextUtils.isEmpty (_text))
		{
			return false;
		}

		for (String tag : UNSUPPORTED_ELEMENTS)
		{
			if (_text.contains (tag))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Needs both an "<iframe" tag and one of the two embed prefixes anywhere in the text. The two
	 * checks are independent, so they need not be inside the same tag.
	 */
	private boolean _hasVideoIframe()
	{
		if (TextUtils.isEmpty (_text))
		{
			return false;
		}

		boolean hasIframe = _text.contains ("<iframe");
		boolean hasDomain = _text.contains ("https://static.media.example/embed/?uuid=") || _text.contains ("https://embed.media.example");
		return (hasIframe && hasDomain);
	}

	/**
	 * Returns null when there is no type, when a tweet paragraph has no tweet, or when a YouTube
	 * paragraph has an empty id, so callers must handle null. The node is read only for
	 * blockquotes, to choose the magazine variant.
	 */
	public Content2.ContentType getContentType (Node node)
	{
		if (_type == null)
		{
			return null;
		}

		switch (_type)
		{
			case TEXT_PARAGRAPH:
			{
				// Text containing any unsupported marker falls back to HTML. For example,
				// "<p>x</p><table>" yields HTML, while "<p>x</p>" yields ARTICLE_PARAGRAPH_TEXT.
				if (_hasUnsupportedElements())
				{
					return Content2.ContentType.HTML;
				}

				return Content2.ContentType.ARTICLE_PARAGRAPH_TEXT;
			}

			case READ_MORE_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_READ_MORE;
			}

			case PLAIN_HTML_PARAGRAPH:
			{
				// Plain HTML is shown as a video only when _hasVideoIframe finds an iframe
				// together with an embed prefix.
				if (_hasVideoIframe())
				{
					return Content2.ContentType.ARTICLE_PARAGRAPH_VIDEO;
				}

				return Content2.ContentType.HTML;
			}

			case XHTML_PARAGRAPH:
			{
				return Content2.ContentType.BLOCK_XHTML;
			}

			case TWEET_PARAGRAPH:
			{
				return (_tweet != null) ? Content2.ContentType.ARTICLE_PARAGRAPH_TWEET : null;
			}

			case IMAGE_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_IMAGE;
			}

			case VIDEO_PARAGRAPH:
			// Video paragraphs fall through and get the same content type as livestreams.
			case LIVESTREAM_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_LIVESTREAM;
			}

			case BLOCKQUOTE_PARAGRAPH:
			{
				return node.getBundleType () == BundleType.MAGAZINE ? Content2.ContentType.ARTICLE_PARAGRAPH_BLOCKQUOTE_MAGAZINE : Content2.ContentType.ARTICLE_PARAGRAPH_BLOCKQUOTE;
			}

			case BANNER_PARAGRAPH:
			{
				return Content2.ContentType.AD;
			}

			case YOUTUBE_PARAGRAPH:
			{
				return !TextUtils.isEmpty (_youtubeId) ? Content2.ContentType.ARTICLE_PARAGRAPH_YOUTUBE : null;
			}

			case POLL_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_POLL;
			}

			case INSTAGRAM_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_INSTAGRAM;
			}

			case SLIDESHOW_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_SLIDESHOW;
			}

			case RATING_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_RATING;
			}

			case TIMELINE_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_TIMELINE_HEADER;
			}

			case BUIEN_PARAGRAPH:
			{
				return Content2.ContentType.ARTICLE_PARAGRAPH_BUIENRADAR;
			}

			case REUSABLE_BLOCK_PARAGRAPH:
			{
				// A reusable block whose body contains a script is rendered as HTML instead of as
				// a reusable block.
				if (_hasScript())
				{
					return Content2.ContentType.HTML;
				}

				return Content2.ContentType.ARTICLE_PARAGRAPH_REUSABLE_BLOCK;
			}

			case DATA_VISUALISATION_PARAGRAPH:
			{
				return Content2.ContentType.DNI_SEARCH_BAR;
			}

			default:
				// Gives null for any type constant not listed above.
				return null;
		}
	}

	public String getChapeau()
	{
		return _chapeau;
	}

	public List<String> getCons()
	{
		return _cons;
	}

	public String getConsText()
	{
		return _consText;
	}

	public DataVisualisation getDataVisualisation()
	{
		return _dataVisualisation;
	}

	public Image getImage()
	{
		return _image;
	}

	public ImagePosition getImagePosition()
	{
		return _imagePosition;
	}

	public String getLead()
	{
		return _lead;
	}

	public String getLink()
	{
		return _link;
	}

	public LiveStream getLiveStream ()
	{
		return _livestream;
	}

	public CropType getOrientation()
	{
		// A missing orientation reads as LANDSCAPE, while the field itself stays null, so the
		// Parcel wrapper still writes null.
		return (_orientation == null) ? CropType.LANDSCAPE : _orientation;
	}

	public BaseSectionItem getPollItem()
	{
		return _pollItem;
	}

	public List<String> getPros()
	{
		return _pros;
	}

	public String getProsText()
	{
		return _prosText;
	}

	public String getRatingText()
	{
		return _ratingText;
	}

	public String getRatingValue()
	{
		return _ratingValue;
	}

	public ReusableBlock getReusableBlock()
	{
		return _reusableBlock;
	}

	public Slideshow getSlideshow()
	{
		return _slideshow;
	}

	public Style getStyle()
	{
		return _style;
	}

	public String getSubText()
	{
		return _subtext;
	}

	public String getTemplate()
	{
		return _template;
	}

	public String getText()
	{
		return _text;
	}

	public String getThumbnail()
	{
		return _thumbnail;
	}

	public Timeline getTimeline()
	{
		return _timeline;
	}

	public String getTitle()
	{
		return _titel;
	}

	public Tweet getTweet()
	{
		return _tweet;
	}

	public ElementType getType()
	{
		return _type;
	}

	public String getUrl()
	{
		return _url;
	}

	public Video getVideo()
	{
		return _video;
	}

	public Block getXhtmlBlock()
	{
		return _xhtmlBlock;
	}

	public String getYoutubeId()
	{
		return _youtubeId;
	}

	public boolean isPremium()
	{
		return _isPremium;
	}

	public void setStyle (Style style)
	{
		_style = style;
	}

	public void setText (String text)
	{
		_text = text;
	}

	public void setUrl (String url)
	{
		_url = url;
	}

	public void setYoutubeId (String youtubeId)
	{
		_youtubeId = youtubeId;
	}

}
