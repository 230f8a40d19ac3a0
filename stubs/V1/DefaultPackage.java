// Stand-in for an obfuscated library's default module package, a plain type.
package V1;

public class DefaultPackage implements P1.ModulePackage {
}
