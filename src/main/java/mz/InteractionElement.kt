package mz

/** The page element that an analytics interaction took place in. */
enum class InteractionElement {
    IN_ARTICLE_CONTENT_BLOCK,
    ONBOARDING,
    TITLES_STRIP,
    HEADER,
}
