/*
 * Lifecycle hooks for a view transition: wrapTarget builds the view, onStart, onShow, onHide and
 * onEnd mark its stages, createAnimator supplies an animation and getId names the transition.
 */
package unnamed;

import android.animation.AnimatorSet;

public interface TransitionCallback<V extends ViewHost> {

    void onStart(V view);

    void onEnd(V view);

    V wrapTarget(ViewHost target);

    void onShow(V view);

    void onHide(V view);

    AnimatorSet createAnimator(V view);

    String getId();

    /**
     * Provides empty lifecycle hooks and a null animator, leaving wrapTarget and getId to
     * subclasses.
     */
    abstract static class TransitionCallbackAdapter<V extends ViewHost> implements
            TransitionCallback<V> {

        @Override
        public void onStart(V view) {

        }

        @Override
        public void onEnd(V view) {

        }

        @Override
        public void onShow(V view) {

        }

        @Override
        public void onHide(V view) {

        }

        @Override
        public AnimatorSet createAnimator(V view) {
            return null;
        }
    }

}
