/*
 * Keeps one React Native application context in a public static field.
 */
package app.screen;

import com.facebook.react.bridge.ReactApplicationContext;

public final class ReactContextHolder {

    public static ReactApplicationContext reactContext;

}
