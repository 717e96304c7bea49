/*
 * SmoothStreaming stream key that can also persist itself. writeTo emits format version 1, the tag
 * "smooth", and then the group index, track index and optionalIndex as ints, which DESERIALIZER
 * reads back in that order. It uses the two-argument StreamKey constructor, so no period index is
 * written or read.
 */
package com.bitmovin.player.streamkey;

import com.google.android.exoplayer2.offline.StreamKey;
import com.bitmovin.player.persistence.TrackKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SmoothStreamKey extends StreamKey implements TrackKey<StreamKey> {

    public static TrackKeyDeserializer DESERIALIZER = new TrackKeyDeserializer("smooth", 1) {

        @Override
        public TrackKey deserialize(DataInputStream inputStream, int version) throws IOException {
            int groupIndex = inputStream.readInt();
            int trackIndex = inputStream.readInt();
            // Version 0 data has no optionalIndex; for example, 0 and 2 give SmoothStreamKey(0, 2,
            // -1).
            int optionalIndex = version > 0 ? inputStream.readInt() : -1;
            return new SmoothStreamKey(groupIndex, trackIndex, optionalIndex);
        }
    };

    /**
     * Extra index carried beside the standard StreamKey fields; it is -1 when read from version 0
     * data.
     */
    private final int optionalIndex;

    public SmoothStreamKey(int groupIndex, int trackIndex, int optionalIndex) {
        super(groupIndex, trackIndex);
        this.optionalIndex = optionalIndex;
    }

    @Override
    public void writeTo(DataOutputStream outputStream) throws IOException {
        outputStream.writeInt(1);
        outputStream.writeUTF("smooth");
        outputStream.writeInt(this.groupIndex);
        outputStream.writeInt(this.trackIndex);
        outputStream.writeInt(this.optionalIndex);
    }

}
