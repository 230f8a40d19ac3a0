package devicequirks;

import camerax.QuirkProvider;

import java.util.ArrayList;

// The device-wide quirks; this host has none.
public final class DeviceQuirkRegistry {
    /**
     * Not final, so the provider can be replaced. It starts with an empty quirk list.
     */
    public static QuirkProvider quirks = new QuirkProvider(new ArrayList<>());
}
