/*
 * Animates a Rect between two bounds for the Android animation framework by interpolating each
 * edge.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

final class RectEvaluator implements TypeEvaluator<Rect> {

    private Rect reusableRect;

    @Override
    public Rect evaluate(float fraction, Rect start, Rect end) {
        // Each edge is start + (int)((end - start) * fraction), truncated toward zero: left going
        // from 10 to 30 at fraction 0.33 gives 10 + (int)6.6 = 16.
        int left = start.left + (int) ((end.left - start.left) * fraction);
        int top = start.top + (int) ((end.top - start.top) * fraction);
        int right = start.right + (int) ((end.right - start.right) * fraction);
        int bottom = start.bottom + (int) ((end.bottom - start.bottom) * fraction);

        // When reusableRect is null, a new Rect is returned on every frame.
        if (reusableRect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            reusableRect.set(left, top, right, bottom);
            return reusableRect;
        }
    }
}
