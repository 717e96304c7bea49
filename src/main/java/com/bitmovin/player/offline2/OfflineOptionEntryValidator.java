/*
 * Rejects an offline entry action that conflicts with the entry's current state by throwing
 * IllegalOperationException. validate is the public entry point, and it returns normally when the
 * pair is allowed.
 */
package com.bitmovin.player.offline2;

import com.bitmovin.player.api.deficiency.exception.IllegalOperationException;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

public final class OfflineOptionEntryValidator {
    private static final void checkTransition(OfflineOptionEntryState offlineOptionEntryState, OfflineOptionEntryAction offlineOptionEntryAction) throws IllegalOperationException {
        // Exactly four pairs throw: Download on Downloaded or Downloading, and Delete on
        // NotDownloaded or Deleting. Every other pair returns, including any state that has no
        // case here. For example, Delete while Downloading passes.
        switch (offlineOptionEntryState) {
            case Downloaded:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Download) {
                    throw new IllegalOperationException("It is not possible to download an already downloaded asset");
                }
                break;
            case Downloading:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Download) {
                    throw new IllegalOperationException("It is not possible to download an asset that is already being downloaded");
                }
                break;
            case NotDownloaded:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Delete) {
                    throw new IllegalOperationException("It is not possible to delete an asset that is not downloaded");
                }
                break;
            case Deleting:
                if (offlineOptionEntryAction == OfflineOptionEntryAction.Delete) {
                    throw new IllegalOperationException("It is not possible to delete an asset that is already being deleted");
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null state makes the enum switch throw NullPointerException, not
     * IllegalOperationException.
     */
    public static final void validate(OfflineOptionEntryState offlineOptionEntryState, OfflineOptionEntryAction offlineOptionEntryAction) throws IllegalOperationException {
        checkTransition(offlineOptionEntryState, offlineOptionEntryAction);
    }
}
