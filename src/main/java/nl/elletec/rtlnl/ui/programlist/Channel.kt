package nl.elletec.rtlnl.ui.programlist

/** A station of the programme list's filter: [title] is shown, [code] is sent to the backend. */
data class Channel(val code: String, val title: String)

/** The stations the programme list can be filtered on; all stations first. */
object Channels {
    private val channels = listOf(
        Channel("alle", "Alle zenders"),
        Channel("rtl4", "RTL 4"),
        Channel("rtlz", "RTL Z"),
    )

    fun default(): Channel = channels.first()

    fun all(): List<Channel> = channels
}
