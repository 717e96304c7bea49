/*
 * Each constant bundles a display title, colour and drawable resource ids, and a path.
 */
package nl.elletec.rtnl.core.model

import nl.elletec.rtlnieuws.R

enum class HomeOption(val title: String, val brandingColor: Int, val imageRes: Int, val path: String) {
    RTL_NIEUWS("RTL Nieuws", R.color.home_option_nieuws, R.drawable.home_option_nieuws, "/nieuws"),
    RTL_BOULEVARD("RTL Boulevard", R.color.home_option_boulevard, R.drawable.home_option_boulevard, "/boulevard");

    companion object {
        fun getHomeOptionFromTitle(title: String?): HomeOption? {
            // Matches the title exactly; a null or unknown title finds no entry and returns null.
            entries.forEach {
                if (it.title == title) {
                    return it
                }
            }
            return null
        }
    }

}
