package features;

/** A group of camera features that use cases are checked against together. */
public class FeatureGroup {
}
