/*
 * Returns a new list of function results in input order; the input list is not changed, and an
 * empty input gives an empty list.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

import lambdas.Function;

// Maps each item of a list.
public final class ListTransforms {
    public static List<Object> transform(List<Object> items, Function function) {
        List<Object> mapped = new ArrayList<>();
        for (Object item : items) {
            mapped.add(function.apply(item));
        }
        return mapped;
    }
}
