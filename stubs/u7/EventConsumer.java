// Stand-in for an obfuscated library's event consumer, a plain type.
package u7;

public interface EventConsumer {
}
