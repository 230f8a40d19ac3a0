package cursor;

import android.database.Cursor;

/**
 * Owns a cursor and whether its data is still valid.
 */
public class CursorOwner {
    public boolean autoRequery;
    public Cursor cursor;
    /**
     * While this is false, the cursor's rows are not to be taken as current data.
     */
    public boolean dataValid;
}
