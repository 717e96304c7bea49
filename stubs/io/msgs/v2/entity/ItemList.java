// Stand-in for the msgs.io push-subscription SDK (not served): one page of a listed resource.
package io.msgs.v2.entity;

import java.util.List;

public class ItemList<T> {
    private final List<T> items;
    private final int total;

    public ItemList(List<T> items, int total) {
        this.items = items;
        this.total = total;
    }

    public int getCount() { return items.size(); }
    public T get(int index) { return items.get(index); }
    public int getTotal() { return total; }
}
