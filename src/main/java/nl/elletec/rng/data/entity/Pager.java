/*
 * Holds paging details that Gson parses from a paged response: current page, page size, offset,
 * whether a next page exists and the next page's reference as a string. It has getters only; the
 * Parcelable wrapper in the same package fills the fields directly.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

public class Pager {

    @SerializedName("hasNextPage")
    protected boolean _hasNextPage;

    @SerializedName("itemsPerPage")
    protected int _itemsPerPage;

    @SerializedName("nextPage")
    protected String _nextPage;

    @SerializedName("offset")
    protected int _offset;

    @SerializedName("page")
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
