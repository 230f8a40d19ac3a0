package encoder;

/** Tells an encoder's callback that encoding stopped. */
public class StopNotifier implements Runnable {
    final Holder holder;

    public StopNotifier(Holder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // Runs on the thread that runs this task, so post it where onStop should run.
        holder.onStop();
    }
}
