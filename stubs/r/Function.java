// Stand-in for an obfuscated transformer: the project's transforms.Mapper.
package r;

public interface Function extends transforms.Mapper {
}
