// Stand-in for the Google Mobile Ads SDK (the ads SDK is not in the build: it would fetch ads from outside hosts):
// why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    /** The error that caused this one: none here. */
    public LoadAdError getCause() {
        return null;
    }

    /** What the ad server answered: nothing here, as no request is made. */
    public Object getResponseInfo() {
        return null;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ", domain=" + domain + ")";
    }
}
