/*
 * Carries a file's path, an integer type and a name through Android Parcels, and derives a root
 * folder from slash-separated keys. The Parcel constructor and writeToParcel must use the same
 * field order, and CREATOR rebuilds instances from a Parcel.
 */
package com.raldera.bwsc.oss;

import android.os.Parcel;
import android.os.Parcelable;

public class FileData implements Parcelable {
    public static final Creator<FileData> CREATOR = new Creator<FileData>() {
        @Override
        public FileData createFromParcel(Parcel source) {
            return new FileData(source);
        }

        @Override
        public FileData[] newArray(int size) {
            return new FileData[size];
        }
    };
    public final String path;
    public final int type;
    public final String name;

    /**
     * Reads path, type and name in exactly the order writeToParcel writes them; changing one side
     * alone shifts values into the wrong fields.
     */
    public FileData(Parcel parcel) {
        this.path = parcel.readString();
        this.type = parcel.readInt();
        this.name = parcel.readString();
    }

    public static String getRootFolder(String path) {
        if (path == null) {
            return "";
        }
        String[] split = path.split("/");
        // split drops trailing empty parts, so "/" gives an empty array and returns "", while
        // "/abc" keeps a leading empty part and also returns "".
        if (split.length <= 0) {
            return "";
        }
        // Paths under "tmp/" take their second segment as the root folder
        if (path.contains("tmp/")) {
            // contains matches anywhere in the key, so "a/tmp/b" returns "tmp", and "tmp/" alone
            // splits to one part and returns "".
            return split.length > 1 ? split[1] : "";
        } else {
            return split[0];
        }
    }

    /** The user folder of an object key, which is the key its media is encrypted with. */
    public static String getUserId(String objectKey) {
        return getRootFolder(objectKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "" + this.name;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.path);
        parcel.writeInt(this.type);
        parcel.writeString(this.name);
    }
}
