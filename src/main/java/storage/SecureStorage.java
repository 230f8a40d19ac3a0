/*
 * Stores string values in one SharedPreferences file, each encrypted with AES-GCM under a single
 * AES key that is generated once and kept Base64-encoded in a second preferences file.
 * ensureInitialized() loads or creates that key lazily, and write, decodeRawValue and readAll each
 * call it before any cipher use. Each stored value is the Base64 of a 12-byte random IV followed
 * by the ciphertext and its 128-bit tag, and decodeRawValue splits these apart again.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cipherconfig.AlgorithmPair;

import ciphers.KeyAlgorithm;
import ciphers.StorageAlgorithm;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Values kept in shared preferences, each encrypted with AES-GCM under a key that is made once.
 */
public class SecureStorage {
    private static final String KEY_NAME = "FlutterSecureStorageKey";
    private final Context context;
    public Object options;
    public Object preferences;
    public Object algorithms;
    /**
     * Null until ensureInitialized has run.
     */
    private SecretKeySpec key;

    public SecureStorage(Context context) {
        this.context = context;
    }

    /**
     * Creates the empty options map only on the first call; later calls keep the existing map.
     */
    public void ensureOptions() {
        if (options == null) {
            options = new HashMap<String, Object>();
        }
    }

    /**
     * preferences serves as the done flag: it is assigned last, so key and algorithms are already
     * set whenever it is non-null.
     */
    public void ensureInitialized() throws Exception {
        if (preferences != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
        SharedPreferences keys = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
        String stored = keys.getString(KEY_NAME, null);
        // On first run a new AES key is generated and saved; apply() writes it asynchronously.
        if (stored == null) {
            stored = Base64.encodeToString(KeyGenerator.getInstance("AES").generateKey().getEncoded(), Base64.NO_WRAP);
            keys.edit().putString(KEY_NAME, stored).apply();
        }
        key = new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        algorithms = new AlgorithmPair(KeyAlgorithm.AES, StorageAlgorithm.AES_GCM_NoPadding);
        preferences = prefs;
    }

    // Values are encrypted here, not by an encrypted preferences file.
    public boolean usesEncryptedPreferences() {
        return false;
    }

    public void write(String key, String value) throws Exception {
        ensureInitialized();
        // A fresh random 12-byte IV for every write, since GCM must not reuse an IV under the same
        // key.
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, this.key, new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // Layout is IV then ciphertext plus the 16-byte tag, e.g. a 5-byte value gives 12 + 5 + 16
        // = 33 bytes before Base64.
        byte[] raw = ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array();
        ((SharedPreferences) preferences).edit().putString(key, Base64.encodeToString(raw, Base64.NO_WRAP)).apply();
    }

    public String decodeRawValue(String raw) throws Exception {
        // A missing entry yields null without loading the key.
        if (raw == null) {
            return null;
        }
        ensureInitialized();
        byte[] bytes = Base64.decode(raw, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the IV and the rest is ciphertext plus tag; doFinal throws if the
        // tag fails to verify, e.g. under another key or on altered data.
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, bytes, 0, 12));
        return new String(cipher.doFinal(bytes, 12, bytes.length - 12), StandardCharsets.UTF_8);
    }

    // Every stored value, decrypted; the algorithm markers are left out.
    public Map<String, String> readAll() throws Exception {
        ensureInitialized();
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : ((SharedPreferences) preferences).getAll().entrySet()) {
            // Entries whose key has the algorithm-marker prefix are skipped, and every other value
            // is cast to String and decrypted.
            if (!entry.getKey().startsWith("FlutterSecureSAlgorithm")) {
                all.put(entry.getKey(), decodeRawValue((String) entry.getValue()));
            }
        }
        return all;
    }
}
