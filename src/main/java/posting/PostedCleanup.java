package posting;

import reply.ReplyConsumer;

/**
 * A posted step; kind 2 hands a reply to its consumer.
 */
public class PostedCleanup implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostedCleanup(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((ReplyConsumer) target).accept(value);
    }
}
