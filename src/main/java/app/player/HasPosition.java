/*
 * Lets an object report its position as a Coordinates value.
 */
package app.player;

public interface HasPosition {
    Coordinates getPosition();
}
