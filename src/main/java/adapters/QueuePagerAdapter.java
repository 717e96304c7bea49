/*
 * Supplies one pager page per QueueEntity, building each page's fragment from the entity's bundle,
 * type and URL. setQueueEntities swaps the backing list and notifies. Because getItemPosition
 * always answers POSITION_NONE, every existing page is then dropped and recreated from the new
 * list. Page titles come from the same entities, with fixed labels for cover and magazine pages.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import nl.elletec.rng.broadcast.BroadcastFragment;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.QueueEntity;
import nl.elletec.rng.nodes.CoverFragment;
import nl.elletec.rng.nodes.MoreMenuFragment;
import nl.elletec.rng.nodes.NodeFragment;
import nl.elletec.rng.section.SectionFragment;
import nl.elletec.rng.utils.UrlUtils;
import nl.elletec.rng.weather.WeatherFragment;

public class QueuePagerAdapter extends FragmentStatePagerAdapter {
    protected List<QueueEntity> queueEntities;

    public QueuePagerAdapter(FragmentManager fm) {
        // behavior 1: only the current page is resumed
        super(fm, 1);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragmentForEntity(queueEntities.get(position));
    }

    /**
     * Checks run in a fixed order and the first match wins: broadcast custom routes, then any URL
     * ending in /dashboard, then weather, cover, and taxonomy terms or other custom routes, with
     * NodeFragment as the default. Example: a custom route with the weather bundle gets
     * WeatherFragment, while the same type with another bundle and a non-weather URL falls through
     * to SectionFragment.
     */
    public Fragment createFragmentForEntity(QueueEntity entity) {
        if (EntityMetadata.Bundle.BROADCAST_PAGE == entity.getBundle()
                && EntityMetadata.Type.CUSTOM_ROUTE == entity.getType()) {
            return BroadcastFragment.newInstance(entity.getUrl());
        }
        // The dashboard URL opens the more menu
        if (entity.getUrl() != null && entity.getUrl().endsWith("/dashboard")) {
            return MoreMenuFragment.Companion.newInstance();
        }
        // && binds tighter than ||, so this reads as (weather bundle and custom route) or a
        // weather URL.
        if (EntityMetadata.Bundle.WEATHER_PAGE == entity.getBundle()
                && EntityMetadata.Type.CUSTOM_ROUTE == entity.getType()
                || UrlUtils.isWeatherUrl(entity.getUrl())) {
            return WeatherFragment.newInstance(entity.getUrl());
        } else if (EntityMetadata.Bundle.COVER_PAGE == entity.getBundle()) {
            return CoverFragment.newInstance(entity.getUrl());
        } else if (EntityMetadata.Type.TAXONOMY_TERM == entity.getType()
                || EntityMetadata.Type.CUSTOM_ROUTE == entity.getType()) {
            return SectionFragment.newInstance(entity.getUrl());
        } else {
            return NodeFragment.newInstance(entity.getUrl());
        }
    }

    public void setQueueEntities(List<QueueEntity> queueEntities) {
        this.queueEntities = queueEntities;
        notifyDataSetChanged();
    }

    public List<QueueEntity> getQueueEntities() {
        return queueEntities;
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt whenever the list is replaced
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return queueEntities == null ? 0 : queueEntities.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        QueueEntity entity = queueEntities.get(position);
        // Cover is tested before the magazine template, so a cover entity is always titled Cover.
        if (EntityMetadata.Bundle.COVER_PAGE == entity.getBundle()) {
            return "Cover";
        }
        if (entity.getMetadata() != null && Block.Template.MAGAZINE == entity.getMetadata().getTemplate()) {
            return "Magazine";
        }

        return entity.getTitle();
    }

}
