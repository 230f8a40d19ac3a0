package loaders;

import com.facebook.soloader.SoSource;

/** Loads a native library's dependencies after a failed link. */
public interface DependencyLoader {
    /**
     * Returns whether loading the dependencies succeeded after the given link error.
     */
    boolean loadFromDependencies(UnsatisfiedLinkError error, SoSource[] sources);
}
