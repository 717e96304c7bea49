/*
 * Declares the data-access contract for tracking items, where every query, insert, update and
 * delete returns a coroutine Flow rather than a direct value, so callers collect results
 * asynchronously. DefaultImpls supplies the default-argument entry point for updateTracking.
 */
package app.storage.schema;

import app.util.Unit;
import kotlinx.coroutines.flow.Flow;
import model.TrackingEntity;
import model.TrackingItem;

import java.util.List;

public interface TrackingDao {

    Flow<String> findUrl(String guid);

    Flow<List<TrackingItem>> findByIds(List<String> ids);

    Flow<List<String>> getAllKeys();

    Flow<List<TrackingItem>> getAll();

    Flow<Long> getLastSyncTime();

    Flow<Integer> count();

    Flow<Integer> updateTracking(String key, Object value, boolean enabled);

    Flow<Integer> insertAll(List<TrackingItem> items);

    Flow<Long> getLastUpdated();

    Flow<Unit> saveEntry(String key, String guid);

    Flow<Integer> delete(TrackingEntity key);

    final class DefaultImpls {
        // Bit 4 of the mask means "enabled" was not passed and defaults to true.
        public static Flow updateTracking$default(TrackingDao dao, String key, Object value, boolean enabled, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateTracking");
            }
            // For example, mask 4 with enabled false calls updateTracking(key, value, true), while
            // mask 0 passes enabled through unchanged.
            return dao.updateTracking(key, value, (mask & 4) != 0 ? true : enabled);
        }
    }
}
