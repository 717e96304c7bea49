/*
 * Flattens a Node and everything reachable from it into an Android Parcel and rebuilds it on the
 * other side, using the Parceler library's conventions. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read. Those two methods walk the
 * fields in one fixed order and hand each nested object to its own $$Parcelable helper with the
 * same collection. The collection gives every object an int token, so an object met a second time
 * is written only as its token and read back as the same instance, which keeps shared references
 * and cycles intact. The parcel carries no field names, so the field order in write and read must
 * match one for one.
 */
package nl.elletec.rng.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.MapsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import opening.OpeningLiveStream;
import opening.OpeningLiveStream$$Parcelable;
import opening.OpeningVideo;
import opening.OpeningVideo$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Node so it can travel in an Intent or Bundle; getParcel hands the same Node back after
 * unwrapping.
 */
public class Node$$Parcelable implements Parcelable, ParcelWrapper<Node> {
  private Node node;

  /**
   * Android finds this field by name when unparcelling; each call reads with a new
   * IdentityCollection, so tokens are resolved only within that one parcel.
   */
  public static final Parcelable.Creator<Node$$Parcelable> CREATOR = new Parcelable.Creator<Node$$Parcelable>() {
    @Override
    public Node$$Parcelable createFromParcel(Parcel parcel) {
      return new Node$$Parcelable(Node$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Node$$Parcelable[] newArray(int size) {
      return new Node$$Parcelable[size];
    }
  };

  public Node$$Parcelable(Node node) {
    this.node = node;
  }

  @Override
  public Node getParcel() {
    return node;
  }

  @Override
  public int describeContents() {
    // Zero declares that the parcel carries no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per call keeps tokens scoped to this single write, matching the
    // fresh collection CREATOR uses on the reading side.
    write(node, parcel, flags, new IdentityCollection());
  }

  /**
   * Starts with an int token. If the collection already knows this node, only its existing token
   * is written. Otherwise put assigns a new token, the token is written, and then every field
   * follows in the order read expects.
   */
  public static void write(Node node, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey yields -1 for an object not yet in this collection, which is what selects the full
    // write below.
    int identity = identityMap.getKey(node);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The node is registered before its fields are written, so a nested object that points back
      // to this node finds it in the map and emits just its token instead of recursing without
      // end.
      parcel.writeInt(identityMap.put(node));
      Columns$$Parcelable.write(node._columnistColumns, parcel, flags, identityMap);
      // Lists use a count prefix: -1 for null, otherwise the size followed by each element. read
      // turns any negative count back into null, so an empty list (0) and a null list stay
      // distinct. For example, two bundle items write 2 and then two BaseSectionItem records.
      if (node._bundleItems == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._bundleItems.size());
        Iterator<BaseSectionItem> iter0 = node._bundleItems.iterator();
        while (iter0.hasNext()) {
          BaseSectionItem$$Parcelable.write(iter0.next(), parcel, flags, identityMap);
        }
      }
      if (node._regions == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._regions.size());
        Iterator<Region> iter1 = node._regions.iterator();
        while (iter1.hasNext()) {
          Region$$Parcelable.write(iter1.next(), parcel, flags, identityMap);
        }
      }
      // Enums travel as their constant name, with a null string for a null enum; read maps the
      // name back through Enum.valueOf, so constant names must match on both sides.
      parcel.writeString(node._bundleType == null ? null : node._bundleType.name());
      FollowChannel$$Parcelable.write(node._followChannel, parcel, flags, identityMap);
      parcel.writeInt(node._maxNumberOfParticipants);
      // Primitive booleans are written as 1 or 0; read treats only 1 as true.
      parcel.writeInt(node._showVideoIcon ? 1 : 0);
      if (node._internalRelatedArticles == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._internalRelatedArticles.size());
        Iterator<BaseSectionItem> iter2 = node._internalRelatedArticles.iterator();
        while (iter2.hasNext()) {
          BaseSectionItem$$Parcelable.write(iter2.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(node._description);
      EntityMetadata$$Parcelable.write(node._metadata, parcel, flags, identityMap);
      VideoItems$$Parcelable.write(node._videoItems, parcel, flags, identityMap);
      if (node._timelineItems == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._timelineItems.size());
        Iterator<TimelineItem> iter3 = node._timelineItems.iterator();
        while (iter3.hasNext()) {
          TimelineItem$$Parcelable.write(iter3.next(), parcel, flags, identityMap);
        }
      }
      Author$$Parcelable.write(node._columnist, parcel, flags, identityMap);
      parcel.writeString(node._location);
      if (node._relatedItems == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._relatedItems.size());
        Iterator<BaseSectionItem> iter4 = node._relatedItems.iterator();
        while (iter4.hasNext()) {
          BaseSectionItem$$Parcelable.write(iter4.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(node._categoryFreeText);
      if (node._presenters == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._presenters.size());
        Iterator<Presenter> iter5 = node._presenters.iterator();
        while (iter5.hasNext()) {
          Presenter$$Parcelable.write(iter5.next(), parcel, flags, identityMap);
        }
      }
      // htmlBody is private in Node, so it is fetched reflectively by its field name; renaming
      // that field breaks this string lookup at run time, not at compile time.
      parcel.writeString(InjectionUtil.getField(String.class, Node.class, node, "htmlBody"));
      BrandedData$$Parcelable.write(node._brandedData, parcel, flags, identityMap);
      ArticleSource$$Parcelable.write(node._source, parcel, flags, identityMap);
      parcel.writeInt(node._id);
      parcel.writeInt(node._hideAds ? 1 : 0);
      if (node._whereTags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._whereTags.size());
        Iterator<ArticleTag> iter6 = node._whereTags.iterator();
        while (iter6.hasNext()) {
          ArticleTag$$Parcelable.write(iter6.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(node._labelType == null ? null : node._labelType.name());
      Image$$Parcelable.write(node._image, parcel, flags, identityMap);
      // _openingLiveStream is private in Node too, so it goes through the same name-based
      // reflective access.
      OpeningLiveStream$$Parcelable.write(InjectionUtil.getField(OpeningLiveStream.class, Node.class, node, "_openingLiveStream"), parcel, flags, identityMap);
      Columns$$Parcelable.write(node._latestColumns, parcel, flags, identityMap);
      Analytics$$Parcelable.write(node._analytics, parcel, flags, identityMap);
      Date$$Parcelable.write(node._endDate, parcel, flags, identityMap);
      if (node._slides == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._slides.size());
        Iterator<Slide> iter7 = node._slides.iterator();
        while (iter7.hasNext()) {
          Slide$$Parcelable.write(iter7.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeInt(node._videoItemsReplaced ? 1 : 0);
      LinkToBundle$$Parcelable.write(node._linkToBundle, parcel, flags, identityMap);
      parcel.writeString(node._lead);
      parcel.writeString(node._caption);
      parcel.writeString(node._provider == null ? null : node._provider.name());
      Section$$Parcelable.write(node._section, parcel, flags, identityMap);
      parcel.writeString(node._duration);
      Stream$$Parcelable.write(node._stream, parcel, flags, identityMap);
      parcel.writeString(node._chapeau);
      parcel.writeString(node._rssUrl);
      parcel.writeString(node._livestreamUrl);
      parcel.writeString(node._thumbnail);
      parcel.writeInt(node._showRecommendations ? 1 : 0);
      parcel.writeString(node._urlAlias);
      // Map encoding: -1 for null, otherwise the entry count, then for each entry its key string
      // followed by its value list in the same -1-or-size list format.
      if (node._whoTagsMap == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._whoTagsMap.size());
        Iterator<Map.Entry<String, List<ArticleTag>>> iter8 = node._whoTagsMap.entrySet().iterator();
        Map.Entry<String, List<ArticleTag>> value0;
        while (iter8.hasNext()) {
          value0 = iter8.next();
          parcel.writeString(value0.getKey());
          if (value0.getValue() == null) {
            parcel.writeInt(-1);
          } else {
            parcel.writeInt(value0.getValue().size());
            Iterator<ArticleTag> iter9 = value0.getValue().iterator();
            while (iter9.hasNext()) {
              ArticleTag$$Parcelable.write(iter9.next(), parcel, flags, identityMap);
            }
          }
        }
      }
      parcel.writeString(node._type == null ? null : node._type.name());
      parcel.writeString(node._title);
      if (node._body == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._body.size());
        Iterator<Paragraph> iter10 = node._body.iterator();
        while (iter10.hasNext()) {
          Paragraph$$Parcelable.write(iter10.next(), parcel, flags, identityMap);
        }
      }
      if (node._guests == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._guests.size());
        Iterator<Presenter> iter11 = node._guests.iterator();
        while (iter11.hasNext()) {
          Presenter$$Parcelable.write(iter11.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(node._uuid);
      Date$$Parcelable.write(node._dateLastUpdated, parcel, flags, identityMap);
      OpeningVideo$$Parcelable.write(InjectionUtil.getField(OpeningVideo.class, Node.class, node, "_openingVideo"), parcel, flags, identityMap);
      Date$$Parcelable.write(node._dateCreated, parcel, flags, identityMap);
      parcel.writeString(node._timelineType == null ? null : node._timelineType.name());
      Poll$$Parcelable.write(node._poll, parcel, flags, identityMap);
      parcel.writeInt(node._showTitle ? 1 : 0);
      if (node._whatTags == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(node._whatTags.size());
        Iterator<ArticleTag> iter12 = node._whatTags.iterator();
        while (iter12.hasNext()) {
          ArticleTag$$Parcelable.write(iter12.next(), parcel, flags, identityMap);
        }
      }
      // _following is a nullable Boolean, so it takes one int (-1) when null and two ints
      // otherwise: a presence marker of 1, then 1 or 0 for the value.
      if (node._following == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeInt(node._following ? 1 : 0);
      }
      parcel.writeString(node._labelValue);
      Advertising$$Parcelable.write(node._advertising, parcel, flags, identityMap);
      parcel.writeInt(node._isPremium ? 1 : 0);
      Slideshow$$Parcelable.write(node._slideshow, parcel, flags, identityMap);
      Date$$Parcelable.write(node._startDate, parcel, flags, identityMap);
      Audio$$Parcelable.write(node._audio, parcel, flags, identityMap);
    }
  }

  /**
   * Mirrors write. The first int is the token. A token the collection already holds returns the
   * instance built for it, so shared references come back as one object. A token that is still
   * only reserved means an instance loop, and reading stops with an exception. Any other token
   * starts a new Node whose fields are read in the same order write produced them.
   */
  public static Node read(Parcel parcel, IdentityCollection identityMap) {
    int token = parcel.readInt();
    if (identityMap.containsKey(token)) {
      if (identityMap.isReserved(token)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Node) identityMap.get(token);
    }
    // The new node is stored under a freshly reserved id before any field is read, so a nested
    // read that refers back to it gets this same, still incomplete instance.
    int id0 = identityMap.reserve();
    Node node = new Node();
    identityMap.put(id0, node);
    node._columnistColumns = Columns$$Parcelable.read(parcel, identityMap);
    // A negative count restores null. Otherwise an ArrayList is sized to the count and filled by
    // reading that many elements in order; for example, a count of 3 yields three
    // BaseSectionItems.
    int limit0 = parcel.readInt();
    if (limit0 < 0) {
      node._bundleItems = null;
    } else {
      ArrayList<BaseSectionItem> list0 = new ArrayList<BaseSectionItem>(limit0);
      for (int i0 = 0; i0 < limit0; i0++) {
        list0.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
      }
      node._bundleItems = list0;
    }
    int limit1 = parcel.readInt();
    if (limit1 < 0) {
      node._regions = null;
    } else {
      ArrayList<Region> list1 = new ArrayList<Region>(limit1);
      for (int i1 = 0; i1 < limit1; i1++) {
        list1.add(Region$$Parcelable.read(parcel, identityMap));
      }
      node._regions = list1;
    }
    String enumName0 = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException for a name that matches no BundleType constant;
    // a null name restores a null field.
    node._bundleType = (enumName0 == null ? null : (BundleType) Enum.valueOf(BundleType.class, enumName0));
    node._followChannel = FollowChannel$$Parcelable.read(parcel, identityMap);
    node._maxNumberOfParticipants = parcel.readInt();
    // Any int other than 1 reads as false, the inverse of write's 1/0 encoding.
    node._showVideoIcon = ((parcel.readInt() == 1) ? true : false);
    int limit2 = parcel.readInt();
    if (limit2 < 0) {
      node._internalRelatedArticles = null;
    } else {
      ArrayList<BaseSectionItem> list2 = new ArrayList<BaseSectionItem>(limit2);
      for (int i2 = 0; i2 < limit2; i2++) {
        list2.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
      }
      node._internalRelatedArticles = list2;
    }
    node._description = parcel.readString();
    node._metadata = EntityMetadata$$Parcelable.read(parcel, identityMap);
    node._videoItems = VideoItems$$Parcelable.read(parcel, identityMap);
    int limit3 = parcel.readInt();
    if (limit3 < 0) {
      node._timelineItems = null;
    } else {
      ArrayList<TimelineItem> list3 = new ArrayList<TimelineItem>(limit3);
      for (int i3 = 0; i3 < limit3; i3++) {
        list3.add(TimelineItem$$Parcelable.read(parcel, identityMap));
      }
      node._timelineItems = list3;
    }
    node._columnist = Author$$Parcelable.read(parcel, identityMap);
    node._location = parcel.readString();
    int limit4 = parcel.readInt();
    if (limit4 < 0) {
      node._relatedItems = null;
    } else {
      ArrayList<BaseSectionItem> list4 = new ArrayList<BaseSectionItem>(limit4);
      for (int i4 = 0; i4 < limit4; i4++) {
        list4.add(BaseSectionItem$$Parcelable.read(parcel, identityMap));
      }
      node._relatedItems = list4;
    }
    node._categoryFreeText = parcel.readString();
    int limit5 = parcel.readInt();
    if (limit5 < 0) {
      node._presenters = null;
    } else {
      ArrayList<Presenter> list5 = new ArrayList<Presenter>(limit5);
      for (int i5 = 0; i5 < limit5; i5++) {
        list5.add(Presenter$$Parcelable.read(parcel, identityMap));
      }
      node._presenters = list5;
    }
    // Sets the private htmlBody field by name, the mirror of the reflective read in write.
    InjectionUtil.setField(Node.class, node, "htmlBody", parcel.readString());
    node._brandedData = BrandedData$$Parcelable.read(parcel, identityMap);
    node._source = ArticleSource$$Parcelable.read(parcel, identityMap);
    node._id = parcel.readInt();
    node._hideAds = ((parcel.readInt() == 1) ? true : false);
    int limit6 = parcel.readInt();
    if (limit6 < 0) {
      node._whereTags = null;
    } else {
      ArrayList<ArticleTag> list6 = new ArrayList<ArticleTag>(limit6);
      for (int i6 = 0; i6 < limit6; i6++) {
        list6.add(ArticleTag$$Parcelable.read(parcel, identityMap));
      }
      node._whereTags = list6;
    }
    String enumName1 = parcel.readString();
    node._labelType = (enumName1 == null ? null : (LabelType) Enum.valueOf(LabelType.class, enumName1));
    node._image = Image$$Parcelable.read(parcel, identityMap);
    InjectionUtil.setField(Node.class, node, "_openingLiveStream", OpeningLiveStream$$Parcelable.read(parcel, identityMap));
    node._latestColumns = Columns$$Parcelable.read(parcel, identityMap);
    node._analytics = Analytics$$Parcelable.read(parcel, identityMap);
    node._endDate = Date$$Parcelable.read(parcel, identityMap);
    int limit7 = parcel.readInt();
    if (limit7 < 0) {
      node._slides = null;
    } else {
      ArrayList<Slide> list7 = new ArrayList<Slide>(limit7);
      for (int i7 = 0; i7 < limit7; i7++) {
        list7.add(Slide$$Parcelable.read(parcel, identityMap));
      }
      node._slides = list7;
    }
    node._videoItemsReplaced = ((parcel.readInt() == 1) ? true : false);
    node._linkToBundle = LinkToBundle$$Parcelable.read(parcel, identityMap);
    node._lead = parcel.readString();
    node._caption = parcel.readString();
    String enumName2 = parcel.readString();
    node._provider = (enumName2 == null ? null : (Provider) Enum.valueOf(Provider.class, enumName2));
    node._section = Section$$Parcelable.read(parcel, identityMap);
    node._duration = parcel.readString();
    node._stream = Stream$$Parcelable.read(parcel, identityMap);
    node._chapeau = parcel.readString();
    node._rssUrl = parcel.readString();
    node._livestreamUrl = parcel.readString();
    node._thumbnail = parcel.readString();
    node._showRecommendations = ((parcel.readInt() == 1) ? true : false);
    node._urlAlias = parcel.readString();
    int limit8 = parcel.readInt();
    if (limit8 < 0) {
      node._whoTagsMap = null;
    } else {
      // The HashMap gets its initial capacity from MapsUtil based on the entry count, and then
      // each key is read, followed by its tag list in the usual count-prefixed format.
      HashMap<String, List<ArticleTag>> map0 = new HashMap<String, List<ArticleTag>>(MapsUtil.initialHashMapCapacity(limit8));
      for (int i8 = 0; i8 < limit8; i8++) {
        int limit9;
        String key1;
        List<ArticleTag> value1;
        key1 = parcel.readString();
        limit9 = parcel.readInt();
        if (limit9 < 0) {
          value1 = null;
        } else {
          ArrayList<ArticleTag> list8 = new ArrayList<ArticleTag>(limit9);
          for (int i9 = 0; i9 < limit9; i9++) {
            list8.add(ArticleTag$$Parcelable.read(parcel, identityMap));
          }
          value1 = list8;
        }
        // An entry whose count was negative is stored with a null value rather than being skipped,
        // so the key set round-trips unchanged.
        map0.put(key1, value1);
      }
      node._whoTagsMap = map0;
    }
    String enumName3 = parcel.readString();
    node._type = (enumName3 == null ? null : (Node.NodeType) Enum.valueOf(Node.NodeType.class, enumName3));
    node._title = parcel.readString();
    int limit10 = parcel.readInt();
    if (limit10 < 0) {
      node._body = null;
    } else {
      ArrayList<Paragraph> list9 = new ArrayList<Paragraph>(limit10);
      for (int i10 = 0; i10 < limit10; i10++) {
        list9.add(Paragraph$$Parcelable.read(parcel, identityMap));
      }
      node._body = list9;
    }
    int limit11 = parcel.readInt();
    if (limit11 < 0) {
      node._guests = null;
    } else {
      ArrayList<Presenter> list10 = new ArrayList<Presenter>(limit11);
      for (int i11 = 0; i11 < limit11; i11++) {
        list10.add(Presenter$$Parcelable.read(parcel, identityMap));
      }
      node._guests = list10;
    }
    node._uuid = parcel.readString();
    node._dateLastUpdated = Date$$Parcelable.read(parcel, identityMap);
    InjectionUtil.setField(Node.class, node, "_openingVideo", OpeningVideo$$Parcelable.read(parcel, identityMap));
    node._dateCreated = Date$$Parcelable.read(parcel, identityMap);
    String enumName4 = parcel.readString();
    node._timelineType = (enumName4 == null ? null : (TimelineType) Enum.valueOf(TimelineType.class, enumName4));
    node._poll = Poll$$Parcelable.read(parcel, identityMap);
    node._showTitle = ((parcel.readInt() == 1) ? true : false);
    int limit12 = parcel.readInt();
    if (limit12 < 0) {
      node._whatTags = null;
    } else {
      ArrayList<ArticleTag> list11 = new ArrayList<ArticleTag>(limit12);
      for (int i12 = 0; i12 < limit12; i12++) {
        list11.add(ArticleTag$$Parcelable.read(parcel, identityMap));
      }
      node._whatTags = list11;
    }
    // The first read is the presence marker. If it is negative the field is null and the second
    // int is never consumed; otherwise a second int follows and 1 means true. For example, -1
    // gives null, and 1 then 0 gives false.
    node._following = (parcel.readInt() < 0 ? null : parcel.readInt() == 1);
    node._labelValue = parcel.readString();
    node._advertising = Advertising$$Parcelable.read(parcel, identityMap);
    node._isPremium = ((parcel.readInt() == 1) ? true : false);
    node._slideshow = Slideshow$$Parcelable.read(parcel, identityMap);
    node._startDate = Date$$Parcelable.read(parcel, identityMap);
    node._audio = Audio$$Parcelable.read(parcel, identityMap);
    // The finished node is also recorded under the token from the parcel, so later references to
    // that token in the same parcel resolve to this node.
    identityMap.put(token, node);
    return node;
  }
}
