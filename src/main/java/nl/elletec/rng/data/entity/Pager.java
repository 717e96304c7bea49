package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Pager has no setters, so the parcel class in this package assigns the protected fields directly.
 * hasNextPage and nextPage are kept separately and never checked against each other.
 */
public class Pager {

    @c_2("hasNextPage")
    protected boolean _hasNextPage;

    @c_2("itemsPerPage")
    protected int _itemsPerPage;

    @c_2("nextPage")
    protected String _nextPage;

    @c_2("offset")
    protected int _offset;

    @c_2("page")
    protected int _page;

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public String getNextPage() {
        return _nextPage;
    }

    public int getOffset() {
        return _offset;
    }

    public int getPage() {
        return _page;
    }

    public boolean hasNextPage() {
        return _hasNextPage;
    }

}
