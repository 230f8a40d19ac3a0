package app.tasks;

import java.io.Serializable;

/** Receives a result code and its data. */
public interface ResultReceiver {
    void deliver(int code, Serializable data);
}
