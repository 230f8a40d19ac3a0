// Stand-in for React Native's ReactNativeFeatureFlagsCxxAccessor: the flags, off as in its defaults.
package com.facebook.react.internal.featureflags;

public class ReactNativeFeatureFlagsCxxAccessor {
    public boolean nestedScrollViewAndroid;

    public boolean useNestedScrollViewAndroid() {
        return nestedScrollViewAndroid;
    }
}
