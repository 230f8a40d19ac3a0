package viewanimation;

import android.view.View;
import android.view.ViewGroup;

import animationconfig.AnimationConfig;

/**
 * Dispatches an inset animation's start to a view and all its descendants.
 */
public final class ViewAnimations {
    /**
     * Depth-first, parent before children; every view gets the same config, and bounds ends as
     * that config.
     */
    public static void dispatchStart(View view, AnimationTarget target, AnimationConfig config) {
        target.bounds = config;
        target.startedViews.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), target, config);
            }
        }
    }
}
