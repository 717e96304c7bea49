/*
 * Lets a Region and its list of Block objects travel inside an Android Parcel. write puts an int
 * identity and the name, then the block count and each Block through Block$$Parcelable with the
 * shared IdentityCollection. read mirrors that order to build a new Region. The shared collection
 * keeps one identity per object within a pass, so a Block referenced twice is written once and
 * read back as one instance. A null block list is stored as count -1.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Region$$Parcelable
    implements Parcelable, ParcelWrapper<Region>
{
    /**
     * The wrapped Region, handed back as is by getParcel.
     */
    private Region region;

    public static final Parcelable.Creator<Region$$Parcelable> CREATOR = new Parcelable.Creator<Region$$Parcelable>()
    {
        @Override
        public Region$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection per unparcel; ids from another parcel never match.
            return new Region$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Region$$Parcelable[] newArray(int size)
        {
            return new Region$$Parcelable[size];
        }
    };

    public Region$$Parcelable(Region region)
    {
        this.region = region;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Starts the collection that each nested Block write reuses.
        write(region, parcel, flags, new IdentityCollection());
    }

    public static Region read(Parcel parcel, IdentityCollection identities)
    {
        int id = parcel.readInt();
        // An id seen before refers back to an instance that is already known
        if (identities.containsKey(id))
        {
            if (identities.isReserved(id))
            {
                // Thrown when the id is reserved, meaning the Region referring to it has not
                // finished reading.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Region) identities.get(id);
        }
        int reservation = identities.reserve();
        Region region = new Region();
        // The empty Region is registered before its blocks are read, so a block that refers back
        // to it can be detected.
        identities.put(reservation, region);
        region._name = parcel.readString();
        int count = parcel.readInt();
        List<Block> list;
        // -1 restores a null list, and 0 or more builds an ArrayList of that size; a count of 2
        // reads two Block records in order.
        if (count < 0)
        {
            list = null;
        }
        else
        {
            list = new ArrayList<Block>(count);
            for (int i = 0; i < count; i++)
            {
                // Each block read shares identities, so a block whose id was already read returns
                // the earlier instance.
                Block block = Block$$Parcelable.read(parcel, identities);
                list.add(block);
            }
        }
        region._blocks = list;
        // Stored under the parcel's id so later references to it resolve.
        identities.put(id, region);
        return region;
    }

    public static void write(Region region, Parcel parcel, int flags, IdentityCollection identities)
    {
        // An instance already written is written again as its id only
        int key = identities.getKey(region);
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            int id = identities.put(region);
            parcel.writeInt(id);
            parcel.writeString(region._name);
            // Writing -1 for a null list keeps it apart from an empty list, which writes 0 and no
            // blocks.
            if (region._blocks == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(region._blocks.size());
                for (Block block : region._blocks)
                {
                    Block$$Parcelable.write(block, parcel, flags, identities);
                }
            }
        }
    }

    @Override
    public Region getParcel()
    {
        return region;
    }
}
