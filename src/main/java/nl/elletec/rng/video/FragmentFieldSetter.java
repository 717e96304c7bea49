/*
 * Writes the given EventBus into the fragment's bus field, letting injection code outside the
 * fragment supply it.
 */
package nl.elletec.rng.video;

import org.greenrobot.eventbus.EventBus;

public final class FragmentFieldSetter {
  public static void setFragmentDependency(RTLVideoPlayerFragment instance,
      EventBus fragmentDependencyParam) {
    instance.bus = fragmentDependencyParam;
  }
}
