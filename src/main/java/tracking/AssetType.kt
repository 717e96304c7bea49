package tracking

/** What a tapped element on a programme page leads to. */
enum class AssetType {
    ARTICLE,
    BUTTON,
    PROGRAM,
    PROMO,
    VIDEO,
}
