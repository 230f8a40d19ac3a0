package state;

import android.net.Uri;

import datasource.SourceInputStream;
import media.ParserException;

/** Parses a loaded stream into a value. */
public interface SummaryProvider {
    /**
     * The uri names the loaded data; parse failures throw ParserException.
     */
    Object readFromStream(Uri uri, SourceInputStream inputStream) throws ParserException;
}
