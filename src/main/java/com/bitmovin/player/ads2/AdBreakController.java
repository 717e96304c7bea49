/*
 * Tracks one ad item's break across IMA ads managers: it resolves the item's position string
 * against the player position, turns IMA break-ready events into AdBreak objects, and holds the
 * current Ad, AdState and source index. IMA ad and error events arrive through the inner
 * listeners, which update the ready and fetch-error flags before passing each event to the
 * registered listener sets. Player errors are relayed the same way through getPlayerErrorListener.
 * No IMA events arrive until setAdsManager attaches a manager, and an ad break must exist before
 * setAd can collect ads into it.
 */
package com.bitmovin.player.ads2;

import android.view.ViewGroup;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class AdBreakController {

    private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(AdBreakController.class);

    private final AdItem adItem;

    /**
     * Index into adItem's sources; advanceIndex keeps it between 0 and getSourceCount() - 1.
     */
    private int index;
    /**
     * Cached result of resolvePosition, valid for lastPosition.
     */
    private double position;
    private double lastPosition;
    private AdState state;
    private final Set<AdEventSink> stateListeners;
    private final Set<AdEvent.AdEventListener> adEventListeners;
    private final Set<AdErrorEvent.AdErrorListener> adErrorListeners;
    private final Set<EventListener<PlayerEvent.Error>> errorListeners;
    private AdsManager adsManager;
    private AdBreak adBreak;
    private AdConfig adConfig;
    private Ad ad;
    private SourceConfig sourceConfig;
    private boolean enabled;
    private boolean fetchError;
    private boolean adBreakReady;

    // <editor-fold desc="Event Listeners" defaultstate="collapsed">
    private final EventListener<PlayerEvent.Error> playerErrorListener = new EventListener<PlayerEvent.Error>() {
        @Override
        public void onEvent(PlayerEvent.Error event) {
            for (EventListener<PlayerEvent.Error> errorListener : errorListeners) {
                errorListener.onEvent(event);
            }
        }
    };

    private final AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
        @Override
        public void onAdEvent(AdEvent event) {
            // The flags are set before the event is forwarded, so listeners already see
            // isAdBreakReady or isFetchError. Other event types are only forwarded.
            switch (event.getType()) {
                case AD_BREAK_READY:
                    createAdBreak(event.getAdData());
                    adBreakReady = true;
                    break;
                case AD_BREAK_FETCH_ERROR:
                    LOGGER.debug("An ad break fetch error occurred.");
                    fetchError = true;
                    break;
            }
            for (AdEvent.AdEventListener listener : adEventListeners) {
                listener.onAdEvent(event);
            }
        }
    };

    private final AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent event) {
            for (AdErrorEvent.AdErrorListener listener : adErrorListeners) {
                listener.onAdError(event);
            }
        }
    };
    // </editor-fold>

    public AdBreakController(AdItem adItem) {
        this.adItem = adItem;
        this.index = 0;
        // Double.MIN_VALUE is the smallest positive double, so the first resolvePosition call,
        // even with 0, differs from it and computes a position.
        this.lastPosition = Double.MIN_VALUE;
        this.state = AdState.NOT_LOADED;
        this.stateListeners = new HashSet<>();
        this.adEventListeners = new HashSet<>();
        this.adErrorListeners = new HashSet<>();
        this.errorListeners = new HashSet<>();
        this.adBreak = null;
        this.adConfig = null;
        this.ad = null;
        this.enabled = false;
    }

    //<editor-fold desc="Listeners" defaultstate="collapsed">
    public void addStateListener(AdEventSink sink) {
        stateListeners.add(sink);
    }

    public void removeStateListener(AdEventSink sink) {
        stateListeners.remove(sink);
    }

    private void notifyStateChanged() {
        for (AdEventSink sink : stateListeners) {
            sink.handleStateChange(this, this.state);
        }
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        adEventListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        adErrorListeners.add(listener);
    }

    public void addErrorListener(EventListener<PlayerEvent.Error> listener) {
        errorListeners.add(listener);
    }

    public void clearErrorListeners() {
        errorListeners.clear();
    }
    //</editor-fold>

    //<editor-fold desc="Creation methods" defaultstate="collapsed">
    private void createAdBreak(Map<String, String> adData) {
        // Stays 0 when the key is missing, null or unparseable, so such a break becomes a pre
        // roll.
        double adBreakTime = 0;
        // check if the map contains the "adBreakTime" data object
        if (adData != null && adData.containsKey("adBreakTime")) {
            String adBreakTimeString = adData.get("adBreakTime");

            if (adBreakTimeString != null) {
                try {
                    adBreakTime = Double.parseDouble(adBreakTimeString);
                } catch (NumberFormatException e) {
                    LOGGER.warn("Couldn't convert adBreakTime string to double. Value: {}", adBreakTimeString);
                }
            }
        }

        // an empty AdTag is passed to the ad break
        String tag;
        if (adBreakTime == 0) {
            // [Pre roll] an adBreakTime of 0 marks a pre roll ad
            tag = "pre";
        } else if (adBreakTime == -1) {
            adBreakTime = lastPosition;
            // [Post roll] an adBreakTime of -1 marks a post roll ad,
            // its time is set to the last position passed to resolvePosition
            tag = "post";
        } else {
            // "%f" with Locale.ROOT gives six decimals with a dot whatever the device locale, so
            // 30 becomes "30.000000".
            tag = String.format(Locale.ROOT, "%f", adBreakTime);
        }

        // A new random id on every ready event, so each event replaces the previous break with a
        // distinct one.
        AdBreak adBreak = new ImaAdBreakImpl(UUID.randomUUID().toString(), adBreakTime, tag, new AdTag("", AdTagType.Vast));
        setAdBreak(adBreak);
    }
    //</editor-fold>

    //<editor-fold desc="Getter" defaultstate="collapsed">
    public AdItem getAdItem() {
        return adItem;
    }

    public int getIndex() {
        return index;
    }

    public boolean advanceIndex() {
        // With 3 sources the index goes 0, 1, 2, and later calls return false and leave it at 2.
        // With no sources it stays 0 and returns false.
        if (getIndex() < getSourceCount() - 1) {
            ++index;
            return true;
        }
        return false;
    }

    public AdState getState() {
        return state;
    }

    public boolean hasNoCuePoints() {
        // Without a manager the cue points are unknown, so this reports false rather than "no cue
        // points".
        if (getAdsManager() == null) {
            return false;
        }

        return getAdsManager().getAdCuePoints().size() == 0;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdBreak getAdBreak() {
        return adBreak;
    }

    public Ad getAd() {
        return ad;
    }

    public SourceConfig getSourceConfig() {
        return sourceConfig;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EventListener<PlayerEvent.Error> getPlayerErrorListener() {
        return playerErrorListener;
    }

    public int getSourceCount() {
        return adItem.getSources().length;
    }

    public boolean isFetchError() {
        return fetchError;
    }

    public boolean isAdBreakReady() {
        return adBreakReady;
    }
    //</editor-fold>

    //<editor-fold desc="Setter" defaultstate="collapsed">
    public void setAdsManager(AdsManager adsManager) {
        // The old manager is detached first so its events stop reaching this controller. Both
        // flags are reset so they describe only the new manager.
        if (this.adsManager != null) {
            this.adsManager.removeAdEventListener(adEventListener);
            this.adsManager.removeAdErrorListener(adErrorListener);
        }
        this.adsManager = adsManager;
        this.adBreakReady = false;
        this.fetchError = false;

        if (adsManager != null) {
            this.adsManager.addAdEventListener(adEventListener);
            this.adsManager.addAdErrorListener(adErrorListener);
        }
    }

    public void setAdBreak(AdBreak adBreak) {
        this.adBreak = adBreak;
    }
    public void setAd(Ad ad) {
        this.ad = ad;

        // The ad is added to the break once; if no break exists yet, the ad is stored but not
        // collected.
        if (ad != null && adBreak != null) {
            List<Ad> ads = adBreak.getAds();
            if (!ads.contains(ad)) {
                ads.add(ad);
            }
        }
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setSourceConfig(SourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    public void setState(AdState state) {
        // Listeners are notified only on a real change; setting the same state again is silent.
        if (this.state != state) {
            this.state = state;
            notifyStateChanged();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    //</editor-fold>


    public void clearFetchError(){
        this.fetchError = false;
    }

    public void clearAdBreakReady(){
        this.adBreakReady = false;
    }


    public double resolvePosition(double playerPosition) {
        // Recomputes only when the player position changes. The player position is passed as the
        // content length, so "post" resolves to it and "50%" at 120 resolves to 60.
        if (this.lastPosition != playerPosition) {
            this.lastPosition = playerPosition;
            this.position = AdPositionParser.parseTime(adItem.getPosition(), playerPosition);
        }

        return this.position;
    }

    public boolean canShowAd(ViewGroup adContainer) {
        // True when being enabled matches having a container; enabled without a container, or
        // disabled with one, gives false.
        return (isEnabled() && adContainer != null) || (!isEnabled() && adContainer == null);
    }
}
