/*
 * Parcels a FollowChannel as an int id from a shared IdentityCollection, followed the first time
 * only by its name string, and rebuilds it. writeToParcel and CREATOR each start a fresh
 * collection. Other wrappers can call the static write and read with their own collection, so a
 * channel reached twice is restored as one instance.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FollowChannel$$Parcelable
        implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.FollowChannel> {

    private nl.elletec.rng.data.entity.FollowChannel followChannel;

    public FollowChannel$$Parcelable(nl.elletec.rng.data.entity.FollowChannel followChannel) {
        this.followChannel = followChannel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(followChannel, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.FollowChannel followChannel, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(followChannel);
        // -1 means this channel is unseen here. A known channel is written as its id with no name
        // after it.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(followChannel);
            parcel.writeInt(identity);
            // A null name is written as a null string and reads back as null.
            parcel.writeString(followChannel._name);
        }
    }

    @Override
    public nl.elletec.rng.data.entity.FollowChannel getParcel() {
        return followChannel;
    }

    public static final Creator<FollowChannel$$Parcelable> CREATOR = new Creator<FollowChannel$$Parcelable>() {
        @Override
        public FollowChannel$$Parcelable createFromParcel(Parcel parcel) {
            return new FollowChannel$$Parcelable(
                    FollowChannel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FollowChannel$$Parcelable[] newArray(int size) {
            return new FollowChannel$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.FollowChannel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id marks an object whose read has not finished, so the code throws
            // instead of returning a half-built channel.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.FollowChannel) identityMap.get(identity);
        }
        nl.elletec.rng.data.entity.FollowChannel followChannel = new nl.elletec.rng.data.entity.FollowChannel();
        int reservedId = identityMap.reserve();
        // The channel is registered before its name is read, then bound to the stream id once
        // complete.
        identityMap.put(reservedId, followChannel);
        followChannel._name = parcel.readString();
        identityMap.put(identity, followChannel);
        return followChannel;
    }
}
