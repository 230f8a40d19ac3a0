// Stand-in for React Native's BaseReactPackage: a package of turbo modules, known by their module infos until JS asks for them.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

public abstract class BaseReactPackage implements ReactPackage {
    public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext context) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext context) {
        return Collections.emptyList();
    }
}
