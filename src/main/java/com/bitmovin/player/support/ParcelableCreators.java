/*
 * Returns the static CREATOR object of four Parcelable types through getters that do nothing else;
 * despite its name, getRuntimeCreator returns the OfflineContentCallbacks creator.
 */
package com.bitmovin.player.support;

import android.os.Parcelable;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.vr.VrViewingWindowConfig;
import com.bitmovin.player.offline3.OfflineContentCallbacks;

public class ParcelableCreators {

	public static Parcelable.Creator<AdItem> getAdItemCreator() {
		return AdItem.CREATOR;
	}

	public static Parcelable.Creator<OfflineContentCallbacks> getRuntimeCreator() {
		return OfflineContentCallbacks.CREATOR;
	}

	public static Parcelable.Creator<SourceConfig> getSourceConfigCreator() {
		return SourceConfig.CREATOR;
	}

	public static Parcelable.Creator<VrViewingWindowConfig> getVrViewingWindowConfigCreator() {
		return VrViewingWindowConfig.CREATOR;
	}
}
