package store;

import collections.HandlerMap;

/** Keeps the session handlers of a store. */
public class HandlerStore {
    /**
     * Null until assigned; nothing here creates the map.
     */
    public HandlerMap<Object, Object> handlers;
}
