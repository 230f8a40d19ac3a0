// Stand-in for React Native's ReactInstance: b is its turbo module manager, which makes each module once.
package com.facebook.react.runtime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ReactInstance {
    // The instance in use, when there is one.
    public static ReactInstance h;

    public final TurboModules b;

    public ReactInstance(List<String> eagerInitModuleNames, Function<String, Object> provider) {
        b = new TurboModules(eagerInitModuleNames, provider);
    }

    public static final class TurboModules {
        public final List<String> eagerInitModuleNames;
        public final Map<String, Object> modules = new HashMap<>();
        private final Function<String, Object> provider;

        TurboModules(List<String> eagerInitModuleNames, Function<String, Object> provider) {
            this.eagerInitModuleNames = eagerInitModuleNames;
            this.provider = provider;
        }

        public Object getModule(String name) {
            return modules.computeIfAbsent(name, provider);
        }
    }
}
