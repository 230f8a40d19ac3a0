package controllers;

import java.util.ArrayList;
import java.util.List;

/** A controller's state: its registry of slots. */
public final class ControllerState {
    public final Registry registry = new Registry();

    /** Slots by index. */
    public static final class Registry {
        /**
         * Starts empty, and slots are reached by their position in this list.
         */
        public final List<Object> slots = new ArrayList<>();
    }
}
