/*
 * Keeps recent analytics sessions in memory and, on persist, serializes the whole list to its
 * file, replacing the file's previous contents.
 */
package sessions;

import com.giphy.sdk.analytics.models.Session;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.LinkedList;

/** The most recent analytics sessions, kept in a file. */
public class SessionStore {
    public final LinkedList<Session> sessions = new LinkedList<>();
    public final File file;

    public SessionStore(File file) {
        this.file = file;
    }

    public void persist() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(sessions);
        } catch (IOException e) {
            // Rethrown unchecked, so persist declares no exception yet still fails on write
            // errors.
            throw new UncheckedIOException(e);
        }
    }
}
