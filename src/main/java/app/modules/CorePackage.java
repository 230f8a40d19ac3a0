/*
 * React Native package that contributes no native modules and fifteen view managers, each built
 * from a numbered kind by one of two dispatcher classes.
 */
package app.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's own module package: React Native's core view managers, each from its provider. */
public class CorePackage implements P1.ModulePackage, ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext context) {
        List<ViewManager<?, ?>> managers = new ArrayList<>();
        // Kinds 0 through 7 give eight managers from app.bridge.ModuleDispatcher; each get()
        // result must be a ViewManager, or the cast throws.
        for (int kind = 0; kind <= 7; kind++) {
            managers.add((ViewManager<?, ?>) new app.bridge.ModuleDispatcher(kind).get());
        }
        // Kinds 23 through 29 give seven more from this package's own ModuleDispatcher, since the
        // unqualified name has no import.
        for (int kind = 23; kind <= 29; kind++) {
            managers.add((ViewManager<?, ?>) new ModuleDispatcher(kind).get());
        }
        return managers;
    }
}
