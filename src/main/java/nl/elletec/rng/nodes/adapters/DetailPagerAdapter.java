/*
 * Supplies the fragments of a detail pager, one page for each URL in the list given through
 * setNodesUrls. getItem chooses the fragment type from the adapter-wide HandleLinkAs mode and from
 * tests on the URL. The weather page test runs last, so it overrides any earlier choice. The URL
 * list must be set before the pager asks for a count, page or title, because none of those methods
 * handles a null list.
 */
package nl.elletec.rng.nodes.adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import nl.elletec.rng.ContentFragment;
import nl.elletec.rng.HandleLinkAs;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.nodes.WebFragment;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.weather.WeatherFragment;

public class DetailPagerAdapter extends FragmentPagerAdapter {

    protected List<String> _nodesUrls;
    protected HandleLinkAs _handleLinkAs;
    protected Bundle _optionalData;

    public DetailPagerAdapter(FragmentManager fragmentManager, HandleLinkAs handleLinkAs) {
        super(fragmentManager);
        _handleLinkAs = handleLinkAs;

    }

    @Override
    public Fragment getItem(int position) {
        String itemUrl = _nodesUrls.get(position);
        ContentFragment contentFragment = NodeFragment.newInstance(itemUrl);
        // The branches are tried in order. A URL ending in "/verkiezingen" gets a WebFragment even
        // when the mode is NODE. A custom URL page reaches SectionFragment only when the mode is
        // neither HTML_BODY nor NODE. Any other mode keeps the NodeFragment made above.
        if (_handleLinkAs == HandleLinkAs.HTML_BODY || isElectionUrl(itemUrl)) {
            contentFragment = WebFragment.newInstance(itemUrl);
        } else if (_handleLinkAs == HandleLinkAs.NODE) {
            contentFragment = NodeFragment.newInstance(itemUrl);
        } else if (_handleLinkAs == HandleLinkAs.SECTION || Utils.isCustomUrlPage(itemUrl)) {
            contentFragment = SectionFragment.newInstance(itemUrl);
        }

        if (Utils.isWeatherPage(itemUrl)) {
            contentFragment = WeatherFragment.newInstance(itemUrl);
        }
        return contentFragment;
    }

    /**
     * Returns false for a null URL instead of throwing, so getItem can pass any list entry.
     */
    public static boolean isElectionUrl(String url) {
        return url != null && url.endsWith("/verkiezingen");
    }

    @Override
    public int getCount() {
        return _nodesUrls.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Node " + _nodesUrls.get(position);
    }

    public void setNodesUrls(List<String> nodesUrls) {
        _nodesUrls = nodesUrls;
    }

    public void setOptionalData(Bundle optionalData) {
        _optionalData = optionalData;
    }

}
