package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Fields are protected so ArticleSource$$Parcelable can set them while reading.
 */
public class ArticleSource {

    @SerializedName("auteur")
    protected Author _author;

    @SerializedName("bron")
    protected String _source;

    public Author getAuthor() {
        return _author;
    }

    public String getSource() {
        return _source;
    }
}
