/*
 * Static helpers that classify a Throwable by walking its cause chain. causeMatches tests the
 * throwable and then each cause against a predicate, rootCause follows the chain to its end, and
 * the two checks on top detect a full disk and an unreachable host.
 */
package com.bitmovin.player.factory2;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.net.ConnectException;
import java.net.UnknownHostException;

public final class ThrowableUtils {

  public interface ThrowablePredicate<T> {
    boolean test(T throwable);
  }

  public static boolean causeMatches(Throwable throwable, ThrowablePredicate<? super Throwable> predicate) {
    Throwable current = throwable;
    // The starting throwable is tested first, so a match on it returns true without looking at any
    // cause.
    while (!predicate.test(current)) {
      if (current.getCause() == null) {
        return false;
      } else {
        current = current.getCause();
        // A chain whose cause leads back to the starting throwable ends the walk with false
        // instead of looping forever.
        if (current == throwable) {
          return false;
        }
      }
    }
    return true;
  }

  public static boolean isNoSpaceError(Throwable throwable) {
    if (throwable == null) {
      return false;
    }

    // throwable is known to be non-null here, so rootCause gets a usable start.
    Throwable root = rootCause(throwable);
    if (root instanceof ErrnoException) {
      return ((ErrnoException) root).errno == OsConstants.ENOSPC;
    } else {
      // When the root is not an ErrnoException, the text check looks at the message of the
      // throwable passed in, not at the root's message.
      return throwable.getMessage() != null && throwable.getMessage().contains("ENOSPC");
    }
  }

  public static Throwable rootCause(Throwable throwable) {
    Throwable rootCause = throwable;
    while (rootCause.getCause() != null) {
      rootCause = rootCause.getCause();
      if (rootCause == throwable) {
        break;
      }
    }

    return rootCause;
  }

  public static boolean isNetworkUnreachable(Throwable throwable) {
    // True when the throwable or any of its causes is an UnknownHostException or ConnectException;
    // subclasses count, because the test uses instanceof.
    return causeMatches(throwable, ThrowableUtils::isUnknownHostOrConnect);
  }

  private static boolean isUnknownHostOrConnect(Throwable throwable) {
    return throwable instanceof UnknownHostException || throwable instanceof ConnectException;
  }
}
