package camera;

import androidx.lifecycle.Observer;

/** Keeps the last camera state it was told of. */
public final class CameraInfoObserver implements Observer<Object> {
    public Object state;

    @Override
    public void onChanged(Object state) {
        this.state = state;
    }
}
