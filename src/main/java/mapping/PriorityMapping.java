/*
 * Maps priorities to enum ordinals and back, so stored numbers follow the constants' order and an
 * out-of-range number throws.
 */
package mapping;

import datatransport.Priority;

/**
 * Stores priorities as numbers.
 */
public final class PriorityMapping {
    public static int toInt(Priority priority) {
        return priority.ordinal();
    }

    public static Priority fromValue(int value) {
        return Priority.values()[value];
    }
}
