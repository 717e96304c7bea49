/*
 * API response holding one page of section items and the Pager that describes it, filled by Gson
 * from the items and pager keys.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * API response
 *
 */
public class Columns {

    @SerializedName("items")
    protected List<BaseSectionItem> _items;

    @SerializedName("pager")
    protected Pager _pager;

    public List<BaseSectionItem> getItems() {
        return _items;
    }

    public Pager getPager() {
        return _pager;
    }
}
