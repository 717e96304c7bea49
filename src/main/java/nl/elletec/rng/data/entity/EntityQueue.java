package nl.elletec.rng.data.entity;

import hm.c_2;

import java.util.List;

/**
 * API response
 *
 */
public class EntityQueue {

    /**
     * May be null. The parcel wrapper keeps null apart from an empty list.
     */
    @c_2("items")
    protected List<QueueEntity> _items;

    public List<QueueEntity> getEntities() {
        return _items;
    }

}
