// Stand-in for React Native's holder of the feature flags in force (obfuscated).
package A5;

public class FeatureFlagsHolder {
    public static Object flags = new FeatureFlags();
}
