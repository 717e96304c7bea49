/*
 * Describes what kind of content an entity is. Gson maps the entityBundle, entityType, template
 * and theme JSON strings to enum constants through each constant's @SerializedName. The type and
 * theme getters fall back to fixed constants when the field is null, while bundle and template are
 * returned as stored. Only bundle and theme can be changed after parsing.
 */
package nl.elletec.rng.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * <PRE>
 * Entity to hold metadata of all entities
 * </PRE>
 *
 */
public class EntityMetadata {

    /**
     * <PRE>
     * Entity bundles for nodes
     *
     * </PRE>
     *
     */
    public enum Bundle {
        /** Secties */
        @SerializedName(value = "secties")
        SECTIONS,

        /** Persons */
        @SerializedName(value = "personen")
        PERSONS,

        /** Organisations */
        @SerializedName(value = "organisaties")
        ORGANISATIONS,

        /** Tags */
        @SerializedName(value = "tags")
        TAGS,

        /** Waar */
        @SerializedName(value = "waar")
        WHERE,

        /** Wat tags */
        @SerializedName(value = "wat")
        WHAT,

        /** Tvhub */
        @SerializedName(value = "rtlbase.tv_hub_controller.page")
        TV_HUB,

        /** Article page */
        @SerializedName(value = "artikel")
        ARTICLE,

        /** Bundles */
        @SerializedName(value = "bundel")
        BUNDLE,

        /** Column articles */
        @SerializedName(value = "column")
        COLUMN,

        /** Slideshow page */
        @SerializedName(value = "fotoserie")
        SLIDESHOW,

        /** Normal page */
        @SerializedName(value = "pagina")
        PAGE,

        /** Polls */
        @SerializedName(value = "peiling")
        POLL,

        /** TV Programs */
        @SerializedName(value = "programma")
        PROGRAM,

        /** Promo */
        @SerializedName(value = "promo")
        PROMO,

        /** Video */
        @SerializedName(value = "video")
        VIDEO,

        /** XHTML */
        @SerializedName(value = "xhtml")
        XHTML,

        /** Data Visualisation */
        @SerializedName(value = "datavisualisatie")
        DATA_VISUALISATION,

        /** Weather page */
        @SerializedName(value = "rtlweather.weather_page")
                WEATHER_PAGE,

        /** Broadcast page */
                @SerializedName(value = "rtlbase.uitzendingen_controller_page")
                BROADCAST_PAGE,

        /** Cover page */
                @SerializedName(value = "cover")
                COVER_PAGE,

        /** Livestreams */
                @SerializedName(value = "livestream")
                LIVESTREAM
    }

    /**
     * <PRE>
     * The type of a node
     *
     * </PRE>
     *
     */
    public enum Type {
        /** Custom route */
        @SerializedName(value = "customRoute")
        CUSTOM_ROUTE,
        /** Taxonomy term */
        @SerializedName(value = "taxonomy_term")
        TAXONOMY_TERM,
        /** Node */
        @SerializedName(value = "node")
        NODE,
        /** No type */
        @SerializedName(value = "none")
        NONE,
    }

    /**
     * Null when the JSON lacks the key, or, under Gson's enum handling, when its string matches no
     * Bundle value.
     */
    @SerializedName("entityBundle")
    protected Bundle _entityBundle;

    /**
     * Left null when absent or unmatched. Read it through getEntityType, which maps null to
     * CUSTOM_ROUTE.
     */
    @SerializedName("entityType")
    protected Type _entityType;

    @SerializedName("template")
    protected Block.Template _template;

    @SerializedName("theme")
    protected Theme _theme;

    /**
     * Gives Gson and the parcel wrapper a no-argument constructor; every field starts null.
     */
    public EntityMetadata() {

    }

    public Bundle getEntityBundle() {
        return _entityBundle;
    }

    /**
     * For example, entityType "node" yields NODE, while a missing or unrecognised value yields
     * CUSTOM_ROUTE, not null.
     */
    public Type getEntityType() {
        return _entityType == null ? Type.CUSTOM_ROUTE : _entityType;
    }

    /**
     * May return null, unlike the type and theme getters.
     */
    public Block.Template getTemplate() {
        return _template;
    }

    /**
     * Never returns null: an unset theme falls back to a fixed default constant.
     */
    public Theme getTheme() {
        return _theme == null ? Theme.RTLNIEUWS : _theme;
    }

    public void setEntityBundle(Bundle bundle) {
        _entityBundle = bundle;
    }

    /**
     * Writes the raw field, so setTheme(null) makes getTheme return the default again.
     */
    public void setTheme(Theme theme) {
        _theme = theme;
    }

}
