package nl.elletec.rng.compose.utils;

import p1.m_2;
import p1.o_2;

public final class AwaitFirstLayoutModifierKt {

  /**
   * Gives the same modifier instance back on each recomposition at this call site.
   */
  public static final AwaitFirstLayoutModifier rememberAwaitFirstLayoutModifier(m_2 $composer, int $changed) {
    $composer.x(-985170914);
    if (o_2.K()) {
      o_2.V(-985170914, $changed, -1, "nl.elletec.rng.compose.utils.rememberAwaitFirstLayoutModifier (AwaitFirstLayoutModifier.kt:35)");
    }

    // Remembered across recompositions: created once, then reused
    $composer.x(-492369756);
    Object remembered = $composer.y();
    Object empty = m_2.a.a();
    AwaitFirstLayoutModifier modifier;
    // A modifier is created only when the slot holds the empty marker; otherwise the stored one is
    // cast back.
    if (remembered == empty) {
      modifier = new AwaitFirstLayoutModifier();
      $composer.r(modifier);
    } else {
      modifier = (AwaitFirstLayoutModifier) remembered;
    }
    $composer.P();
    AwaitFirstLayoutModifier result = modifier;
    if (o_2.K()) {
      o_2.U();
    }

    // Each x call is paired with a P call; this one closes the first.
    $composer.P();
    return result;
  }
}
