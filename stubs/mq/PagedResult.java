// Stand-in for the msgs.io push-subscription SDK (not served), under the package name app.subscriptions uses.
package mq;

import java.util.List;

public class PagedResult<T> extends io.msgs.v2.entity.ItemList<T> {
    public PagedResult(List<T> items, int total) {
        super(items, total);
    }
}
