// Stand-in for Fresco's JobScheduler: clearJob() and scheduleJob() are recorded.
package com.facebook.imagepipeline.producers;

public class JobScheduler {
    public boolean cleared;
    public boolean scheduled;

    public void clearJob() {
        cleared = true;
    }

    public void scheduleJob() {
        scheduled = true;
    }
}
