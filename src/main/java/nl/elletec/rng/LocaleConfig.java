/*
 * Holds a shared Dutch locale constant and a mutable static scale that starts at 2.
 */
package nl.elletec.rng;

import java.util.Locale;

public class LocaleConfig
{
    public static final Locale DUTCH_LOCALE = new Locale("nl", "NL");

    public static float scale = 2f;
}
