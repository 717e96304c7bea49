package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The playlist under a video node: its name and the teasers it plays one after another.
 */
public class VideoItems {
    @SerializedName("name") protected String _name;
    @SerializedName("items") protected List<BaseSectionItem> _items;

    public String getName() { return _name; }

    public List<BaseSectionItem> getItems() { return _items; }

    public void setItems(List<BaseSectionItem> items) { _items = items; }
}
