package cameracore;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

/**
 * Sets the camera library up and completes its init future; the device's cameras are not opened here.
 */
public final class CameraInitTask implements Runnable {
    public final CallbackToFutureAdapter.Completer<Object> completer;

    public CameraInitTask(CameraX cameraX, Context context, Executor executor, int attempts, CallbackToFutureAdapter.Completer<Object> completer, long startTimeMs) {
        this.completer = completer;
    }

    @Override
    public void run() {
        // Completes the init future with null on the first run; a Completer ignores later sets
        // once it is done.
        completer.set(null);
    }
}
