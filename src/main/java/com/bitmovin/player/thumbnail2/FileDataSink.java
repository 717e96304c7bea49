/*
 * DataSink that writes a download straight to a local file named by the spec's URI.
 */
package com.bitmovin.player.thumbnail2;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileDataSink implements DataSink {

    private OutputStream stream;

    @Override
    public void open(DataSpec dataSpec) throws IOException {
        File outputFile = new File(dataSpec.uri.toString());

        stream = new FileOutputStream(outputFile);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        stream.write(data, offset, length);
    }

    @Override
    public void close() throws IOException {
        // Allows close without a prior open, so a caller's finally block can always call it.
        if (stream != null) {
            stream.close();
        }
    }
}
