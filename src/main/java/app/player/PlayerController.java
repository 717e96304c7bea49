/*
 * Gives a current position, takes key events and checks positions for validity.
 */
package app.player;

import android.view.KeyEvent;

public interface PlayerController {
    Coordinates getCurrentPosition();

    boolean onKeyEvent(KeyEvent keyEvent);

    boolean isPositionValid(Coordinates position);
}
