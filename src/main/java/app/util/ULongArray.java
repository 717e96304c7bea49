/*
 * get reads one element from a backing long array and wraps it through ULong.constructorImpl. An
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package app.util;

import markers.MappedMarker;

import java.util.Collection;

public final class ULongArray implements Collection<ULong>, MappedMarker {
    public static final long get(long[] storage, int index) {
        return ULong.constructorImpl(storage[index]);
    }
}
