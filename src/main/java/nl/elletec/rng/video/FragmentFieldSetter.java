package nl.elletec.rng.video;

import zv.c_2;

/**
 * Assigns bus directly, so that field must stay visible in this package.
 */
public final class FragmentFieldSetter {
  public static void setFragmentDependency(RTLVideoPlayerFragment instance,
      c_2 fragmentDependencyParam) {
    instance.bus = fragmentDependencyParam;
  }
}
