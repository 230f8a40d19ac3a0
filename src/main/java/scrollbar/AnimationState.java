package scrollbar;

import android.animation.ValueAnimator;

/** A scroll bar's fade animation; state 1 is fading in, 2 shown, 3 fading out. */
public final class AnimationState {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Starts at 0, outside the states 1 to 3.
     */
    public int state;
}
