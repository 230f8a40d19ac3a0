// Stand-in for React Native's ReactNativeFeatureFlags: the accessor of the flags in force.
package com.facebook.react.internal.featureflags;

public class ReactNativeFeatureFlags {
    public static Object accessor = new ReactNativeFeatureFlagsCxxAccessor();
}
