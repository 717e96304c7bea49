package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

/**
 * API response
 *
 */
public class Columns {

    /**
     * Either field may be null. The parcel wrapper keeps a null list distinct from an empty one.
     */
    @c_2("items")
    protected List<BaseSectionItem> _items;

    @c_2("pager")
    protected Pager _pager;

    public List<BaseSectionItem> getItems() {
        return _items;
    }

    public Pager getPager() {
        return _pager;
    }
}
