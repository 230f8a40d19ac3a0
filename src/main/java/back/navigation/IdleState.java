/*
 * Shared BackState constant IDLE, built once in the static initializer, printing Idle().
 */
package back.navigation;

import state.BackState;

public final class IdleState extends BackState {

    public static final IdleState IDLE;

    public final String toString() {
        return "Idle()";
    }

    static {
        IdleState idle = new IdleState();
        IDLE = idle;
    }
}
