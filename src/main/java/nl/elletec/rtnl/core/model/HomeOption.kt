package nl.elletec.rtnl.core.model

import yv.b_2
import yv.d_2

enum class HomeOption(val title: String, val brandingColor: Int, val imageRes: Int, val path: String) {
    RTL_NIEUWS("RTL Nieuws", b_2.b, d_2.b, "/nieuws"),
    RTL_BOULEVARD("RTL Boulevard", b_2.a, d_2.a, "/boulevard");

    companion object {
        /**
         * Matches the display title exactly; a null or unknown title returns null.
         */
        fun getHomeOptionFromTitle(title: String?): HomeOption? {
            entries.forEach {
                if (it.title == title) {
                    return it
                }
            }
            return null
        }
    }

}
