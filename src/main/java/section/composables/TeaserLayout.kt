package section.composables

/** How a block's column teaser is laid out: in a list row, or as a grid cell. */
enum class TeaserLayout {
    LIST,
    GRID,
}
