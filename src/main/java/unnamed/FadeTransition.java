/*
 * Fades views in and out as a visibility transition. The start alpha is captured in the snapshot;
 * appearing views animate to 1 and disappearing ones to 0. A hardware layer may be added for the
 * run and removed afterwards. When the whole transition ends, the view's alpha is reset to 1 and
 * its saved alpha is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class FadeTransition
        extends VisibilityTransition {
    public FadeTransition(int fadingMode) {
        setMode(fadingMode);
    }

    public FadeTransition() {
    }

    @Override
    public void captureStartValues(TransitionSnapshot transitionValues) {
        super.captureStartValues(transitionValues);
        // Capture and getAlphaOrDefault share this key, so the captured value can be found later.
        transitionValues.values.put("android:fade:transitionAlpha",
                ViewAlphaCompat.getAlpha(transitionValues.view));
    }

    private Animator createFadeAnimator(final View view, final float startAlpha, final float endAlpha) {
        // Equal alphas leave nothing to animate, so no animator is returned and no end listener is
        // added.
        if (startAlpha == endAlpha) {
            return null;
        }
        ViewAlphaCompat.setAlpha(view, startAlpha);
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, ViewAlphaCompat.ALPHA, endAlpha);
        anim.addListener(new FadeListener(view));
        // Added once per animator and removed when the transition ends, so listeners do not pile
        // up across runs.
        addListener(new TransitionCallbacks() {
            @Override
            public void onTransitionEnd(BaseTransition transition) {
                ViewAlphaCompat.setAlpha(view, 1.0f);
                ViewAlphaCompat.clearSavedAlpha(view);
                transition.removeListener(this);
            }
        });
        return anim;
    }

    @Override
    public Animator onAppear(ViewGroup sceneRoot, View view, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        float startAlpha = getAlphaOrDefault(startValues, 0.0f);
        // Example: a snapshot alpha of 0.4 fades from 0.4 to 1, no snapshot fades from 0 to 1, and
        // a captured 1.0 is treated as 0 so an opaque view still fades in.
        if (startAlpha == 1.0f) {
            startAlpha = 0.0f;
        }
        return createFadeAnimator(view, startAlpha, 1.0f);
    }

    @Override
    public Animator onDisappear(ViewGroup sceneRoot, View view, TransitionSnapshot startValues, TransitionSnapshot endValues) {
        // The alpha is saved before fading out; the transition's end listener clears it again.
        ViewAlphaCompat.saveAlpha(view);
        float startAlpha = getAlphaOrDefault(startValues, 1.0f);
        return createFadeAnimator(view, startAlpha, 0.0f);
    }

    private static float getAlphaOrDefault(TransitionSnapshot transitionValues, float defaultValue) {
        if (transitionValues != null) {
            Float value = (Float) transitionValues.values.get("android:fade:transitionAlpha");
            if (value != null) {
                return value.floatValue();
            }
        }
        return defaultValue;
    }

    static final class FadeListener extends AnimatorListenerAdapter {
        private final View view;
        private boolean layerApplied = false;

        FadeListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Only a view with no layer yet, and for which shouldUseLayer allows it, gets a
            // hardware layer; layerApplied records this so onAnimationEnd removes only a layer it
            // added.
            if ((RestrictionFilter.shouldUseLayer(this.view)) && (this.view.getLayerType() == View.LAYER_TYPE_NONE)) {
                this.layerApplied = true;
                this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Alpha returns to 1 when the animation ends, after a fade-out as well.
            ViewAlphaCompat.setAlpha(this.view, 1.0f);
            if (this.layerApplied) {
                this.view.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

}
