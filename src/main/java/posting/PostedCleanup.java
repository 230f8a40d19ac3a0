package posting;

import android.app.Application;

import recreator.LifecycleCallbacks;
import reply.ReplyConsumer;

/**
 * A posted step; kind 2 hands a reply to its consumer, kind 9 unregisters lifecycle callbacks, kind 10 gives
 * them the token of the activity being recreated.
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
        // Any kind other than 9 and 10, 2 included, takes the reply path; target and value must
        // match the kind, or the casts throw ClassCastException.
        switch (kind) {
            case 9:
                ((Application) target).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) value);
                break;
            case 10:
                ((LifecycleCallbacks) target).currentlyRecreatingToken = value;
                break;
            default:
                ((ReplyConsumer) target).accept(value);
        }
    }
}
