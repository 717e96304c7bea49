/*
 * Two helpers over collections. One averages the gaps between consecutive timestamps; the other
 * removes leading elements while a predicate holds. The public methods only forward to private
 * implementations.
 */
package com.bitmovin.player.videoquality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FrameRateUtilsKt {
  public static final float averageFrameInterval(List list) {
    return meanFrameInterval(list);
  }

  private static final <T> boolean removeWhileMatching(Iterable<? extends T> iterable, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
    Iterator<? extends T> it = iterable.iterator();
    boolean removed = false;
    // Stops at the first element that fails the predicate, leaving it and everything after it in
    // place. Removal goes through the iterator, so the collection must support Iterator.remove.
    while (it.hasNext() && predicate.invoke(it.next()).booleanValue()) {
      it.remove();
      removed = true;
    }
    return removed;
  }

  public static final boolean removeLeadingMatching(Iterable iterable, kotlin.jvm.functions.Function1 predicate) {
    return removeWhileMatching(iterable, predicate);
  }

  // Averages the differences between consecutive timestamps.
  private static final float meanFrameInterval(List<Long> list) {
    Iterator<Long> it = list.iterator();
    List intervals;
    if (!it.hasNext()) {
      intervals = kotlin.collections.CollectionsKt.emptyList();
    } else {
      ArrayList arrayList = new ArrayList();
      Long previous = (Long) it.next();
      while (it.hasNext()) {
        Long current = (Long) it.next();
        arrayList.add(Long.valueOf(current.longValue() - previous.longValue()));
        previous = current;
      }
      intervals = arrayList;
    }
    // For [0, 33, 67] the gaps are 33 and 34, giving 33.5. An empty or single-element list
    // produces no gaps, and Kotlin's average of an empty list is NaN.
    return (float) kotlin.collections.CollectionsKt.averageOfLong(intervals);
  }
}
