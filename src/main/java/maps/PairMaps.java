/*
 * Builds an insertion-ordered map from pairs; a repeated first value keeps its first position but
 * takes the last pair's second value.
 */
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import pairs.NamedModuleInfo;

// Makes maps from pairs.
public final class PairMaps {
    public static Map<Object, Object> ofEntries(NamedModuleInfo... pairs) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (NamedModuleInfo pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
