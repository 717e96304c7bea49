package nl.elletec.rng.data.entity;

import hm.c_2;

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
        @c_2(value = "secties")
        SECTIONS,

        /** Persons */
        @c_2(value = "personen")
        PERSONS,

        /** Organisations */
        @c_2(value = "organisaties")
        ORGANISATIONS,

        /** Tags */
        @c_2(value = "tags")
        TAGS,

        /** Waar */
        @c_2(value = "waar")
        WHERE,

        /** Wat tags */
        @c_2(value = "wat")
        WHAT,

        /** Tvhub */
        @c_2(value = "rtlbase.tv_hub_controller.page")
        TV_HUB,

        /** Article page */
        @c_2(value = "artikel")
        ARTICLE,

        /** Bundles */
        @c_2(value = "bundel")
        BUNDLE,

        /** Column articles */
        @c_2(value = "column")
        COLUMN,

        /** Slideshow page */
        @c_2(value = "fotoserie")
        SLIDESHOW,

        /** Normal page */
        @c_2(value = "pagina")
        PAGE,

        /** Polls */
        @c_2(value = "peiling")
        POLL,

        /** TV Programs */
        @c_2(value = "programma")
        PROGRAM,

        /** Promo */
        @c_2(value = "promo")
        PROMO,

        /** Video */
        @c_2(value = "video")
        VIDEO,

        /** XHTML */
        @c_2(value = "xhtml")
        XHTML,

        /** Data Visualisation */
        @c_2(value = "datavisualisatie")
        DATA_VISUALISATION,

        /** Weather page */
        @c_2(value = "rtlweather.weather_page")
                WEATHER_PAGE,

        /** Broadcast page */
                @c_2(value = "rtlbase.uitzendingen_controller_page")
                BROADCAST_PAGE,

        /** Cover page */
                @c_2(value = "cover")
                COVER_PAGE,

        /** Livestreams */
                @c_2(value = "livestream")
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
        @c_2(value = "customRoute")
        CUSTOM_ROUTE,
        /** Taxonomy term */
        @c_2(value = "taxonomy_term")
        TAXONOMY_TERM,
        /** Node */
        @c_2(value = "node")
        NODE,
        /** No type */
        @c_2(value = "none")
        NONE,
    }

    /**
     * Stored raw, so null survives a parcel round trip as null. Defaults are applied only by the
     * getters below. Parcels store these enums by constant name, so renaming a constant breaks
     * reading a parcel that holds the old name.
     */
    @c_2("entityBundle")
    protected Bundle _entityBundle;

    @c_2("entityType")
    protected Type _entityType;

    @c_2("template")
    protected Block.Template _template;

    @c_2("theme")
    protected Theme _theme;

    /**
     * The parcel wrapper builds instances with this before filling the fields.
     */
    public EntityMetadata() {

    }

    /**
     * No default applies here, so this may return null.
     */
    public Bundle getEntityBundle() {
        return _entityBundle;
    }

    public Type getEntityType() {
        // A missing type is reported as CUSTOM_ROUTE, never null.
        return _entityType == null ? Type.CUSTOM_ROUTE : _entityType;
    }

    public Block.Template getTemplate() {
        return _template;
    }

    public Theme getTheme() {
        // A missing theme is reported as RTLNIEUWS, never null.
        return _theme == null ? Theme.RTLNIEUWS : _theme;
    }

    public void setEntityBundle(Bundle bundle) {
        _entityBundle = bundle;
    }

    public void setTheme(Theme theme) {
        _theme = theme;
    }

}
