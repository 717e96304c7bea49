/*
 * Describes one content item such as an article, video, bundle, poll, timeline or livestream,
 * filled by Gson from JSON under the keys named in @SerializedName. Every type shares one flat set
 * of fields, so any field may be null or unset for a given item. Most getters return a field
 * unchanged, but a few derive their result or have side effects. getAnalytics writes a taxonomy
 * label built from all tags, getVideoItems swaps in playlist items from the linked bundle once,
 * and getSlides, getRelatedArticles and getFollowChannelName each choose between several sources.
 * equals and hashCode depend on the numeric id alone.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.elletec.rng.utils.UrlUtils;

import opening.OpeningLiveStream;
import opening.OpeningVideo;

public class Node implements Advertisable {

    /**
     * Each constant lists the JSON string Gson maps to it; ARTICLE accepts both "Artikel" and
     * "Article".
     */
    public enum NodeType {

        @SerializedName(value = "Artikel", alternate = "Article")
        ARTICLE,
        @SerializedName("Column")
        COLUMN,
        @SerializedName("Video")
        VIDEO,
        @SerializedName("Bundel")
        BUNDLE,
        @SerializedName("Episode")
        EPISODE,
        @SerializedName("Peiling")
        POLL,
        @SerializedName("Xhtml")
        XHTML,
        @SerializedName("Pagina")
        PAGE,
        @SerializedName("Timeline")
        TIMELINE,
        @SerializedName("Audio")
        AUDIO,
        @SerializedName("Slideshow")
        SLIDESHOW,
        @SerializedName("PageItem")
        PAGE_ITEM,
        @SerializedName("Livestream")
        LIVESTREAM;

        public String toSerializedName() {
            switch (this) {
                case ARTICLE:
                    return "Artikel";
                case COLUMN:
                    return "Column";
                case VIDEO:
                    return "Video";
                case BUNDLE:
                    return "Bundel";
                case EPISODE:
                    return "Episode";
                case POLL:
                    return "Peiling";
                case XHTML:
                    return "Xhtml";
                case PAGE:
                    return "Pagina";
                case TIMELINE:
                    return "Timeline";
                case AUDIO:
                    return "Audio";
                case SLIDESHOW:
                    return "Slideshow";
                case LIVESTREAM:
                    return "Livestream";
                case PAGE_ITEM:
                    return "PageItem";
                default: return "";
            }
        }
    }

    /**
     * The only value that equals and hashCode consult.
     */
    @SerializedName("id")
    protected int _id;
    @SerializedName(value = "uuid")
    protected String _uuid;
    @SerializedName("titel")
    protected String _title;
    @SerializedName("type")
    protected NodeType _type;
    @SerializedName("chapeau")
    protected String _chapeau;
    protected List<Paragraph> _body;
    @SerializedName("lengte")
    protected String _duration;
    @SerializedName("lead")
    protected String _lead;
    @SerializedName("description")
    protected String _description;
    @SerializedName("caption")
    protected String _caption;
    @SerializedName(value = "thumbnail", alternate = "thumbNail")
    protected String _thumbnail;
    @SerializedName("sectie")
    protected Section _section;
    @SerializedName("categoryFreeText")
    protected String _categoryFreeText;
    @SerializedName("timelineType")
    protected TimelineType _timelineType;
    @SerializedName("vraag")
    protected Poll _poll;
    // these are the what tags
    @SerializedName("wat")
    protected List<ArticleTag> _whatTags;
    // these are the where tags
    @SerializedName("waar")
    protected List<ArticleTag> _whereTags;
    // these are the who tags
    @SerializedName("wie")
    protected Map<String, List<ArticleTag>> _whoTagsMap;
    /**
     * Date is this package's own type, handled by its own Parcelable helper, not java.util.Date.
     */
    @SerializedName("bijgewerktDatum")
    protected Date _dateLastUpdated;
    @SerializedName("aangemaaktDatum")
    protected Date _dateCreated;
    @SerializedName("provider")
    protected Provider _provider;
    @SerializedName("labelType")
    protected LabelType _labelType;
    @SerializedName("labelValue")
    protected String _labelValue;
    @SerializedName("columnist")
    protected Author _columnist;
    @SerializedName("analytics")
    protected Analytics _analytics;
    @SerializedName("metadata")
    protected EntityMetadata _metadata;
    @SerializedName("afbeelding")
    protected Image _image;
    @SerializedName("followChannel")
    protected FollowChannel _followChannel;
    @SerializedName(value = "bundleType", alternate = "bundelType")
    protected BundleType _bundleType;
    @SerializedName("bron")
    protected ArticleSource _source;
    protected Boolean _following = null;
    @SerializedName("startDate")
    protected Date _startDate;
    @SerializedName("endDate")
    protected Date _endDate;
    @SerializedName("livestreamUrl")
    protected String _livestreamUrl;
    @SerializedName("nieuwsteColumns")
    protected Columns _latestColumns;
    @SerializedName("columnistColumns")
    protected Columns _columnistColumns;
    @SerializedName("internGerelateerd")
    protected List<BaseSectionItem> _internalRelatedArticles;
    @SerializedName("timelineItems")
    protected List<TimelineItem> _timelineItems;
    @SerializedName("videoItems")
    protected VideoItems _videoItems;
    @SerializedName("bundelItems")
    protected List<BaseSectionItem> _bundleItems;
    @SerializedName("bundle")
    protected LinkToBundle _linkToBundle;
    @SerializedName("fotoserie")
    protected Slideshow _slideshow;

    @SerializedName("urlAlias")
    protected String _urlAlias;

    @SerializedName("slides")
    protected List<Slide> _slides;

    @SerializedName("rssUrl")
    protected String _rssUrl;

    @SerializedName("relatedItems")
    protected List<BaseSectionItem> _relatedItems;

    @SerializedName("maxNumberOfParticipants")
    protected int _maxNumberOfParticipants;

    @SerializedName("regions")
    protected List<Region> _regions;

    @SerializedName("location")
    protected String _location;

    @SerializedName("isPremium")
    protected boolean _isPremium;

    @SerializedName("audio")
    protected Audio _audio;

    @SerializedName("showVideoIcon")
    protected boolean _showVideoIcon;

    @SerializedName("showTitle")
    protected boolean _showTitle;

    @SerializedName("showRecommendations")
    protected boolean _showRecommendations;

    @SerializedName("guests")
    protected List<Presenter> _guests;

    @SerializedName("presenters")
    protected List<Presenter> _presenters;

    @SerializedName("advertising")
    protected Advertising _advertising;

    /**
     * Private, unlike most fields, so Node$$Parcelable reads and writes it by field name through
     * reflection.
     */
    @SerializedName("openingVideo")
    private OpeningVideo _openingVideo;

    @SerializedName("openingLiveStream")
    private OpeningLiveStream _openingLiveStream;

    @SerializedName("hideAds")
    protected boolean _hideAds;

    @SerializedName("stream")
    protected Stream _stream;

    @SerializedName("branded")
    protected BrandedData _brandedData;

    private String htmlBody;

    /**
     * These keys equal the JSON names of _latestColumns and _columnistColumns and select between
     * them in getColumnsForKey and getPagerForKey.
     */
    public static final String LATEST_COLUMNS_KEY = "nieuwsteColumns";
    public static final String COLUMNIST_COLUMNS_KEY = "columnistColumns";

    /**
     * Records that getVideoItems has already copied the bundle's items in. It is parcelled too, so
     * a restored node does not copy them a second time.
     */
    protected boolean _videoItemsReplaced;

    /**
     * Each call rewrites the taxonomy label inside the analytics object before returning it, so
     * callers always see labels that match the current tags; repeated calls with unchanged tags
     * write the same value again.
     */
    public Analytics getAnalytics() {
        _addTagsToAdobeLabels();
        return _analytics;
    }

    /**
     * Only runs when analytics, its view labels and a tag list that UrlUtils.isEmptyList reports
     * as not empty are all present. It joins tags as category|title separated by commas, skipping
     * null tags without leaving empty separators; tags (News, Politics) and (Place, Utrecht) give
     * "News|Politics,Place|Utrecht". The result overwrites the "cd.context_taxonomy" entry in the
     * Adobe-only label map.
     */
    private void _addTagsToAdobeLabels() {
       if (_analytics != null && _analytics.getViewLabels() != null && !UrlUtils.isEmptyList(getAllTags())) {
           Map<String, String> adobeMap = _analytics.getViewLabels().getAdobeOnlyLabels();
           StringBuilder sb = new StringBuilder();
           List<ArticleTag> allTags = getAllTags();
           for (int i = 0; i < allTags.size(); i++) {
               ArticleTag t = allTags.get(i);
               if (t != null) {
                   if (sb.length() > 0) {
                       sb.append(",");
                   }
                   sb.append(t.getCategory() + "|" + t.getTitle());
               }
           }
           adobeMap.put("cd.context_taxonomy", sb.toString());
       }
    }

    @Override
    public Advertising getAdvertising() {
        return _advertising;
    }

    public Audio getAudio() {
        return _audio;
    }

    public List<Region> getRegions() {
        return _regions;
    }

    public String getLocation() {
        return _location;
    }

    public String getRssUrl() {
        return _rssUrl;
    }

    /**
     * Whenever a slideshow object is present its slides are returned, even if that list is null;
     * the top-level _slides list is used only when _slideshow is null.
     */
    public List<Slide> getSlides() {
        if (_slideshow == null) {
            return _slides;
        } else {
            return _slideshow.getSlides();
        }
    }

    /**
     * _relatedItems wins when UrlUtils.isEmptyList reports it as not empty, and that list itself
     * is returned. Otherwise a new list holding a copy of the internal related articles is
     * returned, or an empty list when there are none, so the fallback never returns null and
     * changing it leaves the node untouched.
     */
    public List<BaseSectionItem> getRelatedArticles() {
        if (!UrlUtils.isEmptyList(_relatedItems)) {
            return _relatedItems;
        } else {
            List<BaseSectionItem> combined = new ArrayList<>();
            if (_internalRelatedArticles != null) {
                combined.addAll(_internalRelatedArticles);
            }

            return combined;
        }
    }

    public Poll getPoll() {
        return _poll;
    }

    public String getLabelValue() {
        return _labelValue;
    }

    // Who, what and where tags combined in one list
    public List<ArticleTag> getAllTags() {
        // Builds a new list on each call: who tags in the map's iteration order, then what tags,
        // then where tags. Null sublists are skipped, but duplicates and null elements inside a
        // sublist are kept.
        List<ArticleTag> allTags = new ArrayList<>();
        if (_whoTagsMap != null) {
            for (List<ArticleTag> tagList : _whoTagsMap.values()) {
                if (tagList != null) {
                    allTags.addAll(tagList);
                }
            }
        }

        if (_whatTags != null) {
            allTags.addAll(_whatTags);
        }

        if (_whereTags != null) {
            allTags.addAll(_whereTags);
        }

        return allTags;
    }

    public boolean isPremium() {
        return _isPremium;
    }

    public Date getStartDate() {
        return _startDate;
    }

    public Date getEndDate() {
        return _endDate;
    }

    public List<Presenter> getPresenters() {
        return _presenters;
    }

    /**
     * The page URL is the urlAlias value, also settable through setUrl and the one-argument
     * constructor.
     */
    @Override
    public String getUrl() {
        return _urlAlias;
    }

    public void setUrl(String url) {
        _urlAlias = url;
    }

    public void setLabelValue(String labelValue) {
        _labelValue = labelValue;
    }

    public Node() {
    }

    /**
     * Only the alias is set, so the id stays 0 and such nodes compare equal to any other node with
     * id 0.
     */
    public Node(String urlAlias) {
        _urlAlias = urlAlias;
    }

    public int getId() { return _id; }

    public String getUuid() { return _uuid; }

    @Override
    public String getTitle() {
        return _title;
    }

    /**
     * Prefers the analytics title and falls back to the plain title when analytics or its title is
     * missing.
     */
    public String getAdobeTitle() {
        if (_analytics != null && _analytics.getAdobeTitle() != null) {
            return _analytics.getAdobeTitle();
        } else {
            return _title;
        }
    }

    public String getChapeau() {
        return _chapeau;
    }

    public List<Paragraph> getBody() { return _body; }

    public String getHtmlBody() { return htmlBody; }

    public String getDuration() {
        return _duration;
    }

    public String getLead() {
        return _lead;
    }

    public String getDescription() { return _description; }

    public String getCaption() { return  _caption; }

    public NodeType getType() {
        return _type;
    }

    public String getThumbnail() {
        return _thumbnail;
    }

    public Image getImage() {
        return _image;
    }

    public Section getSection() { return _section; }

    public String getCategoryFreeText() {
        return _categoryFreeText;
    }
    public LabelType getLabelType() {
        return _labelType;
    }

    public TimelineType getTimelineType() {
        return _timelineType;
    }

    public Date getDateLastUpdated() {
        return _dateLastUpdated;
    }

    public void setDateLastUpdated(Date date) { _dateLastUpdated = date; }

    public Date getDateCreated() {
        return _dateCreated;
    }

    public void setDateCreated(Date date) {
        _dateCreated = date;
    }

    public Author getColumnist() {
        return _columnist;
    }

    public Provider getProvider() {
        return _provider;
    }

    /**
     * Without metadata the theme defaults to RTLNIEUWS; with metadata its theme is returned as is,
     * which may itself be null.
     */
    public Theme getTheme() {
        if (_metadata == null) {
            return Theme.RTLNIEUWS;
        } else {
            return _metadata.getTheme();
        }
    }

    public EntityMetadata getMetadata() {
        return _metadata;
    }

    /**
     * Later checks overwrite earlier ones, so the node's own follow channel beats the columnist's,
     * which beats the source author's. The source author's name is taken even when null, while the
     * other two need a non-null name. For example, author channel "A" and columnist channel "B"
     * give "B".
     */
    public String getFollowChannelName() {
        String followChannelName = null;
        if (_source != null && _source.getAuthor() != null && _source.getAuthor().getFollowChannel() != null) {
            followChannelName = _source.getAuthor().getFollowChannel().getName();
        }

        if (_columnist != null && _columnist.getFollowChannel() != null && _columnist.getFollowChannel().getName() != null) {
            followChannelName = _columnist.getFollowChannel().getName();
        }

        if (_followChannel != null && _followChannel.getName() != null) {
            followChannelName = _followChannel.getName();
        }
        return followChannelName;
    }

    public Boolean isFollowing() {
        return _following;
    }

    public void setFollowing(Boolean following) {
        _following = following;
    }

    public FollowChannel getFollowChannel() {
        return _followChannel;
    }

    public void setFollowChannel(FollowChannel fc) {
        _followChannel = fc;
    }

    public BundleType getBundleType() {
        return _bundleType;
    }

    public ArticleSource getSource() {
        return _source;
    }

    public Columns getLatestColumns() {
        return _latestColumns;
    }

    /**
     * key must not be null because equals is called on it. An unknown key, or a known key whose
     * Columns is null, gives null.
     */
    public Columns getColumnsForKey(String key) {
        if (key.equals(LATEST_COLUMNS_KEY) && _latestColumns != null) {
            return _latestColumns;
        }

        if (key.equals(COLUMNIST_COLUMNS_KEY) && _columnistColumns != null) {
            return _columnistColumns;
        }

        return null;
    }

    /**
     * Same key rules as getColumnsForKey, but returns the pager of the chosen Columns.
     */
    public Pager getPagerForKey(String key) {
        if (key.equals(LATEST_COLUMNS_KEY) && _latestColumns != null) {
            return _latestColumns.getPager();
        }

        if (key.equals(COLUMNIST_COLUMNS_KEY) && _columnistColumns != null) {
            return _columnistColumns.getPager();
        }

        return null;
    }

    public Columns getColumnistColumns() {
        return _columnistColumns;
    }

    public List<TimelineItem> getTimelineItems() {
        return _timelineItems;
    }

    /**
     * On the first call where the linked bundle is a non-empty playlist, the bundle's items
     * replace the items inside the existing VideoItems object and the flag is set. Later calls
     * return that same object without copying again.
     */
    public VideoItems getVideoItems() {
        if (hasBundledVideos() && !_videoItemsReplaced) {
            _videoItems.setItems(_linkToBundle.getItems());
            _videoItemsReplaced = true;
        }

        return _videoItems;
    }

    public List<BaseSectionItem> getBundleItems() {
        return _bundleItems;
    }

    public LinkToBundle getLinkToBundle() {
        return _linkToBundle;
    }

    /**
     * Derived from the id alone, matching equals; every node whose id was never set hashes to 0.
     */
    @Override
    public int hashCode() {
        return _id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a subclass instance never equals a plain Node with the
        // same id.
        if (o == null || getClass() != o.getClass()) return false;

        Node node = (Node) o;
        return _id == node._id;
    }

    public void setId(int id) {
        _id = id;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public void setChapeau(String chapeau) {
        _chapeau = chapeau;
    }

    public void setBody(List<Paragraph> body) { _body = body; }

    public void setVideoItems(VideoItems videoItems) {
        _videoItems = videoItems;
    }

    public void setLead(String lead) {
        _lead = lead;
    }

    public void setHtmlBody(String htmlBody) { this.htmlBody = htmlBody; }

    public void setImage(Image image) {
        _image = image;
    }

    public void setRssUrl(String rssUrl) {
        _rssUrl = rssUrl;
    }

    /**
     * True only when a bundle link exists, UrlUtils.isEmptyList reports its items as not empty,
     * and its bundle type is PLAYLIST; getVideoItems relies on this to decide when to copy items.
     */
    public boolean hasBundledVideos() {

        return _linkToBundle != null && !UrlUtils.isEmptyList(_linkToBundle.getItems()) && BundleType.PLAYLIST == _linkToBundle.getBundleType();
    }

    public boolean showTitle() { return _showTitle; }

    public boolean showRecommendations() { return _showRecommendations; }

    public List<Presenter> getGuests() { return _guests; }

    public OpeningVideo getOpeningVideo() {
        return _openingVideo;
    }

    public OpeningLiveStream getOpeningLiveStream() {
        return _openingLiveStream;
    }

    public boolean hideAds() {
        return _hideAds;
    }

    public Stream getStream() {
        return _stream;
    }

    /**
     * Branded only when branded data exists and its status is true; missing branded data counts as
     * not branded.
     */
    public boolean isBranded() {
        return _brandedData != null && _brandedData.getStatus();
    }

    public BrandedData getBrandedData() {
        return _brandedData;
    }
}
