package app.section.model

/**
 * Anything a section's content list can hold: teasers (BaseSectionItem), ads, headers, page templates.
 */
interface ContentItem
