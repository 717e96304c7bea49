package nl.elletec.rng.utils;

public enum ItemPosition {
    FIRST, MIDDLE, LAST, BORDER;

    /**
     * Position 0 in a one-item list yields LAST because that test runs first; this method never
     * returns BORDER.
     */
    public static ItemPosition getOrder(int position, int size) {
        ItemPosition result = MIDDLE;

        if (position == (size - 1)) {
            result = LAST;
        } else if (position == 0) {
            result = FIRST;
        }

        return result;
    }
}
