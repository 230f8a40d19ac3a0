package loaders;

import com.facebook.soloader.z_2;

/** Loads a native library's dependencies after a failed link. */
public interface DependencyLoader {
    boolean loadFromDependencies(UnsatisfiedLinkError error, z_2[] sources);
}
