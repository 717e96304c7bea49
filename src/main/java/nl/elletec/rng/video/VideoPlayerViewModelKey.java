/*
 * Supplies the view model class name as a Dagger factory value; get and the static method both
 * return it, and checkNotNull rejects a null name.
 */
package nl.elletec.rng.video;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class VideoPlayerViewModelKey implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNull(VideoPlayerViewModelName.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
