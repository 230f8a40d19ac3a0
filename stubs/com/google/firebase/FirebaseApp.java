// Stand-in for Firebase's FirebaseApp (Firebase's servers aren't rebuilt): an app by its name.
package com.google.firebase;

public class FirebaseApp {
    public final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }
}
