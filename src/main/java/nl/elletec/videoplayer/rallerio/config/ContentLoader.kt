package nl.elletec.videoplayer.rallerio.config

/**
 * Fixed text for an advertising id that is not known.
 */
private const val ADVERTISING_ID_UNKNOWN = "unknown"
