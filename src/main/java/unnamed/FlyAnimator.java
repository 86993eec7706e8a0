/*
 * Builds and starts an AnimatorSet that moves the view's translationX or translationY between 0
 * and the parent's width or height. show runs from that distance to 0, and hide runs from 0 to it.
 * An optional extra set plays alongside, one short duration applies to everything, and an optional
 * listener is added.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides a view in from, or out to, the right or the bottom edge of its parent. An extra animator
 * set plays together with the slide.
 */
public final class FlyAnimator {

    public enum Direction {
        FlyRight, FlyBottom
    }

    private FlyAnimator() {
    }

    public static void show(View view, Direction direction, Animator.AnimatorListener listener, AnimatorSet extra) {
        fly(view, direction, distance(view, direction), 0, listener, extra);
    }

    public static void hide(View view, Direction direction, Animator.AnimatorListener listener, AnimatorSet extra) {
        fly(view, direction, 0, distance(view, direction), listener, extra);
    }

    private static float distance(View view, Direction direction) {
        // Uses the view's own size when its parent is not a View, such as a window's root. A width
        // or height of 0 before layout gives a slide of zero distance.
        final View parent = view.getParent() instanceof View ? (View) view.getParent() : view;
        return direction == Direction.FlyRight ? parent.getWidth() : parent.getHeight();
    }

    private static void fly(View view, Direction direction, float from, float to,
                            Animator.AnimatorListener listener, AnimatorSet extra) {
        final String property = direction == Direction.FlyRight ? "translationX" : "translationY";
        final AnimatorSet set = new AnimatorSet();
        // The property is looked up by name, so only "translationX" or "translationY" reaches
        // here.
        final Animator slide = ObjectAnimator.ofFloat(view, property, from, to);
        if (extra == null) {
            set.play(slide);
        } else {
            set.playTogether(slide, extra);
        }
        // The duration set on the AnimatorSet overrides the durations of both the slide and the
        // extra set.
        set.setDuration(ScreenUtils.getShortDuration());
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
