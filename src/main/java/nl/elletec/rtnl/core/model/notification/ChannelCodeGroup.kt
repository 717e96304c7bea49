/*
 * Sorts channel codes into titled groups, each pairing a breaking code with a non-breaking one.
 */
package nl.elletec.rtnl.core.model.notification

enum class ChannelCodeGroup(
    val title: String,
    val channelCodeBreaking: String,
    val channelCodeNonBreaking: String,
) {

    NEWS("Nieuws", "rtlnieuws", "rtlnieuws_nb"),
    ECONOMY("Economie", "rtlz", "rtlz_nb"),
    SPORT("Sport", "sport", "sport_nb"),
    POLITICS("Politiek", "politiek", "politiek_nb"),
    PANEL("Panel", "panel", "panel_nb"),
    BOULEVARD("Boulevard", "boulevard", "boulevard_nb"),
    TV("TV", "tv", "tv_nb");

    companion object {
        /**
         * Checks both codes of each entry in declaration order, so "sport_nb" gives SPORT and an
         * unknown code gives null.
         */
        fun getChannelFromChannelCode(channelCode: String) =
            entries.firstOrNull { it.channelCodeBreaking == channelCode || it.channelCodeNonBreaking == channelCode }
    }

}
