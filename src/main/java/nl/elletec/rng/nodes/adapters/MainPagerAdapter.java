/*
 * Supplies the fragments and tab titles of the main pager, one page for each QueueEntity in the
 * list given through setEntities. getItem(int) looks up the entity at that position and passes it
 * to getItem(QueueEntity). That method chooses the fragment from the entity's bundle, type and
 * URL, and subclasses override it to add their own cases. getCount reports zero while no list is
 * set, but getItem and getPageTitle expect the list to be present.
 */
package nl.elletec.rng.nodes.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.QueueEntity;
import nl.elletec.rng.nodes.BroadcastFragment;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.nodes.SectionFragment;
import nl.elletec.rng.utils.Utils;
import nl.elletec.rng.weather.WeatherFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    protected List<QueueEntity> _entities;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return getItem(_entities.get(position));
    }

    /**
     * Because && binds tighter than ||, the first test means (weather bundle and custom route) or
     * a weather URL. So any entity whose URL is a weather page gets a WeatherFragment, whatever
     * its bundle. A cover bundle wins next, whatever its type.
     */
    public Fragment getItem(QueueEntity entitie){
        // Fragment to return
        Fragment fragment;
        // Return Fragment with the corresponding data and type.
        if (EntityMetadata.Bundle.WEATHER_PAGE == entitie.getBundle() && EntityMetadata.Type.CUSTOM_ROUTE == entitie.getType() || Utils.isWeatherPage(entitie.getUrl())) {
            fragment = WeatherFragment.newInstance(entitie.getUrl());
        } else if (EntityMetadata.Bundle.COVER_PAGE == entitie.getBundle()) {
            fragment =  CoverFragment.newInstance(entitie.getUrl());
        } else if (EntityMetadata.Bundle.BROADCAST_PAGE == entitie.getBundle() && EntityMetadata.Type.CUSTOM_ROUTE == entitie.getType()) {
            // This is tested before the wider test below. Without that order, a broadcast custom
            // route would fall into the custom route case and become a section.
            fragment =  BroadcastFragment.newInstance(entitie.getUrl());
        } else if (EntityMetadata.Type.TAXONOMY_TERM == entitie.getType() || EntityMetadata.Type.CUSTOM_ROUTE == entitie.getType()) {
            // Any remaining custom route lands here, for example one with no special bundle. It
            // becomes a SectionFragment, as does every taxonomy term. All other entities become
            // nodes.
            fragment = SectionFragment.newInstance(entitie.getUrl());
        } else {
            fragment = NodeFragment.newInstance(entitie.getUrl());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return _entities == null ? 0 : _entities.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        QueueEntity entity = _entities.get(position);
        // Covers are named before the magazine check, so a cover with a magazine template still
        // gets "Cover". The metadata null check sends entities without metadata to the plain
        // title.
        if (EntityMetadata.Bundle.COVER_PAGE == entity.getBundle()) {
            return "Cover";
        } else if (entity.getMetadata() != null && Block.Template.MAGAZINE == entity.getMetadata().getTemplate()) {
            return "Magazine";
        } else {
            return entity.getTitle();
        }
    }

    /**
     * Returns the stored list itself, so changes made through it change the adapter's data.
     */
    public List<QueueEntity> getEntities() {
        return _entities;
    }

    public void setEntities(List<QueueEntity> entities) {
        this._entities = entities;
    }
}
