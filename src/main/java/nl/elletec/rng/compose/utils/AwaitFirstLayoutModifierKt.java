/*
 * Provides a composable accessor for an AwaitFirstLayoutModifier bound to its call site in the
 * composition. The slot lookup is wrapped in replaceable groups so the composer can match it on
 * later passes.
 */
package nl.elletec.rng.compose.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AwaitFirstLayoutModifierKt {

  public static final AwaitFirstLayoutModifier rememberAwaitFirstLayoutModifier(Composer $composer, int $changed) {
    $composer.startReplaceableGroup(-985170914);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-985170914, $changed, -1, "nl.elletec.rng.compose.utils.rememberAwaitFirstLayoutModifier (AwaitFirstLayoutModifier.kt:35)");
    }

    // Remembered across recompositions: created once, then reused
    $composer.startReplaceableGroup(-492369756);
    Object remembered = $composer.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    AwaitFirstLayoutModifier modifier;
    // The empty sentinel means this slot holds nothing yet, which is the first composition at this
    // call site. Any other value is the modifier that was stored then.
    if (remembered == empty) {
      modifier = new AwaitFirstLayoutModifier();
      $composer.updateRememberedValue(modifier);
    } else {
      modifier = (AwaitFirstLayoutModifier) remembered;
    }
    $composer.endReplaceableGroup();
    AwaitFirstLayoutModifier result = modifier;
    // A trace event is ended only when a trace is in progress, matching the start check above, so
    // the two checks must stay paired.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    $composer.endReplaceableGroup();
    return result;
  }
}
