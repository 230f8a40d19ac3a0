// Stand-in for an obfuscated library's core module package, a plain type.
package U1;

public class CoreModules implements P1.ModulePackage {
}
