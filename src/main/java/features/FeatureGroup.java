package features;

import java.util.ArrayList;
import java.util.Collection;

/** A group of camera features asked for together. */
public class FeatureGroup {
    /**
     * Untyped items, kept in the order added; duplicates are allowed.
     */
    public final Collection<Object> items = new ArrayList<>();
}
