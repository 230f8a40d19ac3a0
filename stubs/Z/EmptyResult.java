// Stand-in for an obfuscated library's empty result.
package Z;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
