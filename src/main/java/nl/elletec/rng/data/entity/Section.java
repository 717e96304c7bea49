/*
 * Holds one page section as mapped from JSON by Gson, with each field tied to a JSON key through
 * @SerializedName. Besides plain getters it works out a few values: a channel code from the title,
 * an analytics title that falls back to the title, regions sorted on each read, and whether more
 * pages exist. _page and _following have no JSON key. Callers set them through setters, and
 * Section$$Parcelable carries them along with every other field. Setters for page, pager,
 * following, metadata, title and url let callers update a section after it has been loaded.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import nl.elletec.rng.utils.RegionComparator;

/**
 * Implements Advertisable, which is what getAdvertising, getTitle and getUrl override.
 */
public class Section implements Advertisable {

    @SerializedName("advertising")
    protected Advertising _advertising;

    @SerializedName("analytics")
    protected Analytics _analytics;

    @SerializedName("kruimelpad")
    protected List<SectionChild> _crumbs;

    @SerializedName("beschrijving")
    protected String _description;

    @SerializedName("woordenboek")
    protected String _dictionary;

    @SerializedName("followChannel")
    protected FollowChannel _followChannel;

    @SerializedName("id")
    protected int _id;

    @SerializedName("afbeelding")
    protected String _imageUrl;

    @SerializedName("items")
    protected List<BaseSectionItem> _items;

    @SerializedName("label")
    protected String _label;

    @SerializedName("metadata")
    protected EntityMetadata _metadata;

    @SerializedName("older")
    protected List<BaseSectionItem> _olderItems;

    protected int _page;

    @SerializedName("pageTemplate")
    protected Block _pageTemplate;

    @SerializedName("pager")
    protected Pager _pager;

    @SerializedName("regions")
    protected List<Region> _regions;

    @SerializedName("children")
    protected List<SectionChild> _sectionChildren;

    @SerializedName("tabs")
    protected List<TabLinkToSection> _tabLinksToSections;

    @SerializedName("today")
    protected List<BaseSectionItem> _todayItems;

    @SerializedName("twitterUsername")
    protected String _twitterUsername;

    @SerializedName("yesterday")
    protected List<BaseSectionItem> _yesterdayItems;

    /**
     * Null means the follow state is not known yet, as distinct from true or false;
     * Section$$Parcelable writes -1 for this case.
     */
    protected Boolean _following = null;

    @SerializedName("url")
    protected String _url;

    @SerializedName("title")
    protected String _title;

    /**
     * Maps an exact, case-sensitive title to a channel code. For example "Sport" gives "sport",
     * while "sport" or any unlisted title gives null.
     */
    public String getChannelCodeByTitle() {
        // A switch on a null String throws NullPointerException, so a null title returns null here
        // first.
        if (_title == null) {
            return null;
        }

        switch (_title) {
            case "Tech":
                return "bright";
            case "Sport":
                return "sport";
            case "Economie":
                return "rtlz";
            case "Entertainment":
                return "boulevard";
            case "Lifestyle":
                return "lifestyle";
            default:
                return null;
        }
    }

    public List<Region> getRegions() {
        if (_regions != null) {
            // Sorts the stored list in place on every call, so anyone else holding this list sees
            // the new order. The list must also be modifiable.
            Collections.sort(_regions, new RegionComparator());
        }
        return _regions;
    }

    /**
     * Section$$Parcelable.read builds its Section through this constructor and then fills the
     * fields directly.
     */
    public Section() {
    }

    /**
     * Sets the url through Section(String), then the title.
     */
    public Section(String url, String title) {
        this(url);
        _title = title;
    }

    public Section(String url) {
        _url = url;
    }

    public String getAdobeTitle() {
        // Uses the analytics title when there is one, and otherwise the plain title. For example,
        // with analytics present but its title null, the result is _title.
        if (_analytics != null && _analytics.getAdobeTitle() != null) return _analytics.getAdobeTitle();
        return _title;
    }

    @Override
    public Advertising getAdvertising() {
        return _advertising;
    }

    public Analytics getAnalytics() {
        return _analytics;
    }

    public List<SectionChild> getCrumbs() {
        return _crumbs;
    }

    public String getDescription() {
        return _description;
    }

    public EntityMetadata.Bundle getEntityBundle() {
        // Returns null when there is no metadata instead of failing.
        return _metadata == null ? null : _metadata.getEntityBundle();
    }

    public String getFollowChannelName() {
        return _followChannel == null ? null : _followChannel.getName();
    }

    public int getId() {
        return _id;
    }

    public String getImageUrl() {
        return _imageUrl;
    }

    public List<BaseSectionItem> getItems() {
        return _items;
    }

    public String getLabel() {
        return _label;
    }

    public EntityMetadata getMetadata() {
        return _metadata;
    }

    public List<BaseSectionItem> getOlderItems() {
        return _olderItems;
    }

    public int getPage() {
        return _page;
    }

    public Block getPageTemplate() {
        return _pageTemplate;
    }

    public Pager getPager() {
        return _pager;
    }

    public List<SectionChild> getSectionChildren() {
        return _sectionChildren;
    }

    public List<TabLinkToSection> getTabLinksToSections() {
        return _tabLinksToSections;
    }

    @Override
    public String getTitle() {
        return _title;
    }

    public List<BaseSectionItem> getTodayItems() {
        return _todayItems;
    }

    public String getTwitterUsername() {
        return _twitterUsername;
    }

    @Override
    public String getUrl() {
        return _url;
    }

    public List<BaseSectionItem> getYesterdayItems() {
        return _yesterdayItems;
    }

    public boolean hasNextPage() {
        // Returns false when no pager was loaded.
        return _pager != null && _pager.hasNextPage();
    }

    public Boolean isFollowing() {
        return _following;
    }

    public void setFollowing(Boolean value) {
        _following = value;
    }

    public void setMetadata(EntityMetadata metadata) {
        _metadata = metadata;
    }

    public void setPage(int value) {
        _page = value;
    }

    public void setPager(Pager pager) {
        _pager = pager;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public void setUrl(String url) {
        _url = url;
    }
}
