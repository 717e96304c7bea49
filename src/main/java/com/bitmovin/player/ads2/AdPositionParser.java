package com.bitmovin.player.ads2;

import java.util.regex.Pattern;

/**
 * Parses the position string of an ad item into seconds
 */
class AdPositionParser {
    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(AdPositionParser.class);

    private static final int[] UNIT_MULTIPLIERS = {
            1,    // seconds
            60,   // minute
            3600, // hours
            86400 // days
    };

    private AdPositionParser() {
    }

    /**
     * Pre = the start of the content,
     * Post = the end of the content
     * [hh:][mm:]ss[.f] = Based on the time position
     * n% = Based on the time relative to the content's length
     *
     * @param time Timestamp to parse
     * @param contentLength Length of the content the ad is based on
     * @return The parsed time in seconds
     */
    public static double parseTime(String time, double contentLength) {
        if (time == null) {
            LOGGER.debug("the text was null and was converted to 0");
            return 0;
        }
        // Case-insensitive, so "PRE" and "Post" match. Percentages take whole numbers only, and
        // times allow at most three colon-separated parts. Null or unmatched text yields 0.
        Pattern patternForTimeText = Pattern.compile("pre|post|[0-9]+%|([0-9]+:)?([0-9]+:)?[0-9]+(\\.[0-9]+)?", Pattern.CASE_INSENSITIVE);
        if (!patternForTimeText.matcher(time).matches()) {
            LOGGER.debug("the format of the text is not supported for convertion to a time. return 0");
            return 0;
        }
        if (time.equalsIgnoreCase("post")) {
            return contentLength;
        } else if (time.equalsIgnoreCase("pre")) {
            return 0;
        } else if (time.endsWith("%")) {
            // 50% of a content length of 600 gives 300.
            double percentage = Double.parseDouble(time.substring(0, time.length()-1));
            double percentageFloat = percentage/100;

            return contentLength * percentageFloat;
        } else {
            double seconds = 0;
            // Parts are read right to left against UNIT_MULTIPLIERS: "1:02:03.5" is 3.5 + 2*60 +
            // 1*3600 = 3723.5.
            String[] units = time.split(":");

            for (int i = 0; i < units.length; i++) {
                seconds += UNIT_MULTIPLIERS[i] * Double.parseDouble(units[units.length - 1 - i]);
            }
            return seconds;
        }
    }
}
