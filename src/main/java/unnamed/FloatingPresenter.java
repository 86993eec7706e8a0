/*
 * Interface for the floating panel's presenter. Callers give it a root view, a content view and a
 * size through attach, then resize it, change focus and touch modes, and show or hide it with or
 * without animation. A StateListener receives the shown, hidden and focusability events, and a
 * HideCallback receives the end of an animated hide.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.Point;
import android.view.View;

/**
 * The floating panel: a window over other apps, or the content of the host activity.
 */
public interface FloatingPresenter {

    /**
     * A listener whose three callbacks do nothing, for when a caller has no listener of its own.
     */
    StateListener EMPTY_STATE_LISTENER = new StateListener() {
        @Override
        public void onShown() {
        }

        @Override
        public void onHide() {
        }

        @Override
        public void onNotFocusableChanged(boolean notFocusable) {
        }
    };

    void setStateListener(StateListener stateListener);

    void attach(View rootView, View contentView, Point viewSize);

    void setViewSize(Point viewSize);

    void setNotFocusable(boolean notFocusable);

    void setTouchModalEnabled(boolean touchModalEnabled);

    void destroy();

    void animateShow(Animator anotherAnimator);

    void animateHide(HideCallback callback);

    void setShown(boolean shown);

    boolean isShown();

    /**
     * Makes the view a drag handle of the panel.
     */
    void attachTouchListeners(View root);

    interface StateListener {
        void onShown();

        void onHide();

        void onNotFocusableChanged(boolean notFocusable);
    }

    /**
     * Called once the panel has slid away.
     */
    interface HideCallback {
        void onHide();

        boolean shouldMoveTaskToBack();
    }
}
