// Stand-in for React Native's feature flags (obfuscated): off, as in its defaults.
package A5;

public class FeatureFlags {
    public boolean nestedScrollViewAndroid;

    public boolean useNestedScrollViewAndroid() {
        return nestedScrollViewAndroid;
    }
}
