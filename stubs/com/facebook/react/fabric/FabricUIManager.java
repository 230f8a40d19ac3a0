// Stand-in for React Native's FabricUIManager, with its synthetic accessors under their obfuscated names; Binding stands in for the native binding, which keeps the mounts it is told of.
package com.facebook.react.fabric;

import java.util.ArrayList;
import java.util.List;

public class FabricUIManager {
    public boolean mountNotificationScheduled = true;
    public List<Integer> mountedSurfaceIds = new ArrayList<>();
    public Binding binding;
    public boolean destroyed;

    public static void k(FabricUIManager m, boolean scheduled) {
        m.mountNotificationScheduled = scheduled;
    }

    public static List<Integer> i(FabricUIManager m) {
        return m.mountedSurfaceIds;
    }

    public static void l(FabricUIManager m, ArrayList<Integer> ids) {
        m.mountedSurfaceIds = ids;
    }

    public static Binding c(FabricUIManager m) {
        return m.binding;
    }

    public static boolean d(FabricUIManager m) {
        return m.destroyed;
    }

    public static class Binding {
        public final List<Integer> mounted = new ArrayList<>();

        public void reportMount(int surfaceId) {
            mounted.add(surfaceId);
        }
    }
}
