/*
 * Chooses the fragment for each page from its URL: a broadcast fragment for broadcast pages, a DNI
 * fragment for DNI pages, and otherwise whatever the base adapter returns.
 */
package nl.elletec.rng.nodes.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import nl.elletec.rng.HandleLinkAs
import nl.elletec.rng.nodes.DniFragment
import nl.elletec.rng.broadcast.BroadcastFragment
import nl.elletec.rng.utils.Utils

class DetailPagerAdapterFlavored(fm: FragmentManager, handleLinkAs: HandleLinkAs) : DetailPagerAdapter(fm, handleLinkAs) {
    override
    fun getItem(position: Int): Fragment {
        val url = this._nodesUrls[position]
        // The broadcast check runs first, so a URL that matches both checks opens as a broadcast
        // page.
        return if (Utils.isBroadcastPage(url)) {
            BroadcastFragment.newInstance(url)
        } else if (Utils.isDniPage(url)) {
            DniFragment.newInstance(url)
        } else {
            super.getItem(position)
        }
    }
}
