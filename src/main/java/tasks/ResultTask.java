package tasks;

import app.tasks3.DeferredAction;
import installs.ReferrerSetupTask;
import proxy.InstallReferrerClient;

/** Takes the store's answer to an install referrer connection; on 0 (OK) the referrer is read. */
public final class ResultTask implements Runnable {
    private final InstallReferrerClient target;
    private final int result;

    public ResultTask(Object target, int result, int kind) {
        // Target must be an InstallReferrerClient, else the cast throws ClassCastException at
        // construction.
        this.target = (InstallReferrerClient) target;
        this.result = result;
    }

    @Override
    public void run() {
        // Any result other than 0 does nothing.
        if (result == 0) {
            new DeferredAction(new ReferrerSetupTask(target.delegate), 10).run();
        }
    }
}
