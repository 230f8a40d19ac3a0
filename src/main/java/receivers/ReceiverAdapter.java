package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tasks4.TaskRunnable;

/** Runs the task of the given kind for its owner on each broadcast. */
public final class ReceiverAdapter extends BroadcastReceiver {
    public final Object owner;
    private final int kind;

    public ReceiverAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fresh task per broadcast, run synchronously on the receiving thread with this adapter
        // and the context.
        new TaskRunnable(kind, this, context).run();
    }
}
