/*
 * Lets an object be given the Player2 instance it should use.
 */
package app.player;

import player.Player2;

public interface PlayerAware {
    void setPlayer(Player2 player);
}
