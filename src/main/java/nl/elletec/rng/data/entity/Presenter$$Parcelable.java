/*
 * Lets a Presenter travel inside an Android Parcel, including the objects it refers to. Strings
 * and ints go straight into the parcel. Advertising, FollowChannel and each SectionChild in the
 * crumb list are passed to their own wrapper's read or write with the same IdentityCollection. An
 * object reached twice in one pass is therefore written once, and later only as its id, and on
 * read both places get the same instance. The crumb list is stored as a count followed by its
 * elements, and -1 stands for a null list.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.List;

public class Presenter$$Parcelable
    implements Parcelable, ParcelWrapper<Presenter>
{
    /**
     * The wrapped Presenter, returned as is by getParcel.
     */
    private Presenter presenter;

    public static final Parcelable.Creator<Presenter$$Parcelable> CREATOR = new Parcelable.Creator<Presenter$$Parcelable>()
    {
        @Override
        public Presenter$$Parcelable createFromParcel(Parcel parcel)
        {
            // A new IdentityCollection per unparcel; ids from an earlier parcel mean nothing here.
            return new Presenter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Presenter$$Parcelable[] newArray(int size)
        {
            return new Presenter$$Parcelable[size];
        }
    };

    public Presenter$$Parcelable(Presenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The top-level write starts the shared collection that every nested write below uses.
        write(presenter, parcel, flags, new IdentityCollection());
    }

    public static Presenter read(Parcel parcel, IdentityCollection identities)
    {
        int id = parcel.readInt();
        // An id seen before refers back to an instance that is already known
        if (identities.containsKey(id))
        {
            // A reserved id is still being read higher up the call chain, a loop that read cannot
            // resolve, so it throws.
            if (identities.isReserved(id))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Presenter) identities.get(id);
        }
        int reservation = identities.reserve();
        Presenter presenter = new Presenter();
        // Registering the empty Presenter first lets nested reads that refer back to it find it by
        // id before its fields are set.
        identities.put(reservation, presenter);
        presenter._twitterUsername = parcel.readString();
        presenter._type = parcel.readString();
        // Nested read uses the same identities, so an Advertising shared with other objects in
        // this parcel comes back as one instance.
        presenter._advertising = Advertising$$Parcelable.read(parcel, identities);
        presenter._title = parcel.readString();
        int count = parcel.readInt();
        List<SectionChild> list;
        // A count of -1 means the list was null, so it stays null; 0 gives an empty ArrayList. For
        // example, crumbs null writes -1 and reads back null, while three crumbs write 3 then
        // three SectionChild records.
        if (count < 0)
        {
            list = null;
        }
        else
        {
            list = new ArrayList<SectionChild>(count);
            for (int i = 0; i < count; i++)
            {
                SectionChild sectionChild = SectionChild$$Parcelable.read(parcel, identities);
                list.add(sectionChild);
            }
        }
        presenter._crumbs = list;
        presenter._id = parcel.readInt();
        presenter._imageUrl = parcel.readString();
        presenter._description = parcel.readString();
        presenter._url = parcel.readString();
        presenter._followChannel = FollowChannel$$Parcelable.read(parcel, identities);
        // The finished object is also stored under the id from the parcel, so later references to
        // that id resolve to it.
        identities.put(id, presenter);
        return presenter;
    }

    public static void write(Presenter presenter, Parcel parcel, int flags, IdentityCollection identities)
    {
        // An instance already written is written again as its id only
        int key = identities.getKey(presenter);
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            int id = identities.put(presenter);
            parcel.writeInt(id);
            parcel.writeString(presenter._twitterUsername);
            parcel.writeString(presenter._type);
            Advertising$$Parcelable.write(presenter._advertising, parcel, flags, identities);
            parcel.writeString(presenter._title);
            // -1 keeps a null list apart from an empty one, which writes 0.
            if (presenter._crumbs == null)
            {
                parcel.writeInt(-1);
            }
            else
            {
                parcel.writeInt(presenter._crumbs.size());
                for (SectionChild sectionChild : presenter._crumbs)
                {
                    SectionChild$$Parcelable.write(sectionChild, parcel, flags, identities);
                }
            }
            parcel.writeInt(presenter._id);
            parcel.writeString(presenter._imageUrl);
            parcel.writeString(presenter._description);
            parcel.writeString(presenter._url);
            // The order of these writes must match the reads above field for field, or every later
            // value shifts.
            FollowChannel$$Parcelable.write(presenter._followChannel, parcel, flags, identities);
        }
    }

    @Override
    public Presenter getParcel()
    {
        return presenter;
    }
}
