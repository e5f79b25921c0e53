/*
 * Parcelable description of one image for the large-image viewer. The factory methods set only the
 * field that matches the type, leaving the others null or 0, and the name is set separately. The
 * Parcel constructor must read fields in the same order writeToParcel writes them: type, text,
 * uri, resourceId, name.
 */
package dranonor.travel.driver.module.information.car;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

/**
 * 大图浏览的一张图片：按 type 取来源，0 为文本（网址），1 为 Uri，2 为资源 id；name 为页标题。
 * 通过 Intent 传给 CarCleanLargePhotosActivity，所以是 Parcelable。
 */
public class LargeImageInfo implements Parcelable {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_URI = 1;
    private static final int TYPE_RESOURCE = 2;

    private int type;
    private String text;
    private Uri uri;
    private int resourceId;
    private String name;

    /**
     * A private constructor forces callers through the factories, so type always matches the field
     * that was set.
     */
    private LargeImageInfo(int type) {
        this.type = type;
    }

    /**
     * 网址或路径，按文本加载。
     */
    public static LargeImageInfo ofText(String text) {
        LargeImageInfo info = new LargeImageInfo(TYPE_TEXT);
        info.text = text;
        return info;
    }

    /**
     * 网络图片，与 ofText 相同按文本加载。
     */
    public static LargeImageInfo ofUrl(String url) {
        // Gives the same result as ofText; a URL is stored as text with type 0.
        return ofText(url);
    }

    public static LargeImageInfo ofUri(Uri uri) {
        LargeImageInfo info = new LargeImageInfo(TYPE_URI);
        info.uri = uri;
        return info;
    }

    public static LargeImageInfo ofResource(@DrawableRes int resourceId) {
        LargeImageInfo info = new LargeImageInfo(TYPE_RESOURCE);
        info.resourceId = resourceId;
        return info;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public Uri getUri() {
        return uri;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }

    /**
     * Not set by any factory, so the name stays null unless the caller sets it.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads in exactly the write order below. Changing one side without the other would shift
     * every later field.
     */
    protected LargeImageInfo(Parcel in) {
        type = in.readInt();
        text = in.readString();
        // A null Uri written by writeParcelable reads back as null, so non-Uri images survive the
        // round trip.
        uri = in.readParcelable(Uri.class.getClassLoader());
        resourceId = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(text);
        dest.writeParcelable(uri, flags);
        dest.writeInt(resourceId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written content holds no file descriptors.
        return 0;
    }

    public static final Creator<LargeImageInfo> CREATOR = new Creator<LargeImageInfo>() {
        @Override
        public LargeImageInfo createFromParcel(Parcel in) {
            return new LargeImageInfo(in);
        }

        @Override
        public LargeImageInfo[] newArray(int size) {
            return new LargeImageInfo[size];
        }
    };
}
