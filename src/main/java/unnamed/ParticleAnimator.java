/*
 * Value animator that draws a grid of particles onto a given canvas. On each call it updates every
 * particle from the current animated value and paints the visible ones as circles. draw returns
 * false before the animation starts; otherwise it invalidates the view so another frame follows.
 * In moving mode particles are updated from stored start points, and in still mode without them.
 * Each mode stops drawing once its counter passes its limit.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class ParticleAnimator extends ValueAnimator {

    static long durationMs = 1280L;

    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator(0.8f);
    private static final Interpolator accelerateInterpolator = new AccelerateInterpolator(0.8f);

    private View view;
    private Rect bounds;
    private Bitmap bitmap;
    private Paint paint;

    private boolean useMovingFrames;
    private boolean needsReset;

    private Particle[][] particles;
    /**
     * Start points per particle for moving mode, indexed like particles. They are refilled from
     * the current positions while needsReset is set.
     */
    float[][] startX;
    float[][] startY;

    long movingFrames;
    long stillFrames;

    /**
     * The counters grow by one for each particle updated, not once per frame, so the limits count
     * particle updates. For example, a 10 by 10 grid with movingFrames 500 stops during its sixth
     * pass, after five full passes.
     */
    long movingFrameCount;
    long stillFrameCount;


    public boolean draw(final Canvas canvas) {
        if (!isStarted()) {
            return false;
        }

        final Rect bounds = this.bounds;
        final Paint paint = this.paint;

        for (int row = 0; row < particles.length; row++) {

            for (int column = 0; column < particles[row].length; column++) {

                if (useMovingFrames) {
                    ++movingFrameCount;
                    // Past the limit the call ends at once, possibly mid-grid, and the remaining
                    // particles of that pass are not drawn. The view is still invalidated and true
                    // is returned.
                    if (movingFrameCount > movingFrames) {
                        view.invalidate();
                        return true;
                    }
                    // take the current location as the new start point
                    if (needsReset) {
                        startX[row][column] = particles[row][column].x;
                        startY[row][column] = particles[row][column].y;
                    }
                    particles[row][column].update(
                            ((Float) getAnimatedValue()).floatValue(), bounds, bitmap, 10,
                            startX[row][column], startY[row][column]
                    );
                } else {
                    ++stillFrameCount;
                    if (stillFrameCount > stillFrames) {
                        view.invalidate();
                        return true;
                    }
                    particles[row][column].update(
                            ((Float) getAnimatedValue()).floatValue(), bounds, bitmap, 10
                    );
                }
                // if alpha == 0 we don't need to draw the particle.
                if (particles[row][column].alpha > 0) {
                    paint.setColor(particles[row][column].color);
                    // Scales the color's own alpha by the particle's alpha fraction: a color alpha
                    // of 200 with a particle alpha of 0.5 gives 100.
                    paint.setAlpha((int) (Color.alpha(particles[row][column].color) * particles[row][column].alpha));
                    canvas.drawCircle(particles[row][column].x, particles[row][column].y, particles[row][column].radius, paint);
                }
            }
        }

        // Cleared only after a full pass has captured every start point. An early return above
        // skips this, so the reset carries over to the next call.
        needsReset = false;
        view.invalidate();

        return true;

    }


    @Override
    public void start() {
        super.start();
        // Invalidates just the bounds area so the first frame is drawn as soon as the animation
        // starts.
        view.invalidate(bounds);
    }
}
