/*
 * Orders page regions by name so that under_navigation comes first, then content_top, then
 * content, with all other names ranked equal after them. A null on either side compares as equal,
 * leaving its place to the sort.
 */
package nl.elletec.rng.utils;

import java.util.Comparator;

import nl.elletec.rng.data.entity.Region;

public class RegionOrderComparator implements Comparator<Region> {

    @Override
    public int compare(Region leftRegion, Region rightRegion) {
        if (leftRegion == null || rightRegion == null) {
            return 0;
        }

        if ("under_navigation".equals(leftRegion.getName())) {
            return -1;
        } else if ("under_navigation".equals(rightRegion.getName())) {
            return 1;
        }

        if ("content_top".equals(leftRegion.getName())) {
            return -1;
        } else if ("content_top".equals(rightRegion.getName())) {
            return 1;
        }

        if ("content".equals(leftRegion.getName())) {
            return -1;
        } else if ("content".equals(rightRegion.getName())) {
            return 1;
        }

        return 0;
    }

}
