// Stand-in for an obfuscated parser's frame filter: the project's parsing.FrameFilter.
package d2;

public interface ParserOptions extends parsing.FrameFilter {
}
