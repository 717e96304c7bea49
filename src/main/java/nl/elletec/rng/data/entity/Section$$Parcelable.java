/*
 * Copies a Section into an Android Parcel and back, one field at a time, so it can travel between
 * screens or processes. write() and read() must visit the fields in exactly the same order,
 * because the Parcel has no field names and each read simply takes the next value. Each object
 * record starts with an int identity kept in an IdentityCollection. An object already written or
 * read in the same pass is referenced by that int alone, so shared objects come back as one
 * instance. A list is stored as its size followed by its elements, and a null list is stored as
 * -1.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;

/**
 * Wraps a Section so it can be passed wherever a Parcelable is expected; getParcel() hands back
 * the wrapped instance.
 */
public class Section$$Parcelable implements Parcelable, ParcelWrapper<Section> {
    private Section section;

    /**
     * Android finds this field through its name CREATOR when it unparcels the wrapper, so it has
     * to stay public static final.
     */
    public static final Parcelable.Creator<Section$$Parcelable> CREATOR = new Parcelable.Creator<Section$$Parcelable>() {
        @Override
        public Section$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection is made for each top-level parcel and passed down to every nested read, so
            // all reads of one parcel share it.
            return new Section$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Section$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new Section$$Parcelable[size];
        }
    };

    public Section$$Parcelable(Section section) {
        this.section = section;
    }

    @Override
    public Section getParcel() {
        return section;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh IdentityCollection, so identities are numbered only
        // within this one parcel, just as createFromParcel starts a fresh one for reading.
        write(section, parcel, flags, new IdentityCollection());
    }

    /**
     * The first int is the identity that write() put first. When identityMap.containsKey(identity) is true,
     * the parcel holds no fields for this object. The call then either throws, when isReserved(identity) is
     * true, or returns the instance already held under that identity.
     */
    public static Section read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." + "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // Returning the stored instance rather than a copy keeps shared references shared
                // after the round trip.
                return (Section) identityMap.get(identity);
            }
        } else {
            // The new Section is stored under the key from reserve() before any field is read. It is
            // stored again under the parcel identity only after every field is filled.
            int key = identityMap.reserve();
            Section section = new Section();
            identityMap.put(key, section);
            // _page goes first because write() puts it first, straight after the identity.
            section._page = parcel.readInt();
            // A size of -1 becomes null and 0 becomes an empty list, so null and empty stay
            // distinct. For example, a list of two items is stored as 2 followed by two item
            // records.
            int _size = parcel.readInt();
            ArrayList<TabLinkToSection> tabLinksToSections;
            if (_size < 0) {
                tabLinksToSections = null;
            } else {
                tabLinksToSections = new ArrayList<TabLinkToSection>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    // Each element is read with the same identityMap, so an element that already
                    // appeared earlier in the parcel comes back as that same object.
                    tabLinksToSections.add(TabLinkToSection$$Parcelable.read(parcel, identityMap));
                }
            }
            section._tabLinksToSections = tabLinksToSections;
            _size = parcel.readInt();
            ArrayList<BaseSectionItem> todayItems;
            if (_size < 0) {
                todayItems = null;
            } else {
                todayItems = new ArrayList<BaseSectionItem>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    todayItems.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
                }
            }
            section._todayItems = todayItems;
            _size = parcel.readInt();
            ArrayList<BaseSectionItem> yesterdayItems;
            if (_size < 0) {
                yesterdayItems = null;
            } else {
                yesterdayItems = new ArrayList<BaseSectionItem>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    yesterdayItems.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
                }
            }
            section._yesterdayItems = yesterdayItems;
            // The page template sits between the yesterday and older lists, as it does in write().
            // Moving it on one side only would shift every later read.
            section._pageTemplate = Block$$Parcelable.read(parcel, identityMap);
            _size = parcel.readInt();
            ArrayList<BaseSectionItem> olderItems;
            if (_size < 0) {
                olderItems = null;
            } else {
                olderItems = new ArrayList<BaseSectionItem>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    olderItems.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
                }
            }
            section._olderItems = olderItems;
            // readString returns null when writeString was given null, so null strings need no
            // marker of their own.
            section._title = parcel.readString();
            _size = parcel.readInt();
            ArrayList<SectionChild> crumbs;
            if (_size < 0) {
                crumbs = null;
            } else {
                crumbs = new ArrayList<SectionChild>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    crumbs.add(SectionChild$$Parcelable.read(parcel, identityMap));
                }
            }
            section._crumbs = crumbs;
            _size = parcel.readInt();
            ArrayList<SectionChild> sectionChildren;
            if (_size < 0) {
                sectionChildren = null;
            } else {
                sectionChildren = new ArrayList<SectionChild>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    sectionChildren.add(SectionChild$$Parcelable.read(parcel, identityMap));
                }
            }
            section._sectionChildren = sectionChildren;
            _size = parcel.readInt();
            ArrayList<Region> regions;
            if (_size < 0) {
                regions = null;
            } else {
                regions = new ArrayList<Region>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    regions.add(Region$$Parcelable.read(parcel, identityMap));
                }
            }
            section._regions = regions;
            section._label = parcel.readString();
            section._followChannel = FollowChannel$$Parcelable.read(parcel, identityMap);
            section._analytics = Analytics$$Parcelable.read(parcel, identityMap);
            section._twitterUsername = parcel.readString();
            section._pager = Pager$$Parcelable.read(parcel, identityMap);
            _size = parcel.readInt();
            // The nullable Boolean takes one or two ints. -1 means null and is not followed by a
            // value, while 1 is followed by 1 or 0. For example, FALSE is stored as 1, 0.
            Boolean following;
            if (_size < 0) {
                following = null;
            } else {
                following = parcel.readInt() == 1;
            }
            section._following = following;
            section._dictionary = parcel.readString();
            section._advertising = Advertising$$Parcelable.read(parcel, identityMap);
            // _id is a primitive int, so it is read directly with no null marker.
            section._id = parcel.readInt();
            section._imageUrl = parcel.readString();
            _size = parcel.readInt();
            ArrayList<BaseSectionItem> items;
            if (_size < 0) {
                items = null;
            } else {
                items = new ArrayList<BaseSectionItem>(_size);

                for (int _i = 0; _i < _size; _i++) {
                    items.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
                }
            }
            section._items = items;
            section._url = parcel.readString();
            section._description = parcel.readString();
            section._metadata = EntityMetadata$$Parcelable.read(parcel, identityMap);
            // Storing the finished Section under its parcel identity lets later records that carry
            // only this identity resolve to this instance.
            identityMap.put(identity, section);
            return section;
        }
    }

    /**
     * If getKey(section) returns something other than -1, only that int is written and no fields
     * follow, which matches read()'s short path. Otherwise the int from put(section) is written,
     * followed by every field.
     */
    public static void write(Section section, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 from getKey means this Section has no identity yet in this pass, so its full record
        // has to be written.
        int identity = identityMap.getKey(section);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity returned by put() is written first, and read() takes it as the key for
            // the whole record.
            parcel.writeInt(identityMap.put(section));

            parcel.writeInt(section._page);
            // -1 marks a null list; read() turns any negative size back into null.
            if (section._tabLinksToSections == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._tabLinksToSections.size());
                for (TabLinkToSection _item : section._tabLinksToSections) {
                    TabLinkToSection$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            if (section._todayItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._todayItems.size());
                for (BaseSectionItem _item : section._todayItems) {
                    BaseSectionItem$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            if (section._yesterdayItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._yesterdayItems.size());
                for (BaseSectionItem _item : section._yesterdayItems) {
                    BaseSectionItem$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            // Nested objects are written through their own write(), sharing identityMap, so a
            // block referenced twice is stored in full only once.
            Block$$Parcelable.write(section._pageTemplate, parcel, flags, identityMap);
            if (section._olderItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._olderItems.size());
                for (BaseSectionItem _item : section._olderItems) {
                    BaseSectionItem$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(section._title);
            if (section._crumbs == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._crumbs.size());
                for (SectionChild _item : section._crumbs) {
                    SectionChild$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            if (section._sectionChildren == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._sectionChildren.size());
                for (SectionChild _item : section._sectionChildren) {
                    SectionChild$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            if (section._regions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._regions.size());
                for (Region _item : section._regions) {
                    Region$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(section._label);
            FollowChannel$$Parcelable.write(section._followChannel, parcel, flags, identityMap);
            Analytics$$Parcelable.write(section._analytics, parcel, flags, identityMap);
            parcel.writeString(section._twitterUsername);
            Pager$$Parcelable.write(section._pager, parcel, flags, identityMap);
            // The flag 1 comes before the value so that read() can tell a null Boolean from a
            // false one.
            if (section._following == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(section._following ? 1 : 0);
            }
            parcel.writeString(section._dictionary);
            Advertising$$Parcelable.write(section._advertising, parcel, flags, identityMap);
            parcel.writeInt(section._id);
            parcel.writeString(section._imageUrl);
            if (section._items == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(section._items.size());
                for (BaseSectionItem _item : section._items) {
                    BaseSectionItem$$Parcelable.write(_item, parcel, flags, identityMap);
                }
            }
            parcel.writeString(section._url);
            parcel.writeString(section._description);
            // Metadata is the last field here and also the last one read(), which closes the
            // record.
            EntityMetadata$$Parcelable.write(section._metadata, parcel, flags, identityMap);
        }
    }

}
