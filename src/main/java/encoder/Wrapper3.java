package encoder;

/** Tells an encoder's callback that encoding stopped. */
public class Wrapper3 implements Runnable {
    final Holder holder;

    public Wrapper3(Holder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.onStop();
    }
}
