// Stand-in for React Native's ReactHost (its JS engine and bridge are not rebuilt): makes the React context, sets up the choreographer and keeps each package's modules and view managers by name.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.uimanager.ViewManager;

import frames.FrameScheduler;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.functions.Function1;

public class ReactHost {
    private final Context context;
    private final List<? extends ReactPackage> packages;
    private final Function1<? super Exception, ?> exceptionHandler;
    public ReactApplicationContext currentReactContext;
    public final Map<String, NativeModule> nativeModules = new TreeMap<>();
    public final Map<String, ReactModuleInfo> turboModules = new TreeMap<>();
    public final Map<String, ViewManager<?, ?>> viewManagers = new TreeMap<>();

    public ReactHost(Context context, List<? extends ReactPackage> packages, Function1<? super Exception, ?> exceptionHandler) {
        this.context = context;
        this.packages = packages;
        this.exceptionHandler = exceptionHandler;
    }

    /**
     * Runs at once and returns nothing in this stub, while React Native's start() returns a task
     * that finishes later.
     */
    public void start() {
        if (currentReactContext != null) return;
        currentReactContext = new ReactApplicationContext(context);
        if (FrameScheduler.instance == null) FrameScheduler.instance = new FrameScheduler();
        for (ReactPackage reactPackage : packages) {
            try {
                for (NativeModule module : reactPackage.createNativeModules(currentReactContext)) {
                    nativeModules.put(module.getName(), module);
                }
                for (ViewManager<?, ?> manager : reactPackage.createViewManagers(currentReactContext)) {
                    viewManagers.put(manager.getName(), manager);
                }
                if (reactPackage instanceof BaseReactPackage) {
                    turboModules.putAll(((BaseReactPackage) reactPackage).getReactModuleInfoProvider().getReactModuleInfos());
                }
            } catch (Exception e) {
                exceptionHandler.invoke(e);
            }
        }
    }
}
