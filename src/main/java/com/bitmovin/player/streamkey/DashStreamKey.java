/*
 * DASH stream key that can also persist itself. writeTo emits format version 1, the tag "dash",
 * and then the period, group and track indices and optionalIndex as ints. DESERIALIZER reads those
 * four ints back in the same order. Version 0 data lacks optionalIndex, which is then restored as
 * -1.
 */
package com.bitmovin.player.streamkey;

import com.google.android.exoplayer2.offline.StreamKey;
import com.bitmovin.player.persistence.TrackKey;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class DashStreamKey extends StreamKey implements TrackKey<StreamKey> {
    public static TrackKeyDeserializer DESERIALIZER = new TrackKeyDeserializer("dash", 1) {
        @Override
        public TrackKey deserialize(DataInputStream inputStream, int version) throws IOException {
            int periodIndex = inputStream.readInt();
            int groupIndex = inputStream.readInt();
            int trackIndex = inputStream.readInt();
            // Example: version 0 data holding 2, 0 and 3 gives DashStreamKey(2, 0, 3, -1).
            int optionalIndex = version > 0 ? inputStream.readInt() : -1;
            return new DashStreamKey(periodIndex, groupIndex, trackIndex, optionalIndex);
        }
    };
    /**
     * Extra index carried beside the standard StreamKey fields; it is -1 when read from version 0
     * data.
     */
    private final int optionalIndex;

    public DashStreamKey(int periodIndex, int groupIndex, int trackIndex, int optionalIndex) {
        super(periodIndex, groupIndex, trackIndex);
        this.optionalIndex = optionalIndex;
    }

    @Override
    public void writeTo(DataOutputStream outputStream) throws IOException {
        outputStream.writeInt(1);
        outputStream.writeUTF("dash");
        outputStream.writeInt(this.periodIndex);
        outputStream.writeInt(this.groupIndex);
        outputStream.writeInt(this.trackIndex);
        outputStream.writeInt(this.optionalIndex);
    }
}
