package nl.elletec.rng.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    /**
     * Decodes a given base-64 encoded <code>String</code> to a readable <code>String</code>.
     *
     * @param encodedString The string to decode.
     * @return The decoded string.
     */
    public static String decode(String encodedString) {

        // Parse base-64 encoded String to byte array
        byte[] dataArray = Base64.decode(encodedString, Base64.DEFAULT);

        // Apply NEGATION and REVERSE
        byte[] newArray = new byte[dataArray.length];
        // Reverses byte order while inverting every bit; e.g. input 0x00, 0x0F becomes 0xF0, 0xFF.
        for(int i = 0; i < dataArray.length; i++) {
            newArray[newArray.length - i - 1] = (byte)(0xFF & ~dataArray[i]);
        }

        // Apply CAESAR
        byte[] clearTextArray = new byte[newArray.length];
        for(int i = 0; i < newArray.length; i++) {
            // Adds 17 to each byte and keeps the low 8 bits through the cast; e.g. 0x10 becomes
            // 0x21 and 0xFF becomes 0x10.
            int b = newArray[i];
            b += 17;

            if(b > 255) {
                b -= 255;
            }

            clearTextArray[i] = (byte)b;
        }

        // Return decoded String
        return new String(clearTextArray, StandardCharsets.UTF_8);
    }
}
