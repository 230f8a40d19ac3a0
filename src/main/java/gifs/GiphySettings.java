package gifs;

import android.os.Parcel;
import android.os.Parcelable;

/** The settings a Giphy dialog is opened with. */
public class GiphySettings implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
