package fabric;

/** Reports the surfaces a UI manager has mounted. */
public final class MountTask {
    public final Object manager;

    public MountTask(Object manager) {
        // Held untyped; nothing here checks what kind of manager it is.
        this.manager = manager;
    }
}
