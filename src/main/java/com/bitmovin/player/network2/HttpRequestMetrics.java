/*
 * Mutable record of one HTTP request, filled in step by step while the request runs. Type, url and
 * start time are set at construction; response details, byte counts and end time arrive through
 * setters and are read back by whoever receives the record.
 */
package com.bitmovin.player.network2;

import com.bitmovin.player.api.network.HttpRequestType;

/**
 * Container class to store network request metrics.
 */
public class HttpRequestMetrics {
    private HttpRequestType requestType;
    private String url;
    private long startTimeMs;
    private long endTimeMs;
    private long bytesTransferred;

    private int responseCode;
    private boolean successful;
    private String contentType;
    private String lastRedirectLocation;

    public HttpRequestMetrics(HttpRequestType requestType, String url, long startTimeMs) {
        this.requestType = requestType;
        this.url = url;
        this.startTimeMs = startTimeMs;
        // A request counts as successful until a failure explicitly marks it otherwise.
        this.successful = true;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setLastRedirectLocation(String lastRedirectLocation) {
        this.lastRedirectLocation = lastRedirectLocation;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setEndTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    /**
     * Only meaningful once setEndTimeMs has run; before that, endTimeMs is 0 and the result is
     * minus the start time. Example: start 1000 and end 1250 give 250.
     */
    public long getDurationMs() {
        return this.endTimeMs - this.startTimeMs;
    }

    public long getBytesTransferred() {
        return this.bytesTransferred;
    }

    /**
     * Accumulates over all reads into a long, so the total can exceed the int range even though
     * each chunk is an int.
     */
    public void addBytesTransferred(int bytesTransferred) {
        this.bytesTransferred += bytesTransferred;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLastRedirectLocation() {
        return lastRedirectLocation;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public HttpRequestType getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccessful() { return successful; }
}
