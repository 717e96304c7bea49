/*
 * Gson-mapped tag on an article, with a breadcrumb list whose first entry supplies the category
 * title.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import nl.elletec.rng.utils.UrlUtils;

public class ArticleTag {

    @SerializedName("kruimelpad")
    protected List<SectionChild> _crumbs;

    @SerializedName("followChannel")
    protected FollowChannel _followChannel;

    @SerializedName("afbeelding")
    protected String _image;

    @SerializedName("title")
    protected String _title;

    @SerializedName("type")
    protected String _type;

    @SerializedName("url")
    protected String _url;


    /**
     * Returns null when UrlUtils.isEmptyList reports the crumbs empty or when the first crumb is
     * null; otherwise it returns that crumb's title. For crumbs [A, B] it returns A's title.
     */
    public String getCategory() {
        if (UrlUtils.isEmptyList(_crumbs)) {
            return null;
        }

        SectionChild firstCrumb = _crumbs.get(0);

        return firstCrumb != null ? firstCrumb.getTitle() : null;
    }

    public FollowChannel getFollowChannel() {
        return _followChannel;
    }

    public String getImage() {
        return _image;
    }

    public String getTitle() {
        return _title;
    }

    public String getType() {
        return _type;
    }

    public String getUrl() {
        return _url;
    }
}
