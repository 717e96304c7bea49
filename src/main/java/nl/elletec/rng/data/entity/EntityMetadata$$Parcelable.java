/*
 * Parcels an EntityMetadata: an int id from a shared IdentityCollection, then each of its four
 * enum fields as the constant's name, or a null string when unset. Read turns each name back into
 * its constant. A repeated id returns the instance already built, so shared metadata stays one
 * object.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EntityMetadata$$Parcelable
        implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.EntityMetadata> {

    private nl.elletec.rng.data.entity.EntityMetadata entityMetadata;

    public EntityMetadata$$Parcelable(nl.elletec.rng.data.entity.EntityMetadata entityMetadata) {
        this.entityMetadata = entityMetadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(entityMetadata, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.EntityMetadata entityMetadata, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(entityMetadata);
        // A key other than -1 means this object was already written to this parcel, so only its id
        // follows.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(entityMetadata);
            parcel.writeInt(identity);
            // Reads the fields, not the getters, so an unset type or theme is parceled as null and
            // the getters' defaults still apply after reading.
            EntityMetadata.Type type = entityMetadata._entityType;
            // Enums travel by name(), not by their JSON strings, so renaming a constant changes
            // what is written.
            parcel.writeString(type == null? null: type.name());
            EntityMetadata.Bundle bundle = entityMetadata._entityBundle;
            parcel.writeString(bundle == null? null: bundle.name());
            Theme theme = entityMetadata._theme;
            parcel.writeString(theme == null? null: theme.name());
            Block.Template template = entityMetadata._template;
            parcel.writeString(template == null? null: template.name());
        }
    }

    @Override
    public nl.elletec.rng.data.entity.EntityMetadata getParcel() {
        return entityMetadata;
    }

    public static final Creator<EntityMetadata$$Parcelable> CREATOR = new Creator<EntityMetadata$$Parcelable>() {
        @Override
        public EntityMetadata$$Parcelable createFromParcel(Parcel parcel) {
            return new EntityMetadata$$Parcelable(
                    EntityMetadata$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public EntityMetadata$$Parcelable[] newArray(int size) {
            return new EntityMetadata$$Parcelable[size];
        }
    };

    public static nl.elletec.rng.data.entity.EntityMetadata read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An id that is reserved but not yet finished means a loop back into an object under
            // construction, which is rejected with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (nl.elletec.rng.data.entity.EntityMetadata) identityMap.get(identity);
        }
        nl.elletec.rng.data.entity.EntityMetadata entityMetadata = new nl.elletec.rng.data.entity.EntityMetadata();
        int reservedId = identityMap.reserve();
        identityMap.put(reservedId, entityMetadata);
        String typeName = parcel.readString();
        // Names are read in the order written: type, bundle, theme, template. Enum.valueOf throws
        // IllegalArgumentException when a name has no matching constant, for example after a
        // constant is renamed.
        entityMetadata._entityType = typeName == null? null: Enum.valueOf(EntityMetadata.Type.class, typeName);
        String bundleName = parcel.readString();
        entityMetadata._entityBundle = bundleName == null? null: Enum.valueOf(EntityMetadata.Bundle.class, bundleName);
        String themeName = parcel.readString();
        entityMetadata._theme = themeName == null? null: Enum.valueOf(Theme.class, themeName);
        String templateName = parcel.readString();
        entityMetadata._template = templateName == null? null: Enum.valueOf(Block.Template.class, templateName);
        // Binds the filled instance to the stream id so later references to that id resolve to it.
        identityMap.put(identity, entityMetadata);
        return entityMetadata;
    }
}
