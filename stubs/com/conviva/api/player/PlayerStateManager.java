// Stand-in for the legacy Conviva player state manager (com.conviva.api.player.PlayerStateManager of the 2.x
// SDK; the served 4.x SDK lacks it): it sends nothing and keeps what the player reports (state, size,
// bitrate, seeks, errors). Only the members the player wrappers call.
package com.conviva.api.player;

import com.conviva.api.Client;

import java.util.ArrayList;
import java.util.List;

public class PlayerStateManager {

    public enum PlayerState { STOPPED, PLAYING, BUFFERING, PAUSED, NOT_MONITORED, UNKNOWN }

    private PlayerState playerState = PlayerState.UNKNOWN;
    private String playerType;
    private String playerVersion;
    private int videoWidth = -1;
    private int videoHeight = -1;
    private int bitrateKbps = -1;
    private int seekStart = -1;
    private boolean seeking;
    private boolean seekButtonDown;
    private boolean released;
    private final List<String> errors = new ArrayList<>();

    public PlayerState getPlayerState() { return playerState; }

    public void setPlayerState(PlayerState playerState) { this.playerState = playerState; }

    public String getPlayerType() { return playerType; }

    public void setPlayerType(String playerType) { this.playerType = playerType; }

    public String getPlayerVersion() { return playerVersion; }

    public void setPlayerVersion(String playerVersion) { this.playerVersion = playerVersion; }

    public void setVideoWidth(int width) { this.videoWidth = width; }

    public int getVideoWidth() { return videoWidth; }

    public void setVideoHeight(int height) { this.videoHeight = height; }

    public int getVideoHeight() { return videoHeight; }

    public void setBitrateKbps(int bitrateKbps) { this.bitrateKbps = bitrateKbps; }

    public int getBitrateKbps() { return bitrateKbps; }

    public void setPlayerSeekStart(int seekToPosition) {
        seeking = true;
        seekStart = seekToPosition;
    }

    public void setPlayerSeekEnd() { seeking = false; }

    public boolean isSeeking() { return seeking; }

    public int getSeekStart() { return seekStart; }

    public void setUserSeekButtonDown() { seekButtonDown = true; }

    public void setUserSeekButtonUp() { seekButtonDown = false; }

    /**
     * The Conviva manager reports the error to the session it is attached to. This stub only
     * appends severity and message as one string, so a FATAL "decoder failed" is kept as "FATAL
     * decoder failed", and getErrors returns it until reset clears the list.
     */
    public void sendError(String errorMessage, Client.ErrorSeverity severity) {
        errors.add(severity + " " + errorMessage);
    }

    public List<String> getErrors() { return errors; }

    public void reset() {
        playerState = PlayerState.UNKNOWN;
        videoWidth = -1;
        videoHeight = -1;
        bitrateKbps = -1;
        seeking = false;
        seekButtonDown = false;
        errors.clear();
    }

    public void release() { released = true; }

    public boolean isReleased() { return released; }
}
