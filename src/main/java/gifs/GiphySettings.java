/*
 * Parcelable without carrying any data: writeToParcel writes nothing and createFromParcel reads
 * nothing, so every unparcelled copy is a new default instance.
 */
package gifs;

import android.os.Parcel;
import android.os.Parcelable;

/** The settings a Giphy dialog is opened with. */
public class GiphySettings implements Parcelable {
    public static final Creator<GiphySettings> CREATOR = new Creator<GiphySettings>() {
        @Override
        public GiphySettings createFromParcel(Parcel source) {
            return new GiphySettings();
        }

        @Override
        public GiphySettings[] newArray(int size) {
            return new GiphySettings[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing is written, so no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
