/*
 * Orders ad break controllers by their position resolved at one player position, with null
 * controllers first.
 */
package com.bitmovin.player.ads2;

import java.util.Comparator;

class AdBreakPositionComparator implements Comparator<AdBreakController> {

    private double position;

    public AdBreakPositionComparator(double position) {
        this.position = position;
    }

    @Override
    public int compare(AdBreakController o1, AdBreakController o2) {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }

        // The difference in seconds is scaled to milliseconds and truncated, so breaks less than 1
        // ms apart compare as equal. Resolving also updates each controller's cached position.
        return (int)((o1.resolvePosition(position) - o2.resolvePosition(position)) * 1000);
    }

    public void setPosition(double position) {
        this.position = position;
    }

    public double getPosition() {
        return this.position;
    }

}
