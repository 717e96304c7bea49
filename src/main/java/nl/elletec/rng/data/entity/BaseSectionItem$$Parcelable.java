/*
 * Converts a BaseSectionItem to and from an Android Parcel. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection and pass it to the static write and read helpers. Those helpers
 * walk the fields in one fixed order and hand nested objects to their own parcel writers and
 * readers along with the same identity map. The map lets an object reached twice, or one that
 * refers back to itself through related articles, be stored once and read back as the same
 * instance. write and read must stay in lockstep: a field added, removed or moved in one must
 * change the same way in the other.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSectionItem$$Parcelable implements Parcelable, ParcelWrapper<nl.elletec.rng.data.entity.BaseSectionItem> {
    private nl.elletec.rng.data.entity.BaseSectionItem baseSectionItem;
    @SuppressWarnings({"UnusedDeclaration"})
    public static final Parcelable.Creator<nl.elletec.rng.data.entity.BaseSectionItem$$Parcelable> CREATOR = new Parcelable.Creator<nl.elletec.rng.data.entity.BaseSectionItem$$Parcelable>() {
        @Override
        public BaseSectionItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel begins with an empty identity map, so identity numbers in this parcel
            // are resolved only against objects read from this same parcel.
            return new BaseSectionItem$$Parcelable(BaseSectionItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public BaseSectionItem$$Parcelable[] newArray(int size) {
            return new BaseSectionItem$$Parcelable[size];
        }
    };

    public BaseSectionItem$$Parcelable(
            nl.elletec.rng.data.entity.BaseSectionItem baseSectionItem) {
        this.baseSectionItem = baseSectionItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh map per write restarts identity numbering for every parcel, which matches the
        // fresh map the CREATOR uses when reading.
        write(baseSectionItem, parcel, flags, new IdentityCollection());
    }

    public static void write(nl.elletec.rng.data.entity.BaseSectionItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 when the item has not yet been written to this parcel; any other value
        // means it has, and only that number is written so the reader can return the instance it
        // already built.
        int identity = identityMap.getKey(item);
        if ((-1) != identity) {
            parcel.writeInt(identity);
            return;
        }
        // The item is registered before its fields are written, so a related article that points
        // back to it takes the early return above instead of recursing without end.
        identity = identityMap.put(item);
        parcel.writeInt(identity);
        // From here on, each write has a matching read in read() at the same position; the Parcel
        // carries no field names, so order is the only link between them.
        parcel.writeString(item.blockAnalyticsTitle);
        // Enums travel as their constant name, with null written for a missing value; read() turns
        // the name back into a constant with Enum.valueOf.
        parcel.writeString((null == item._promoTemplate)
            ? (null)
            : item._promoTemplate.name());
        // Booleans are written as 1 or 0, and read() treats only 1 as true.
        parcel.writeInt(item._isRecommendation ? 1 : 0);
        parcel.writeString((null == item._labelType)
            ? (null)
            : item._labelType.name());
        parcel.writeInt(item.isRead ? 1 : 0);
        // Nested objects share the identity map, so one Image, Section or other object reachable
        // from several places is stored once.
        Image$$Parcelable.write(item._image, parcel, flags, identityMap);
        Analytics$$Parcelable.write(item._analytics, parcel, flags, identityMap);
        // A count of -1 marks a null list and 0 an empty one, so the reader can tell them apart;
        // three slides, for example, write 3 and then the three slides.
        if (null == item._slides) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item._slides.size());
            for (Slide slide : item._slides) {
                Slide$$Parcelable.write(slide, parcel, flags, identityMap);
            }
        }
        parcel.writeString(item._thumbUrl);
        parcel.writeString(item._lead);
        parcel.writeString((null == item._provider)
            ? (null)
            : item._provider.name());
        Section$$Parcelable.write(item._section, parcel, flags, identityMap);
        parcel.writeString(item._duration);
        parcel.writeInt(item._showVideoIcon ? 1 : 0);
        parcel.writeString(item._url);
        parcel.writeString(item._description);
        if (null == item._internalRelatedArticles) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item._internalRelatedArticles.size());
            for (BaseSectionItem relatedArticle : item._internalRelatedArticles) {
                // Related items are of this same type, so this recursive call relies on the
                // identity check above to stop cycles among them.
                write(relatedArticle, parcel, flags, identityMap);
            }
        }
        EntityMetadata$$Parcelable.write(item._metadata, parcel, flags, identityMap);
        parcel.writeString(item._chapeau);
        parcel.writeString((null == item.parentTheme)
            ? (null)
            : item.parentTheme.name());
        Author$$Parcelable.write(item._columnist, parcel, flags, identityMap);
        parcel.writeString(item._urlAlias);
        // The map is flattened as its size, then for each entry the key followed by its tag list
        // in the same count-prefixed form, with -1 again standing for a null map or a null list.
        if (null == item._whoTagsMap) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item._whoTagsMap.size());
            for (Map.Entry<String, List<ArticleTag>> entry : item._whoTagsMap.entrySet()) {
                parcel.writeString(entry.getKey());
                if (null == entry.getValue()) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(entry.getValue().size());
                    for (ArticleTag articleTag : entry.getValue()) {
                        ArticleTag$$Parcelable.write(articleTag, parcel, flags, identityMap);
                    }
                }
            }
        }
        parcel.writeString((null == item._type)
            ? (null)
            : item._type.name());
        parcel.writeString(item._title);
        parcel.writeString(item._uuid);
        parcel.writeString(item._status);
        Date$$Parcelable.write(item._dateCreated, parcel, flags, identityMap);
        Poll$$Parcelable.write(item._poll, parcel, flags, identityMap);
        parcel.writeString(item._titleRelated);
        parcel.writeInt(item._highlighted ? 1 : 0);
        parcel.writeLong(item._created);
        parcel.writeString(item._labelValue);
        parcel.writeInt(item._isPremium ? 1 : 0);
        parcel.writeInt(item._id);
        Audio$$Parcelable.write(item._audio, parcel, flags, identityMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public nl.elletec.rng.data.entity.BaseSectionItem getParcel() {
        return this.baseSectionItem;
    }

    public static nl.elletec.rng.data.entity.BaseSectionItem read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is either an identity already seen in this parcel or the identity of a new
        // object whose fields follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is known but still only reserved signals an instance loop the
            // reader cannot resolve, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // The item was fully built earlier in this parcel, so the same instance is
                // returned and no further fields are consumed.
                return (nl.elletec.rng.data.entity.BaseSectionItem) identityMap.get(identity);
            }
        }
        // Reserve a slot so that nested references to this item resolve while it is being read
        int reservation = identityMap.reserve();
        final nl.elletec.rng.data.entity.BaseSectionItem item = new nl.elletec.rng.data.entity.BaseSectionItem();
        // The empty item is registered under the reservation before any field is read, so nested
        // reads that refer back to it get this object.
        identityMap.put(reservation, item);
        item.blockAnalyticsTitle = parcel.readString();
        String promoTemplateName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the name is not a constant of the
        // enum, so a name written here must still exist when it is read.
        item._promoTemplate = (null == promoTemplateName) ? (null) : Enum.valueOf(BaseSectionItem.PromoTemplate.class, promoTemplateName);
        item._isRecommendation = 1 == parcel.readInt();
        String labelTypeName = parcel.readString();
        item._labelType = (null == labelTypeName) ? (null) : Enum.valueOf(LabelType.class, labelTypeName);
        item.isRead = 1 == parcel.readInt();
        item._image = Image$$Parcelable.read(parcel, identityMap);
        item._analytics = Analytics$$Parcelable.read(parcel, identityMap);
        List<Slide> slides;
        int slideCount = parcel.readInt();
        // Any negative count gives null, matching the -1 the writer uses for a null list; zero
        // gives an empty list.
        if (slideCount < 0) {
            slides = null;
        } else {
            slides = new ArrayList<Slide>(slideCount);
            for (int i = 0; i < slideCount; i++) {
                slides.add(Slide$$Parcelable.read(parcel, identityMap));
            }
        }
        item._slides = slides;
        item._thumbUrl = parcel.readString();
        item._lead = parcel.readString();
        String providerName = parcel.readString();
        item._provider = (null == providerName) ? (null) : Enum.valueOf(Provider.class, providerName);
        item._section = Section$$Parcelable.read(parcel, identityMap);
        item._duration = parcel.readString();
        item._showVideoIcon = 1 == parcel.readInt();
        item._url = parcel.readString();
        item._description = parcel.readString();
        List<BaseSectionItem> relatedArticles;
        int relatedArticleCount = parcel.readInt();
        if (relatedArticleCount < 0) {
            relatedArticles = null;
        } else {
            relatedArticles = new ArrayList<BaseSectionItem>(relatedArticleCount);
            for (int i = 0; i < relatedArticleCount; i++) {
                // Nested items share the identity map, so a related item that points back resolves
                // to an instance already registered.
                relatedArticles.add(read(parcel, identityMap));
            }
        }
        item._internalRelatedArticles = relatedArticles;
        item._metadata = EntityMetadata$$Parcelable.read(parcel, identityMap);
        item._chapeau = parcel.readString();
        String themeName = parcel.readString();
        item.parentTheme = (null == themeName) ? (null) : Enum.valueOf(Theme.class, themeName);
        item._columnist = Author$$Parcelable.read(parcel, identityMap);
        item._urlAlias = parcel.readString();
        Map<String, List<ArticleTag>> whoTagsMap;
        int entryCount = parcel.readInt();
        if (entryCount < 0) {
            whoTagsMap = null;
        } else {
            whoTagsMap = new HashMap<String, List<ArticleTag>>(MapsUtil.initialHashMapCapacity(entryCount));
            for (int i = 0; i < entryCount; i++) {
                String key = parcel.readString();
                List<ArticleTag> tags;
                int tagCount = parcel.readInt();
                if (tagCount < 0) {
                    tags = null;
                } else {
                    tags = new ArrayList<ArticleTag>(tagCount);
                    for (int j = 0; j < tagCount; j++) {
                        tags.add(ArticleTag$$Parcelable.read(parcel, identityMap));
                    }
                }
                whoTagsMap.put(key, tags);
            }
        }
        item._whoTagsMap = whoTagsMap;
        String typeName = parcel.readString();
        item._type = (null == typeName) ? (null) : Enum.valueOf(BaseSectionItem.Type.class, typeName);
        item._title = parcel.readString();
        item._uuid = parcel.readString();
        item._status = parcel.readString();
        item._dateCreated = Date$$Parcelable.read(parcel, identityMap);
        item._poll = Poll$$Parcelable.read(parcel, identityMap);
        item._titleRelated = parcel.readString();
        item._highlighted = 1 == parcel.readInt();
        item._created = parcel.readLong();
        item._labelValue = parcel.readString();
        item._isPremium = 1 == parcel.readInt();
        item._id = parcel.readInt();
        // Audio is the last field written, so it must be the last read here; any field added to
        // write() has to be read at the same spot.
        item._audio = Audio$$Parcelable.read(parcel, identityMap);
        // The finished item is also stored under the identity read from the parcel, so later
        // references with that number return it.
        identityMap.put(identity, item);
        return item;
    }
}
