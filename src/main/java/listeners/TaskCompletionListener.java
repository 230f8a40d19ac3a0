/*
 * When a sign-in task finishes, whether it succeeded or not, hands the task to the module held by
 * its target through the module's static handler.
 */
package listeners;

import app.async.TaskRunnable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.reactnativegooglesignin.RNGoogleSigninModule;

/** Hands a finished silent sign-in back to its module. */
public final class TaskCompletionListener implements OnCompleteListener<Object> {
    private final TaskRunnable target;

    public TaskCompletionListener(TaskRunnable target, int kind) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // The target must hold the module; any other object makes this cast throw
        // ClassCastException.
        RNGoogleSigninModule.d((RNGoogleSigninModule) target.target, task);
    }
}
