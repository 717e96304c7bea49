/*
 * Lets a PollChoice travel inside an Android Parcel by wrapping it as a Parcelable. write puts an
 * int identity first and then the four fields, and read takes them back in the same order into a
 * new instance. One IdentityCollection is passed through a whole write pass or read pass. An
 * instance met again in that pass is written as its id alone and comes back as the same object.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PollChoice$$Parcelable
    implements Parcelable, ParcelWrapper<PollChoice>
{
    /**
     * The wrapped instance, set once by the constructor and handed back unchanged by getParcel.
     */
    private PollChoice pollChoice;

    public static final Parcelable.Creator<PollChoice$$Parcelable> CREATOR = new Parcelable.Creator<PollChoice$$Parcelable>()
    {
        @Override
        public PollChoice$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each unparcel starts with an empty IdentityCollection, so an id only refers to
            // instances read earlier from this same parcel.
            return new PollChoice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PollChoice$$Parcelable[] newArray(int size)
        {
            return new PollChoice$$Parcelable[size];
        }
    };

    public PollChoice$$Parcelable(PollChoice pollChoice)
    {
        this.pollChoice = pollChoice;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A top-level write also starts with an empty collection; nested writers get this same
        // collection through their identities argument.
        write(pollChoice, parcel, flags, new IdentityCollection());
    }

    public static PollChoice read(Parcel parcel, IdentityCollection identities)
    {
        int id = parcel.readInt();
        // An id seen before refers back to an instance that is already known
        if (identities.containsKey(id))
        {
            // A reserved id belongs to an instance whose read has not finished, so returning it
            // would hand back a half-built object; read throws instead.
            if (identities.isReserved(id))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PollChoice) identities.get(id);
        }
        // The new object is registered under a reservation before its fields are read, and under
        // the id from the parcel once they are filled.
        int reservation = identities.reserve();
        PollChoice pollChoice = new PollChoice();
        identities.put(reservation, pollChoice);
        // Read order (votes, id, voteUrl, label) must match write exactly; any swap would put each
        // later value into the wrong field.
        pollChoice._votes = parcel.readInt();
        pollChoice._id = parcel.readInt();
        pollChoice._voteUrl = parcel.readString();
        pollChoice._label = parcel.readString();
        identities.put(id, pollChoice);
        return pollChoice;
    }

    public static void write(PollChoice pollChoice, Parcel parcel, int flags, IdentityCollection identities)
    {
        // An instance already written is written again as its id only
        int key = identities.getKey(pollChoice);
        // getKey gives -1 only when this instance has not yet been put into the collection during
        // this write pass.
        if (key != -1)
        {
            parcel.writeInt(key);
        }
        else
        {
            int id = identities.put(pollChoice);
            parcel.writeInt(id);
            parcel.writeInt(pollChoice._votes);
            parcel.writeInt(pollChoice._id);
            parcel.writeString(pollChoice._voteUrl);
            parcel.writeString(pollChoice._label);
        }
    }

    @Override
    public PollChoice getParcel()
    {
        return pollChoice;
    }
}
