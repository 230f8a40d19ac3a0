package gifs;

import android.os.Parcel;
import android.os.Parcelable;

/** The kind of Giphy media shown. */
public enum MediaType implements Parcelable {
    gif, sticker, text, emoji;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
