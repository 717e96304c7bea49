/*
 * Models one node of the menu tree as parsed by Gson, and acts as a parent row for the
 * expandable-list library through Parent<MenuItem>, with the node's children as its child list.
 * Two items are equal when title and url match, and hashCode hashes the same two fields. Children,
 * icon, metadata and active index therefore play no part in set or map lookups.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bignerdranch.expandablerecyclerview.model.Parent;

public class MenuItem implements Parent<MenuItem> {

    public MenuItem() {

    }

    public MenuItem(String title) {
        _title = title;
    }

    /**
     * Set by setActiveItemByUrl; -1 means no child matched.
     */
    protected int _activeItem;

    @SerializedName("children")
    protected List<MenuItem> _children;

    @SerializedName("icon")
    protected String _iconUrl;

    @SerializedName("title")
    protected String _title;

    @SerializedName("url")
    protected String _url;

    @SerializedName("metadata")
    protected EntityMetadata _metadata;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MenuItem menuItem = (MenuItem) o;
        return Objects.equals(this._title, menuItem._title) && Objects.equals(this._url, menuItem._url);
    }

    public int getActiveItem() {
        return _activeItem;
    }

    @Override
    public List<MenuItem> getChildList() {
        // When there are no children, a new empty list is returned, so an item added to it is not
        // kept.
        if (_children == null) {
            return new ArrayList<>();
        } else {
            return _children;
        }
    }

    public String getIconUrl() {
        return _iconUrl;
    }

    public EntityMetadata getMetadata() {
        return _metadata;
    }

    public String getTitle() {
        return _title;
    }

    /**
     * Items without metadata report Type.NONE instead of null.
     */
    public EntityMetadata.Type getType() {
        if (_metadata == null) {
            return EntityMetadata.Type.NONE;
        }
        return _metadata.getEntityType();
    }

    public String getUrl() {
        return _url;
    }

    @Override
    public int hashCode() {
        return Objects.hash(_title, _url);
    }

    public boolean isDarkModeItem() {
        return _url != null && _url.endsWith("/darkmodustoggle");
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    /**
     * Example: children with urls [a, b, a] and url "a" give 2, since the loop keeps the last
     * match; a null url or no match leaves -1.
     */
    public void setActiveItemByUrl(String url) {
        _activeItem = -1;
        if (url == null) {
            return;
        }
        if (_children != null) {
            for (int index = 0; index < _children.size(); index++) {
                MenuItem item = _children.get(index);
                if (url.equals(item.getUrl())) {
                    _activeItem = index;
                }
            }
        }
    }

    public void setChildren(List<MenuItem> _children) {
        this._children = _children;
    }

    public void setUrl(String url) {
        this._url = url;
    }

}
