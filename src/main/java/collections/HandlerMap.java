package collections;

import java.util.HashMap;

/** Session handlers by key. */
public class HandlerMap<K, V> extends HashMap<K, V> {
}
