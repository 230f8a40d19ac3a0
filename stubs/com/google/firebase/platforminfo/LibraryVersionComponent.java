// Stand-in for Firebase's LibraryVersionComponent: library versions read from the app's context.
package com.google.firebase.platforminfo;

public class LibraryVersionComponent {
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
