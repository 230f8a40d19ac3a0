package app.modules;

/** The app's own module package. */
public class CorePackage implements P1.ModulePackage {
}
