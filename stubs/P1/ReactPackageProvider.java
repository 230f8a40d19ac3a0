// Stand-in for an obfuscated library's provider of module packages.
package P1;

public interface ReactPackageProvider {
    ModulePackage[] createPackages();
}
