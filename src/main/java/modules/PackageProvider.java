package modules;

import com.facebook.react.ReactPackage;

/** A package of native modules and view managers for the React host. */
public interface PackageProvider extends ReactPackage {
}
