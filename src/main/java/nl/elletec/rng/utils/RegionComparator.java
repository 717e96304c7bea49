/*
 * Orders page regions so "under_navigation" comes first, then "content_top", then "content". Any
 * two other names, or a null on either side, compare as equal, so a stable sort such as List.sort
 * keeps them in their current order.
 */
package nl.elletec.rng.utils;

import java.util.Comparator;

import nl.elletec.rng.data.entity.Region;

public class RegionComparator implements Comparator<Region> {
    @Override
    public int compare(Region lhs, Region rhs) {
        int result = 0;
        if (lhs != null && rhs != null) {
            result = "under_navigation".equals(lhs.getName()) ? -1 :
                    "under_navigation".equals(rhs.getName()) ? 1 :
                            "content_top".equals(lhs.getName()) ?  -1 :
                                    "content_top".equals(rhs.getName()) ? 1 :
                                            "content".equals(lhs.getName()) ?  -1 :
                                                    "content".equals(rhs.getName()) ?  1 :
                                                            0;
        }
        return result;
    }
}
