// Stand-in for Firebase Installations (Firebase's servers aren't rebuilt): d(...) runs its id refresh, counted.
package com.google.firebase.installations;

public class FirebaseInstallations {
    public int refreshes;

    public static void d(FirebaseInstallations installations) {
        installations.refreshes++;
    }
}
