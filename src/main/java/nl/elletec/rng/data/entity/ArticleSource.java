package nl.elletec.rng.data.entity;

import hm.c_2;

/**
 * Fields are protected so ArticleSource$$Parcelable can set them while reading.
 */
public class ArticleSource {

    @c_2("auteur")
    protected Author _author;

    @c_2("bron")
    protected String _source;

    public Author getAuthor() {
        return _author;
    }

    public String getSource() {
        return _source;
    }
}
