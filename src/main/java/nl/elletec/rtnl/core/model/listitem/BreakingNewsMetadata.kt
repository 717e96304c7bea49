package nl.elletec.rtnl.core.model.listitem

/**
 * Not a data class, so equality is by instance, not by field values.
 */
class BreakingNewsMetadata(
    val entityBundle: String,
    val theme: String
)
