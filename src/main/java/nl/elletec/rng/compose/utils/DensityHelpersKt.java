/*
 * Provides a composable extension on float that scales the value by the screen density of the
 * surrounding composition.
 */
package nl.elletec.rng.compose.utils;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class DensityHelpersKt {

  public static final int roundToPixel(float $this$roundToPixel, Composer $composer, int $changed) {
    $composer.startReplaceableGroup(-837386873);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-837386873, $changed, -1, "nl.elletec.rng.compose.utils.roundToPixel (DensityHelpers.kt:22)");
    }

    // Converts the value to whole pixels using the current density
    Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
    // Math.round rounds halves up. With density 2.75, 3f gives 8.25 and becomes 8, while 2f gives
    // 5.5 and becomes 6.
    int result = Math.round($this$roundToPixel * density.getDensity());
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    // This end matches the group opened at entry, so returning any earlier would leave the group
    // unbalanced.
    $composer.endReplaceableGroup();
    return result;
  }
}
