/*
 * Classifies a position among totalSize items as first, last or middle; the last-position check
 * runs first, so a one-item list yields LAST, and getOrder never returns BORDER.
 */
package nl.elletec.rng.utils;

public enum Order {

    FIRST, MIDDLE, LAST, BORDER;

    public static Order getOrder(int currentPos, int totalSize) {
        Order order = Order.MIDDLE;

        if (currentPos == (totalSize - 1)) {
            order = Order.LAST;
        } else if (currentPos == 0) {
            order = Order.FIRST;
        }

        return order;
    }
}
