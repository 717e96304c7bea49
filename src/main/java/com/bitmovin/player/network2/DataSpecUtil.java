/*
 * Builds a copy of a DataSpec aimed at another uri, keeping its method, body, positions, length,
 * key and flags. It is used to retarget redirected and protocol-relative requests.
 */
package com.bitmovin.player.network2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

public final class DataSpecUtil {

    public static DataSpec withUri(DataSpec dataSpec, Uri uri) {
        return new DataSpec(
                uri,
                dataSpec.httpMethod,
                dataSpec.httpBody,
                dataSpec.absoluteStreamPosition,
                dataSpec.position,
                dataSpec.length,
                dataSpec.key,
                dataSpec.flags
        );
    }

}
