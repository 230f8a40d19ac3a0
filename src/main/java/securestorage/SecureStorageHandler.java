/*
 * Wraps a SecureStorage built from the context and reads the key argument out of channel calls.
 */
package securestorage;

import android.content.Context;

import channel.MethodCall;

import java.util.Map;

import storage.SecureStorage;

/**
 * Answers the secure storage channel's method calls from its storage.
 */
public class SecureStorageHandler {
    public final SecureStorage storage;

    public SecureStorageHandler(Context context) {
        this.storage = new SecureStorage(context);
    }

    public static String getKeyFromCall(SecureStorageHandler handler, MethodCall call) {
        // Arguments must be a map; a missing key yields null, and a non-String value throws
        // ClassCastException.
        return (String) ((Map) call.arguments).get("key");
    }
}
