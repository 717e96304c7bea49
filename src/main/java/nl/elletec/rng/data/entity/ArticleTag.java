package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

import nl.elletec.rng.utils.UrlUtils;

public class ArticleTag {

    @c_2("kruimelpad")
    protected List<SectionChild> _crumbs;

    @c_2("followChannel")
    protected FollowChannel _followChannel;

    @c_2("afbeelding")
    protected String _image;

    @c_2("title")
    protected String _title;

    @c_2("type")
    protected String _type;

    @c_2("url")
    protected String _url;


    /**
     * Returns null when UrlUtils.isEmptyList reports the crumbs as empty. Otherwise returns the
     * first crumb's title, or null if that first entry is null. Later crumbs are ignored.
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
