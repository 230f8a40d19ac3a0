/*
 * Parcels each constant by its name. writeToParcel writes name() and createFromParcel looks that
 * string up with valueOf, so renaming a constant breaks existing parcels.
 */
package gifs;

import android.os.Parcel;
import android.os.Parcelable;

/** The kind of Giphy media shown. */
public enum MediaType implements Parcelable {
    gif, sticker, text, emoji;

    public static final Creator<MediaType> CREATOR = new Creator<MediaType>() {
        @Override
        public MediaType createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            return valueOf(source.readString());
        }

        @Override
        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
