/*
 * Animates between two colors packed as Integer ARGB values, as an Android TypeEvaluator. Each RGB
 * channel is converted to linear light with an exponent of 2.2, interpolated, and converted back
 * with 1/2.2, while alpha is interpolated directly.
 */
package nl.elletec.rng.utils;

import android.animation.TypeEvaluator;

// Interpolates ARGB colors in linear (gamma-corrected) space.
@SuppressWarnings("unused")
public class ArgbEvaluator implements TypeEvaluator<Object> {
    private static final double GAMMA = 2.2;
    private static final double INVERSE_GAMMA = 1.0 / GAMMA;

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values are cast to Integer, so any other type throws ClassCastException.
        int startInt = ((Integer) startValue).intValue();
        float startA = ((float) ((startInt >> 24) & 0xff)) / 255.0f;
        float startR = ((float) ((startInt >> 16) & 0xff)) / 255.0f;
        float startG = ((float) ((startInt >> 8) & 0xff)) / 255.0f;
        float startB = ((float) (startInt & 0xff)) / 255.0f;

        // Working in linear light makes the midpoint brighter than a plain average: black to white
        // at fraction 0.5 gives 0.5 raised to 1/2.2, about 0.73, so each channel becomes 186
        // rather than 128.
        startR = (float) Math.pow((double) startR, GAMMA);
        startG = (float) Math.pow((double) startG, GAMMA);
        startB = (float) Math.pow((double) startB, GAMMA);

        int endInt = ((Integer) endValue).intValue();
        float endA = ((float) ((endInt >> 24) & 0xff)) / 255.0f;
        float endR = ((float) ((endInt >> 16) & 0xff)) / 255.0f;
        float endG = ((float) ((endInt >> 8) & 0xff)) / 255.0f;
        float endB = ((float) (endInt & 0xff)) / 255.0f;

        endR = (float) Math.pow((double) endR, GAMMA);
        endG = (float) Math.pow((double) endG, GAMMA);
        endB = (float) Math.pow((double) endB, GAMMA);

        float a = startA + ((endA - startA) * fraction);
        float r = (float) Math.pow((double) (startR + ((endR - startR) * fraction)), INVERSE_GAMMA);
        float g = (float) Math.pow((double) (startG + ((endG - startG) * fraction)), INVERSE_GAMMA);
        float b = (float) Math.pow((double) (startB + ((endB - startB) * fraction)), INVERSE_GAMMA);

        // Alpha 1.0 rounds to 255 and, shifted by 24, sets the sign bit, which is how opaque
        // colors look as ARGB ints.
        return Integer.valueOf((Math.round(255.0f * r) << 16) | (Math.round(255.0f * a) << 24) | (Math.round(255.0f * g) << 8) | Math.round(255.0f * b));
    }
}
