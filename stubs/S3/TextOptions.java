// Stand-in for an obfuscated library's text options, a plain type.
package S3;

public class TextOptions {
}
