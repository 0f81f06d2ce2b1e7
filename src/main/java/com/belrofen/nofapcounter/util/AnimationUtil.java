/*
 * Plays a one-off emphasis animation on a view. The view grows to 1.4 times its size while
 * spinning a full turn counter-clockwise, then shrinks back to normal size. Each phase takes 400
 * ms.
 */
package com.belrofen.nofapcounter.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {
    private static final float ZOOM_START = 1.f;
    private static final float ZOOM_END = 1.4f;
    private static final float ROTATE_DEGREE_START = 0.f;
    /**
     * A negative angle turns the view counter-clockwise, and each call starts again from 0 because
     * explicit start values are given.
     */
    private static final float ROTATE_DEGREE_END = -360.f;
    private static final int DURATION = 400;

    public static void rotate(View v) {
        ObjectAnimator scaleXBefore;
        ObjectAnimator scaleYBefore;
        ObjectAnimator rotate;
        ObjectAnimator scaleXAfter;
        ObjectAnimator scaleYAfter;

        AnimatorSet animatorSet = new AnimatorSet();
        scaleXBefore = ObjectAnimator.ofFloat(v, "scaleX", ZOOM_START, ZOOM_END);
        scaleXBefore.setDuration(DURATION);
        scaleYBefore = ObjectAnimator.ofFloat(v, "scaleY", ZOOM_START, ZOOM_END);
        scaleYBefore.setDuration(DURATION);
        rotate = ObjectAnimator.ofFloat(v, "rotation", ROTATE_DEGREE_START, ROTATE_DEGREE_END);
        rotate.setDuration(DURATION);
        scaleXAfter = ObjectAnimator.ofFloat(v, "scaleX", ZOOM_END, ZOOM_START);
        scaleXAfter.setDuration(DURATION);
        scaleYAfter = ObjectAnimator.ofFloat(v, "scaleY", ZOOM_END, ZOOM_START);
        scaleYAfter.setDuration(DURATION);

        animatorSet.play(scaleXBefore).with(scaleYBefore).with(rotate);
        // The second phase waits for scaleXBefore to end. All first-phase animators share the same
        // 400 ms duration, so the shrink also follows the rotation, and the whole animation lasts
        // 800 ms.
        animatorSet.play(scaleXAfter).with(scaleYAfter).after(scaleXBefore);
        animatorSet.start();
    }
}
