/*
 * API response holding the queue's entities, filled by Gson from the items key and null when that
 * key is absent.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * API response
 *
 */
public class EntityQueue {

    @SerializedName("items")
    protected List<QueueEntity> _items;

    public List<QueueEntity> getEntities() {
        return _items;
    }

}
