package drawer;

import drag.DragHelper;

/** Drags one edge's drawer of a drawer layout. */
public final class DrawerLayoutController {
    public final DragHelper dragger;
    /**
     * The edge this controller drags, compared with a drawer's layout gravity.
     */
    public final int gravity;
    public final DrawerView drawer;

    public DrawerLayoutController(DragHelper dragger, int gravity, DrawerView drawer) {
        this.dragger = dragger;
        this.gravity = gravity;
        this.drawer = drawer;
    }
}
