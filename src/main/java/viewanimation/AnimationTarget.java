package viewanimation;

import animationconfig.AnimationConfig;

/**
 * An inset animation; it learns the views and bounds it starts on when its start is dispatched.
 */
public class AnimationTarget {
    /**
     * Filled in dispatch order, each parent before its children.
     */
    public final java.util.List<android.view.View> startedViews = new java.util.ArrayList<>();
    public AnimationConfig bounds;
}
