// Stand-in for Firebase Messaging's FcmBroadcastProcessor (obfuscated members): the result code of a delivery task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    // The delivery's result code.
    public static Object c(Task task) {
        return task.getResult();
    }

    // The delivery's result code, or -1 when the delivery failed.
    public static Object d(Task task) {
        return task.isSuccessful() ? task.getResult() : -1;
    }
}
