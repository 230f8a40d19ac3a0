// Stand-in for react-native-google-signin's module: sign-in is a service that isn't rebuilt, so the client's silent sign-in fails as for a user who never signed in; d(m, task) keeps the result handed back.
package com.reactnativegooglesignin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RNGoogleSigninModule {
    public final Client client = new Client();
    public Task<Object> result;

    public static Client a(RNGoogleSigninModule module) {
        return module.client;
    }

    public static void d(RNGoogleSigninModule module, Task<Object> task) {
        module.result = task;
    }

    public static class Client {
        public Task<Object> silentSignIn() {
            return Tasks.forException(new IllegalStateException("SIGN_IN_REQUIRED"));
        }
    }
}
