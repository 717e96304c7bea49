/*
 * Extends the main pager's choice of fragment with two additions: a dashboard page and a broadcast
 * check that runs first. Every other entity goes to the parent's getItem.
 */
package nl.elletec.rng.nodes.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.QueueEntity;
import nl.elletec.rng.nodes.BroadcastFragment;
import nl.elletec.rng.nodes.MoreMenuFragment;

public class MainPagerAdapterFlavored extends MainPagerAdapter {
    public MainPagerAdapterFlavored(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(QueueEntity entitie) {
        Fragment fragment;
        // This runs before the parent's tests. So a broadcast custom route whose URL is a weather
        // page becomes a BroadcastFragment here, where the parent would choose WeatherFragment.
        if (EntityMetadata.Bundle.BROADCAST_PAGE == entitie.getBundle() && EntityMetadata.Type.CUSTOM_ROUTE == entitie.getType()) {
            fragment =  BroadcastFragment.newInstance(entitie.getUrl());
        } else if (entitie.getUrl() != null && entitie.getUrl().endsWith("/dashboard")){
            fragment = MoreMenuFragment.Companion.newInstance();
        } else {
            fragment = super.getItem(entitie);
        }

        return fragment;
    }
}
