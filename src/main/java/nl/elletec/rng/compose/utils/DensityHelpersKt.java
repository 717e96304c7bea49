package nl.elletec.rng.compose.utils;

import androidx.compose.ui.platform.a1_2;

import p1.m_2;
import p1.o_2;

public final class DensityHelpersKt {

  /**
   * Must run during composition. The x call here and the P call before return must stay paired.
   */
  public static final int roundToPixel(float $this$roundToPixel, m_2 $composer, int $changed) {
    $composer.x(-837386873);
    if (o_2.K()) {
      o_2.V(-837386873, $changed, -1, "nl.elletec.rng.compose.utils.roundToPixel (DensityHelpers.kt:22)");
    }

    // Converts the value to whole pixels using the current density
    int result = $composer.L(a1_2.d()).a0($this$roundToPixel);
    if (o_2.K()) {
      o_2.U();
    }

    $composer.P();
    return result;
  }
}
