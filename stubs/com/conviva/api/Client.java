// Stand-in for the legacy Conviva client (com.conviva.api.Client of the 2.x SDK; the served 4.x SDK lacks it):
// it sends nothing; it keeps the sessions that are open, their content metadata, the player attached to each
// and the ad break that plays. Only the members the player wrappers call.
package com.conviva.api;

import com.conviva.api.player.PlayerStateManager;

import java.util.HashMap;
import java.util.Map;

public class Client {
    public static final int NO_SESSION_KEY = -2;

    public enum ErrorSeverity { FATAL, WARNING }

    public enum AdPosition { PREROLL, MIDROLL, POSTROLL }

    public enum AdStream { CONTENT, SEPARATE }

    public enum AdPlayer { CONTENT, SEPARATE }

    private final ClientSettings settings;
    private final SystemFactory systemFactory;
    private final Map<Integer, ContentMetadata> sessions = new HashMap<>();
    private final Map<Integer, PlayerStateManager> players = new HashMap<>();
    private final Map<Integer, AdPosition> adBreaks = new HashMap<>();
    private int nextSessionKey;

    /**
     * The settings and system factory are only stored, never read or checked, and this constructor
     * never throws, whereas the Conviva client builds its reporting on them.
     */
    public Client(ClientSettings settings, SystemFactory systemFactory) throws ConvivaException {
        this.settings = settings;
        this.systemFactory = systemFactory;
    }

    public int createSession(ContentMetadata contentMetadata) throws ConvivaException {
        if (contentMetadata == null) return NO_SESSION_KEY;
        int key = nextSessionKey++;
        sessions.put(key, contentMetadata);
        return key;
    }

    public void updateContentMetadata(int sessionKey, ContentMetadata contentMetadata) throws ConvivaException {
        session(sessionKey);
        sessions.put(sessionKey, contentMetadata);
    }

    public ContentMetadata getContentMetadata(int sessionKey) throws ConvivaException {
        return session(sessionKey);
    }

    public PlayerStateManager getPlayerStateManager() {
        return new PlayerStateManager();
    }

    public void releasePlayerStateManager(PlayerStateManager playerStateManager) throws ConvivaException {
        players.values().remove(playerStateManager);
        playerStateManager.release();
    }

    public void attachPlayer(int sessionKey, PlayerStateManager playerStateManager) throws ConvivaException {
        session(sessionKey);
        players.put(sessionKey, playerStateManager);
    }

    public void detachPlayer(int sessionKey) throws ConvivaException {
        session(sessionKey);
        players.remove(sessionKey);
    }

    public PlayerStateManager getAttachedPlayer(int sessionKey) {
        return players.get(sessionKey);
    }

    public void adStart(int sessionKey, AdStream adStream, AdPlayer adPlayer, AdPosition adPosition) throws ConvivaException {
        session(sessionKey);
        adBreaks.put(sessionKey, adPosition);
    }

    public void adEnd(int sessionKey) throws ConvivaException {
        session(sessionKey);
        adBreaks.remove(sessionKey);
    }

    /** The ad break that plays in the session, or null. */
    public AdPosition getAdBreak(int sessionKey) {
        return adBreaks.get(sessionKey);
    }

    public void cleanupSession(int sessionKey) throws ConvivaException {
        session(sessionKey);
        sessions.remove(sessionKey);
        players.remove(sessionKey);
        adBreaks.remove(sessionKey);
    }

    public boolean isSessionOpen(int sessionKey) {
        return sessions.containsKey(sessionKey);
    }

    public void release() {
        sessions.clear();
        players.clear();
        adBreaks.clear();
    }

    private ContentMetadata session(int sessionKey) throws ConvivaException {
        ContentMetadata metadata = sessions.get(sessionKey);
        if (metadata == null) throw new ConvivaException("no session " + sessionKey);
        return metadata;
    }
}
