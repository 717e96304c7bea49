/*
 * Holds one content item from a section feed as parsed by Gson: each field's SerializedName, with
 * its alternates, maps the feed's mostly Dutch keys onto the field. Most accessors return the
 * stored field directly. A few derive values: getDateCreated falls back to a date text formatted
 * from the _created seconds, getPerson picks the first tag under the "persoon" key, and the two
 * getContentType overloads choose a rendering type from the item type, the promo template and the
 * surrounding section or block. A second constructor builds recommendation items by hand from a
 * handful of fields.
 */
package nl.elletec.rng.data.entity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import app.section.model.ContentItem;
import nl.elletec.rng.nodes.Content2;
import nl.elletec.rng.utils.UrlUtils;

public class BaseSectionItem implements ContentItem {

    /**
     * Gson writes each constant under its SerializedName value and on reading also accepts the
     * alternate name, so both "Artikel" and "ArtikelReferentie" become ARTICLE.
     */
    public enum Type {
        @SerializedName("Ladder") LADDER,
        @SerializedName(alternate = "ArtikelReferentie", value = "Artikel") ARTICLE,
        @SerializedName(alternate = "PromoReferentie", value = "Promo") PROMO,
        @SerializedName(alternate = "VideoReferentie", value = "Video") VIDEO,
        @SerializedName(alternate = "FotoserieReferentie", value = "Fotoserie") SLIDESHOW,
        @SerializedName(alternate = "BundelReferentie", value = "Bundel") BUNDLE,
        @SerializedName(alternate = "ColumnReferentie", value = "Column") COLUMN,
        @SerializedName(alternate = "PeilingReferentie", value = "Peiling") POLL,
        @SerializedName(alternate = "TimelineReferentie", value = "Timeline") TIMELINE_REFERENCE
    }

    /**
     * Selects the promo layout; _getContentTypeByPromoTemplate maps each constant to a rendering
     * type, and PROMO keeps the default.
     */
    public enum PromoTemplate {
        @SerializedName("promo")                PROMO,
        @SerializedName("standaard")            STANDARD,
        @SerializedName("afbeelding")           IMAGE,
        @SerializedName("activatie")            ACTIVATION,
        @SerializedName("interactie")           INTERACTION,
        @SerializedName("serie")                SERIES,
        @SerializedName("video_light_text")     VIDEO_LIGHT_TEXT,
        @SerializedName("video_dark_text")      VIDEO_DARK_TEXT,
        @SerializedName("video_without_text")   VIDEO_NO_TEXT
    }

    /**
     * A SimpleDateFormat is not thread-safe and this one is shared by all instances, so
     * getDateCreated formats inside a lock on it; the pattern gives the day, the full Dutch month
     * name and a four-digit year.
     */
    public static final SimpleDateFormat uiDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl"));

    /**
     * Read from either "titel" or "title"; "titel" is the name used when writing.
     */
    @SerializedName(alternate = "title", value = "titel")
    protected String _title;
    @SerializedName("labelValue")
    protected String _labelValue;
    @SerializedName("uuid")
    protected String _uuid;
    @SerializedName("isPremium")
    protected boolean _isPremium;
    @SerializedName("urlAlias")
    protected String _urlAlias;
    @SerializedName("vraag")
    protected Poll _poll;
    @SerializedName("afbeelding")
    protected Image _image;
    @SerializedName(alternate = "thumbnail", value = "thumbNail")
    protected String _thumbUrl;
    @SerializedName(alternate = "duration", value = "lengte")
    protected String _duration;
    @SerializedName("internGerelateerd")
    protected List<BaseSectionItem> _internalRelatedArticles;
    @SerializedName("koptekstGerelateerd")
    protected String _titleRelated;
    @SerializedName("metadata")
    protected EntityMetadata _metadata;
    @SerializedName("chapeau")
    protected String _chapeau;
    @SerializedName("type")
    protected Type _type;
    @SerializedName("omschrijving")
    protected String _description;
    @SerializedName("labelType")
    protected LabelType _labelType;
    /**
     * How a column teaser is laid out in a section grid; null when the feed does not say. Not
     * carried through a parcel.
     */
    @SerializedName("layoutType")
    protected section.composables.TeaserLayout _layoutType;
    /**
     * Keyed by tag category; getPerson reads the list stored under "persoon".
     */
    @SerializedName("wie")
    protected Map<String, List<ArticleTag>> _whoTagsMap;

    @SerializedName("sectie")
    protected Section _section;

    @SerializedName("audio")
    protected Audio _audio;

    @SerializedName("analytics")
    protected Analytics _analytics;
    @SerializedName("slides")
    protected List<Slide> _slides;

    @SerializedName("lead")
    protected String _lead;
    @SerializedName("provider")
    protected Provider _provider;

    @SerializedName("showVideoIcon")
    protected boolean _showVideoIcon;

    @SerializedName("url")
    protected String _url;

    @SerializedName("aangemaaktDatum")
    protected Date _dateCreated;

    /**
     * Epoch time in seconds, not milliseconds: getDateCreated multiplies it by 1000 before
     * formatting, and a value of 0 or less produces no date text.
     */
    @SerializedName("created")
    protected long _created;

    @SerializedName("columnist")
    protected Author _columnist;

    @SerializedName("status")
    protected String _status;

    @SerializedName("id")
    protected int _id;

    /**
     * Consulted only when _type is PROMO, through _getContentTypeByPromoTemplate.
     */
    @SerializedName("sjabloon")
    protected PromoTemplate _promoTemplate;

    @SerializedName("highlighted")
    protected boolean _highlighted;

    /**
     * Has no SerializedName; the recommendation constructor sets it to true.
     */
    protected boolean _isRecommendation = false;
    /**
     * These public fields have no feed key, and the parcel writes and reads them like the
     * annotated fields.
     */
    public Theme parentTheme;

    public String blockAnalyticsTitle;
    public boolean isRead = false;

    public BaseSectionItem() { }

    // for recommendation
    public BaseSectionItem(String title, String labelValue, String urlAlias, Image image, String thumbUrl, String duration) {
        // Only these six fields are filled and the rest keep their defaults, so _type is null and
        // getContentType(Section) falls through to the section checks or the article default.
        _title = title;
        _labelValue = labelValue;
        _urlAlias = urlAlias;
        _image = image;
        _thumbUrl = thumbUrl;
        _duration = duration;
        _isRecommendation = true;
    }

    public Date getDateCreated() {
        String dateCreatedText = "";
        // A zero or negative timestamp leaves the text empty instead of formatting the epoch
        // itself.
        if (_created > 0) {
            synchronized (uiDateFormat) {
                // The seconds become milliseconds here; for example, 86400 becomes 86,400,000
                // before java.util.Date wraps it.
                dateCreatedText = uiDateFormat.format(new java.util.Date(_created * 1000));
            }
        }
        // A parsed _dateCreated takes precedence; otherwise a new Date is built on every call from
        // the raw seconds and the formatted text.
        return _dateCreated == null ? new Date(_created, dateCreatedText) : _dateCreated;
    }

    public LabelType getLabelType() {
        return _labelType;
    }

    public section.composables.TeaserLayout getLayoutType() {
        return _layoutType;
    }

    public String getImageUrl(CropType cropType) {
        return _image != null ? _image.getImageUrl(cropType) : null;
    }

    public Poll getPoll() {
        return _poll;
    }

    public boolean isPremium() {
        return _isPremium;
    }

    public ArticleTag getPerson() {
        // Null is returned when the map, the "persoon" entry or its contents are missing; when
        // there are several persons, only the first is returned.
        if (_whoTagsMap != null && _whoTagsMap.get("persoon") != null) {
            List<ArticleTag> persoonTags = _whoTagsMap.get("persoon");

            if (persoonTags != null && persoonTags.size() > 0) {
                return persoonTags.get(0);
            }
        }

        return null;
    }

    public String getUuid() {
        return _uuid;
    }

    public Theme getTheme() {
        // Without metadata a fixed default theme is returned instead of null.
        return _metadata == null ? Theme.RTLNIEUWS : _metadata.getTheme();
    }

    public boolean showSlideshowIcon() {
        return Type.SLIDESHOW == _type;
    }

    public boolean showVideoIcon() {
        // Video items report the icon whatever the flag says; other types need _showVideoIcon set.
        return _showVideoIcon || Type.VIDEO == _type;
    }

    public String getUrlAlias() {
        return _urlAlias;
    }

    public boolean isRecommendation() {
        return _isRecommendation;
    }

    private Content2.ContentType _getContentTypeByPromoTemplate(Block block) {
        // This default covers a null template and PROMO, which no case below overrides.
        Content2.ContentType contentType = Content2.ContentType.ITEM_PROMO_PROMO;

        if (this._promoTemplate != null) {
            // Activation, interaction and series promos inside an opening block with six positions
            // render as plain articles; elsewhere, or with a null block, they keep their promo
            // type. ACTIVATION in such a block, for example, gives SECTION_ITEM_ARTICLE.
            boolean is6PositionBlock = block != null && Block.Template.OPENING_6_POSITIONS == block.getTemplate();

            switch (_promoTemplate) {
                case STANDARD:
                    contentType = Content2.ContentType.ITEM_PROMO_STANDARD;
                    break;
                case IMAGE:
                    contentType = Content2.ContentType.ITEM_PROMO_IMAGE;
                    break;
                case VIDEO_LIGHT_TEXT:
                    contentType = Content2.ContentType.ITEM_PROMO_VIDEO_LIGHT_TITLE;
                    break;
                case VIDEO_DARK_TEXT:
                    contentType = Content2.ContentType.ITEM_PROMO_VIDEO_DARK_TITLE;
                    break;
                case VIDEO_NO_TEXT:
                    contentType = Content2.ContentType.ITEM_PROMO_VIDEO_NO_TITLE;
                    break;
                case ACTIVATION:
                    contentType = is6PositionBlock ? Content2.ContentType.SECTION_ITEM_ARTICLE : Content2.ContentType.ITEM_PROMO_ACTIVATION;
                    break;
                case INTERACTION:
                    contentType = is6PositionBlock ? Content2.ContentType.SECTION_ITEM_ARTICLE : Content2.ContentType.ITEM_PROMO_INTERACTION;
                    break;
                case SERIES:
                    contentType = is6PositionBlock ? Content2.ContentType.SECTION_ITEM_ARTICLE : Content2.ContentType.ITEM_PROMO_SERIES;
                    break;
            }
        }

        return contentType;
    }

    public Content2.ContentType getContentType(Section section) {
        Content2.ContentType contentType = Content2.ContentType.SECTION_ITEM_ARTICLE;

        // Item type is checked before the section, so a promo, poll or column keeps its type even
        // on a tags or live page; the null block means promo templates never fall back to article
        // in this overload.
        if (Type.PROMO.equals(_type)) {
            contentType = _getContentTypeByPromoTemplate(null);
        } else if (Type.POLL.equals(_type)) {
            contentType = Content2.ContentType.SECTION_ITEM_POLL;
        } else if (Type.COLUMN.equals(_type)) {
            contentType = Content2.ContentType.SECTION_ITEM_COLUMN;
        } else if (section != null) {
            // Tag URLs are checked first, so a section URL that matches both checks gets
            // TAXONOMY_ITEM_ARTICLE.
            if (UrlUtils.isTagsUrl(section.getUrl())) {
                contentType = Content2.ContentType.TAXONOMY_ITEM_ARTICLE;
            } else if (UrlUtils.isLiveUrl(section.getUrl())) {
                contentType = Content2.ContentType.SECTION_ITEM_ARTICLE_WITH_DATE;
            }
        }

        return contentType;
    }

    public Content2.ContentType getContentType(Block block) {
        Content2.ContentType contentType = Content2.ContentType.SECTION_ITEM_ARTICLE;

        // The block is dereferenced at once, so it must be non-null; a most-read template or
        // most-shared type overrides the item's own type, so a poll in such a block renders as
        // SECTION_ITEM_MOST_READ. This overload has no section URL checks.
        if (Block.Template.MOST_READ == block.getTemplate() || Block.Type.MOST_SHARED == block.getType()) {
            contentType = Content2.ContentType.SECTION_ITEM_MOST_READ;
        } else if (Type.PROMO.equals(_type)) {
            contentType = _getContentTypeByPromoTemplate(block);
        } else if (Type.POLL.equals(_type)) {
            contentType = Content2.ContentType.SECTION_ITEM_POLL;
        } else if (Type.COLUMN.equals(_type)) {
            contentType = Content2.ContentType.SECTION_ITEM_COLUMN;
        }

        return contentType;
    }

    public Audio getAudio() {
        return _audio;
    }

    public String getChapeau() {
        return _chapeau;
    }

    public Author getColumnist() {
        return _columnist;
    }

    public String getDescription() {
        return _description;
    }

    public String getDuration() {
        return _duration;
    }

    public int getId() {
        return _id;
    }

    public Image getImage() {
        return _image;
    }

    public List<BaseSectionItem> getInternalRelatedArticles() {
        // Returns the stored list itself, so changes a caller makes to it show up in this item.
        return _internalRelatedArticles;
    }

    public String getLabelValue() {
        return _labelValue;
    }

    public String getLead() {
        return _lead;
    }

    public EntityMetadata getMetadata() {
        return _metadata;
    }

    public PromoTemplate getPromoTemplate() {
        return _promoTemplate;
    }

    public Provider getProvider() {
        return _provider;
    }

    public Section getSection() {
        return _section;
    }

    public List<Slide> getSlides() {
        return _slides;
    }

    public String getStatus() {
        return _status;
    }

    public String getThumbUrl() {
        return _thumbUrl;
    }

    public String getTitle() {
        return _title;
    }

    public String getTitleRelated() {
        return _titleRelated;
    }

    public Type getType() {
        return _type;
    }

    public String getUrl() {
        return _url;
    }

    public boolean isHighlighted() {
        return _highlighted;
    }


    // Setters:

    public void setInternalRelatedArticles(List<BaseSectionItem> relatedArticles) {
        // Stores the given list as it is, null included; a null list is later parceled with a
        // count of -1.
        _internalRelatedArticles = relatedArticles;
    }

    public void setLabelType(LabelType labelType) {
        _labelType = labelType;
    }

    public void setMetadata(EntityMetadata metadata) {
        // Replacing the metadata changes what getTheme returns.
        _metadata = metadata;
    }

    public void setPoll(Poll poll) {
        _poll = poll;
    }

}
