package channels

/** A station of the clips list's filter: [label] is shown, [text] is sent to the backend. */
data class ChannelModel(val label: String, val text: String)

/** The stations the clips list can be filtered on; all stations first. */
object ChannelModels {
    val defaultModel = ChannelModel("Alle zenders", "alle")

    val channels: List<ChannelModel> = listOf(
        defaultModel,
        ChannelModel("RTL 4", "rtl 4"),
        ChannelModel("RTL Z", "rtl z"),
    )
}
