// Stand-in for an obfuscated library's module package, a plain type.
package P1;

public interface ModulePackage {
}
