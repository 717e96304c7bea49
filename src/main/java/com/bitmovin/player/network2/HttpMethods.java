/*
 * Maps between method names and DataSpec method constants. Anything unrecognised falls back to GET
 * in both directions.
 */
package com.bitmovin.player.network2;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * Converts between HTTP method names and the method types of DataSpec.
 */
final class HttpMethods {

    /**
     * Matching is case-sensitive, and a null name throws from the string switch. For example, both
     * "post" and "PUT" yield HTTP_METHOD_GET.
     */
    public static int toMethodType(String methodName) {
        switch (methodName) {
            case "POST":
                return DataSpec.HTTP_METHOD_POST;
            case "HEAD":
                return DataSpec.HTTP_METHOD_HEAD;
            default:
                return DataSpec.HTTP_METHOD_GET;
        }
    }

    public static String toMethodName(int methodType) {
        switch (methodType) {
            case DataSpec.HTTP_METHOD_HEAD:
                return "HEAD";
            case DataSpec.HTTP_METHOD_POST:
                return "POST";
            case DataSpec.HTTP_METHOD_GET:
            default:
                return "GET";
        }
    }

}
