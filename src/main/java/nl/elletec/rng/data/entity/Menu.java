/*
 * Holds the top-level menu tree that Gson parses from the JSON field "tree", and picks out named
 * top-level entries by title. Each finder scans _tree in order and returns the first item whose
 * url is non-null and whose title matches (or, for sections, whose url contains "/secties"). It
 * returns null when _tree is null or nothing matches. getSections and getBottomSections copy the
 * matching item's children into a new list, so callers always get a non-null list they may change
 * without touching the tree.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    
    /**
     * Top-level items in menu order; null when the JSON has no tree.
     */
    @SerializedName("tree")
    protected List<MenuItem> _tree;

    public List<MenuItem> getItems() {
        return _tree;
    }

    /**
     * Example: a tree of [Dashboard, Bottom] returns the second item if its url is non-null; an
     * item titled Bottom with a null url is skipped.
     */
    public MenuItem getBottomMenuItem() {
        if (_tree != null) {
            for (MenuItem currentItem : _tree) {
                if (currentItem.getUrl() != null && "Bottom".equals(currentItem.getTitle()) && currentItem.getChildList() != null) {
                    return currentItem;
                }
            }
        }
        return null;
    }

    /**
     * Returns a fresh list, which is empty when there is no Bottom item.
     */
    public List<MenuItem> getBottomSections() {
        List<MenuItem> result = new ArrayList<>();
        if (getBottomMenuItem() != null && getBottomMenuItem().getChildList() != null) {
            result.addAll(getBottomMenuItem().getChildList());
        }
        return result;
    }

    public MenuItem getDashboardMenuItem() {
        if (_tree != null) {
            for (MenuItem currentItem : _tree) {
                if (currentItem.getUrl() != null && "Dashboard".equals(currentItem.getTitle()) && currentItem.getChildList() != null) {
                    return currentItem;
                }
            }
        }
        return null;
    }

    public MenuItem getMoreMenuItem() {
        if (_tree != null) {
            for (MenuItem currentItem : _tree) {
                if (currentItem.getUrl() != null && "MoreMenuV2".equals(currentItem.getTitle()) && currentItem.getChildList() != null) {
                    return currentItem;
                }
            }
        }
        return null;
    }

    public List<MenuItem> getSections() {
        List<MenuItem> result = new ArrayList<>();
        if (getSectionsMenuItem() != null && getSectionsMenuItem().getChildList() != null) {
            result.addAll(getSectionsMenuItem().getChildList());
        }
        return result;
    }

    public MenuItem getSectionsMenuItem() {
        if (_tree != null) {
            for (MenuItem currentItem : _tree) {
                // Matches on the url path or on either of two title spellings; the first item
                // meeting any of the three wins, e.g. an item with url ".../secties" and any
                // title.
                if (currentItem.getUrl() != null && (currentItem.getUrl().contains("/secties") || "Sections".equals(currentItem.getTitle()) || "Secties".equals(currentItem.getTitle())) && currentItem.getChildList() != null) {
                    return currentItem;
                }
            }
        }
        return null;
    }

    public MenuItem getSettingsFooter() {
        if (_tree != null) {
            for (MenuItem currentItem : _tree) {
                if (currentItem.getUrl() != null && "SettingsFooter".equals(currentItem.getTitle()) && currentItem.getChildList() != null) {
                    return currentItem;
                }
            }
        }
        return null;
    }
}
