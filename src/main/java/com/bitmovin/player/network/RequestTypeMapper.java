/*
 * Reads the raw type code in field a of element i of trackArray.f and turns it into an
 * HttpRequestType with the source package's RequestTypeMapper.toRequestType.
 */
package com.bitmovin.player.network;

import com.bitmovin.player.api.network.HttpRequestType;

public final class RequestTypeMapper {
    public static final HttpRequestType requestTypeOf(ib.a_2 trackArray, int i) {
        return toHttpRequestType(trackArray, i);
    }

    private static final HttpRequestType toHttpRequestType(ib.a_2 trackArray, int i) {
        return com.bitmovin.player.source.RequestTypeMapper.toRequestType(rawTypeAt(trackArray, i));
    }

    private static final int rawTypeAt(ib.a_2 trackArray, int i) {
        // i must be a valid index into f; otherwise ArrayIndexOutOfBoundsException is thrown.
        return trackArray.f[i].a;
    }
}
