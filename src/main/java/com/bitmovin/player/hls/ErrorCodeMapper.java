/*
 * Converts an incoming integer error code into this player's own code with a fixed switch; the
 * public toErrorCode only delegates to the private mapper.
 */
package com.bitmovin.player.hls;

public final class ErrorCodeMapper {
    public static final int toErrorCode(int exoErrorCode) {
        return mapErrorCode(exoErrorCode);
    }

    private static final int mapErrorCode(int exoErrorCode) {
        int errorCode;
        switch (exoErrorCode) {
            case 0: {
                errorCode = 10001;
                break;
            }
            case 1: {
                errorCode = 10002;
                break;
            }
            case 3: {
                errorCode = 10003;
                break;
            }
            // Codes without a case, such as 2 or any negative value, all fall through to 1; for
            // example 3 yields 10003 while 2 yields 1.
            default: {
                errorCode = 1;
            }
        }
        return errorCode;
    }
}
