// Stand-in for an obfuscated library's module provider, a plain type.
package X3;

public interface ModuleProvider {
}
