// Stand-in for a Fresco consumer with a job scheduler (obfuscated): g clears (a) or schedules (d) its job, f tells it is finished, e is its producer context.
package com.facebook.imagepipeline.producers;

public class S_2 {
    public static class Jobs {
        public boolean cleared;
        public boolean scheduled;

        public void a() {
            cleared = true;
        }

        public void d() {
            scheduled = true;
        }
    }

    public final Jobs g = new Jobs();
    public boolean f;
    public Object e;
}
