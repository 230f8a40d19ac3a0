package media.loader;

import app.camera.compat.SecretHolder;
import keys.ParsedKey;
import mac.CmacSettings;
import mac.MacVariant;

// Holds the values of one of several roles; in the key-building roles first, second and third
// are the parts of the parameters or of the key.
public final class HandlerHolder {
    public Object first;
    public Object second;
    public Object third;
    public collections.HandlerMap<Object, Object> handlers;
    public Object callback;
    public Object handler;
    public Object liveData;

    public HandlerHolder(int role, boolean unused) {
    }

    public void setKeySize(int keySize) {
        this.first = keySize;
    }

    /**
     * Casts first, second and third to key size, tag size and variant. Wrong types throw
     * ClassCastException, and null sizes throw NullPointerException.
     */
    public CmacSettings buildParameters() {
        return new CmacSettings((Integer) first, (Integer) second, (MacVariant) third);
    }

    public ParsedKey buildCmacKey() {
        // Here second must be the secret, and third the id requirement, which may be null.
        return new ParsedKey(first, (SecretHolder) second, (Integer) third);
    }

    public ParsedKey buildHmacKey() {
        // Uses the same fields in the same order as the CMAC key.
        return buildCmacKey();
    }
}
