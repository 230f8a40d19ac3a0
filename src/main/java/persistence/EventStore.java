package persistence;

/**
 * Where events wait for upload.
 */
public interface EventStore {
}
