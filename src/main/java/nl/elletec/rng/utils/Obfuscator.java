package nl.elletec.rng.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Obfuscator {

    private final static byte OFFSET = -17;

    /**
     * Obfuscates a string and encodes it as base64.
     *
     * @return obfuscated string
     */
    public static String obfuscate(String inputString) {
        byte[] input = inputString.getBytes(StandardCharsets.UTF_8);

        // slide offset
        byte[] result = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            // Each byte is shifted by OFFSET; a negative result has 255 added before being
            // narrowed back to a byte.
            int newValue = (int) input[i] + OFFSET;
            if (newValue < 0) {
                result[i] = (byte) (newValue + 255);
            } else {
                result[i] = (byte) newValue;
            }
        }

        // invert
        byte[] c2 = new byte[result.length];
        for (int i = 0; i < result.length; i++) {
            // Each byte is bit-inverted and written to the mirrored index, so the output is also
            // reversed end to end.
            c2[c2.length - i - 1] = (byte) (~(result[i]) & 0xFF);
        }

        byte[] base64 = Base64.encode(c2, Base64.DEFAULT);
        return new String(base64, StandardCharsets.UTF_8);
    }

    /**
     * Decodes a base64 encoded obfuscated string.
     *
     * @return deobfuscated string
     */
    public static String deObfuscate(String inputString) {
        // Base64.DEFAULT on both sides means the encoded text may contain line breaks, which
        // decoding accepts.
        byte[] input = Base64.decode(inputString, Base64.DEFAULT);

        // invert
        byte[] c2 = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            c2[c2.length - i - 1] = (byte) (~(input[i]) & 0xFF);
        }

        // slide offset
        byte[] result = new byte[c2.length];
        for (int i = 0; i < c2.length; i++) {
            // Subtracting OFFSET reverses the shift; a result above 255 has 255 removed before
            // narrowing.
            int newValue = c2[i] - OFFSET;
            if (newValue > 255) {
                result[i] = (byte) (newValue - 255);
            } else {
                result[i] = (byte) newValue;
            }
        }

        return new String(result, StandardCharsets.UTF_8);
    }

    public static boolean test(String input) {
        return input.equals(deObfuscate(obfuscate(input)));
    }


}
