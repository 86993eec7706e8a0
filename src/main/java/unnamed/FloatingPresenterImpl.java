/*
 * Shows a view either as the host activity's content or as a floating overlay window added through
 * WindowManager, which slides in and out from the screen edge named by the gravity field. In
 * overlay mode, attach and setViewSize measure the screen, restore a saved position for the
 * current orientation, and park the view just outside the gravity edge. They then add the view to
 * the window and start the show or hide animation. The animators and the touch listener write
 * posX, posY and alpha. updateViewPosition copies those values into the one shared layoutParams
 * object and sets the gravity of the content inside the window. The destroyed flag starts true and
 * is cleared only at the end of setViewSize, so until then the show, hide and drag paths return
 * early. Activity mode is on when the registered config reports hide on scroll, and most methods
 * then take a short branch or return at once.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

public class FloatingPresenterImpl extends BasePresenter implements FloatingPresenter {

    private static final Logger log = LoggerFactory.getLogger(FloatingPresenterImpl.class);

    /**
     * These four services must be non-null before an overlay is attached: the window update,
     * keyguard check and task moves call them directly.
     */
    ActivityHolder activityHolder;
    WindowManager windowManager;
    KeyguardManager keyguardManager;
    ActivityManager activityManager;
    /**
     * Starts true, so animateShow, hide, setDragging and setTouchModalEnabled do nothing until
     * setViewSize has sized and added the view.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(true);
    private FloatingActionConfig settings;
    private View rootView;
    private View contentView;
    /**
     * The edge the view slides from. It must be one of the four Gravity edge constants; any other
     * value makes setViewSize and computeHiddenPosition throw.
     */
    private int gravity = Gravity.BOTTOM;
    /**
     * The view size in hundreds of pixels, at least 1. It is used only as a divisor when turning a
     * slide distance into alpha.
     */
    private float widthPercent;
    private float heightPercent;
    /**
     * The largest position that keeps the whole view on screen. setDragging clamps to it when a
     * free drag ends.
     */
    private int maxX;
    private int maxY;
    /**
     * minY is raised to the status bar height in setUp, so dragging and the top hidden position
     * stay below the status bar.
     */
    private int minX = 0;
    private int minY = 0;
    /**
     * The orientation at the previous sizing. It is 0, which is neither landscape nor portrait,
     * before the first call.
     */
    private int lastOrientation;
    /**
     * One params object is used for every addView and updateViewLayout call. The flag helpers
     * toggle bits in it, so its state carries over between calls.
     */
    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private boolean shown = false;
    /**
     * Control alpha value.
     */
    private float alpha = 0;
    /**
     * The current window position in pixels, kept as a float so animators can move it smoothly.
     * getPosX and getPosY round it for the window.
     */
    private float posX;
    private float posY;
    /**
     * True from the start of a press or swipe in setDragging until its release is settled.
     */
    private boolean pressed;
    /**
     * Set only by a long click. While it is true, moves reposition the window freely instead of
     * swiping.
     */
    private boolean dragging;
    private HomeKeyWatcher homeKeyWatcher;
    /**
     * The callback of a pending animateHide. hide() calls it when its animation ends, and
     * animateShow clears it.
     */
    private HideCallback hideCallback;
    /**
     * Never null: setStateListener and destroy substitute the empty listener.
     */
    private StateListener stateListener = EMPTY_STATE_LISTENER;
    /**
     * The resting position while shown. A value of -1 means it is not known yet.
     */
    private float savedX = -1;
    private float savedY = -1;
    private Point viewSize;
    private Point screenSize;
    /**
     * Set once a move has picked a swipe direction, so the long click that may follow in the same
     * gesture is refused.
     */
    private boolean ignoreNextTouch;
    /**
     * Positions kept per orientation. A value of -1 means unset, and setViewSize then falls back
     * to the bottom-right corner.
     */
    private float portraitX = -1;
    private float portraitY = -1;
    private float landscapeX = -1;
    private float landscapeY = -1;

    @Override
    public void setUp() {
        // the status bar height is the lowest allowed Y position
        minY = ScreenUtils.getStatusBarHeight(appContext);
        // Without a registered config, settings stays null: overlay mode, no touch listeners, no
        // edge left showing when hidden, and the default swipe directions.
        if (ServiceLocator.has(FloatingActionConfig.class)) {
            settings = ServiceLocator.get(FloatingActionConfig.class);
        }
        // The watcher is started once here and is not stopped anywhere in this class.
        homeKeyWatcher = new HomeKeyWatcher(appContext);
        // Reacts to the home and recent-apps keys only in overlay mode, by sliding the view away.
        // Its onHide does nothing and it never asks to move the task back, so the result is purely
        // visual.
        class HomeKeyHideListener implements FloatingPresenter.HideCallback, HomeKeyWatcher.HomeKeyListener {

            @Override
            public void onHomeKeyPressed() {
                hide();
            }

            @Override
            public void onRecentAppsPressed() {
                hide();
            }

            private void hide() {
                if (!isActivityMode()) {
                    animateHide(this);
                }
            }

            @Override
            public void onHide() {
            }

            @Override
            public boolean shouldMoveTaskToBack() {
                return false;
            }
        }
        homeKeyWatcher.setListener(new HomeKeyHideListener());
        homeKeyWatcher.startWatching();
    }

    @Override
    public void setStateListener(final StateListener stateListener) {
        if (stateListener == null) {
            this.stateListener = EMPTY_STATE_LISTENER;
            return;
        }
        this.stateListener = stateListener;
    }

    @Override
    public void attach(final View rootView, final View contentView, final Point viewSize) {
        // In activity mode the root view becomes the whole activity content, and no overlay
        // window, position or animation is set up.
        if (isActivityMode()) {
            final Activity activity = activityHolder.getActivity();
            // Without an activity there is nowhere to show the view, so the holder finishes with
            // its own reason.
            if (activity == null) {
                log.error("Wrong activity definition: expected not null! App will be finished");
                activityHolder.finish(activityHolder.getFinishReason());
                return;
            }
            activity.setContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        this.rootView = rootView;
        this.contentView = contentView;
        try {
            setViewSize(viewSize);
        } catch (final Exception e) {
            log.error("floating error:", e);
            showMessage(e.getLocalizedMessage());
            // On failure with a config present, turning hideOnScroll on makes isActivityMode true.
            // The recursive call then takes the activity branch instead of retrying the overlay.
            // Without a config, the error is only logged and passed to showMessage.
            if (settings != null) {
                settings.setHideOnScroll(true);
                attach(rootView, contentView, viewSize);
            }
        }
    }

    @Override
    public void setViewSize(final Point viewSize) {
        if (isActivityMode()) {
            return;
        }
        this.viewSize = viewSize;
        // we have to save x,y position according orientation
        if (lastOrientation != Configuration.ORIENTATION_LANDSCAPE && lastOrientation != Configuration.ORIENTATION_PORTRAIT) {
            lastOrientation = getResources().getConfiguration().orientation;
        }
        // The position saved under the previous orientation goes into the pair that the matching
        // branch below reads back. A landscape screen stores into and reads from portraitX/Y, and
        // a portrait screen uses landscapeX/Y. On the first call savedX is -1, so the pair stays
        // unset.
        if (lastOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            portraitX = savedX;
            portraitY = savedY;
        } else {
            landscapeX = savedX;
            landscapeY = savedY;
        }
        final boolean orientationLandscape = ScreenUtils.isLandscape(appContext);
        screenSize = ViewUtils.getScreenSize(appContext);
        // Integer division of the pixel size: a 300 px wide view gives 3, and a 250 px one gives
        // 2; below 100 px it stays 1. The alpha formulas divide by this and then by 100, so alpha
        // is a pixel distance over roughly the view size.
        widthPercent = Math.max(1, viewSize.x / 100);
        heightPercent = Math.max(1, viewSize.y / 100);
        // With a 1080x1920 screen and a 300x300 view, maxX is 780 and maxY is 1620.
        maxX = screenSize.x - viewSize.x;
        maxY = screenSize.y - viewSize.y;
        if (orientationLandscape) {
            // With no stored position, the view rests at the bottom-right corner: 780,1620 in the
            // example above.
            if (portraitX == -1 || portraitY == -1) {
                portraitX = screenSize.x - viewSize.x;
                portraitY = screenSize.y - viewSize.y;
            }
            savedX = portraitX;
            savedY = portraitY;
        } else {
            if (landscapeX == -1 || landscapeY == -1) {
                landscapeX = screenSize.x - viewSize.x;
                landscapeY = screenSize.y - viewSize.y;
            }
            savedX = landscapeX;
            savedY = landscapeY;
        }
        posX = savedX;
        posY = savedY;
        // One axis is replaced by a position just outside the gravity edge. For bottom gravity
        // posY becomes the screen height, so the window starts out of view before the show
        // animation.
        if (isLeftGravity()) {
            posX = -this.viewSize.x;
        } else if (isTopGravity()) {
            posY = -this.viewSize.y;
        } else if (isRightGravity()) {
            posX = (screenSize.x);
        } else if (isBottomGravity()) {
            posY = (screenSize.y);
        } else {
            throw new IllegalStateException("wrong gravity definition");
        }
        // Recorded so the next call knows which pair the current savedX and savedY belong to.
        lastOrientation = getResources().getConfiguration().orientation;
        // The order matters: the content is made to fill the window, listeners are attached, and
        // then the window is added or updated with the posX, posY and alpha computed above.
        matchContentSize();
        attachRootListeners();
        addViewToWindow();
        // Cleared before show or hide, because both return early while the flag is set.
        destroyed.set(false);
        // A view not yet shown slides in. One already marked shown is taken to its hidden edge
        // state instead.
        if (!shown) {
            log.info("will be shown");
            show();
        } else {
            log.info("will be hidden");
            hide();
        }
    }

    @Override
    public void setNotFocusable(final boolean notFocusable) {
        // Does nothing until the root view is in a window, and in that case the listener is not
        // notified either.
        if (rootView == null || rootView.getParent() == null) {
            return;
        }
        try {
            // The window is updated only when the flag really changes. The listener in finally is
            // told of every call that reaches this point, even if the update throws.
            if (notFocusable && (this.layoutParams.flags & FLAG_NOT_FOCUSABLE) != FLAG_NOT_FOCUSABLE) {
                this.layoutParams.flags |= FLAG_NOT_FOCUSABLE;
                windowManager.updateViewLayout(rootView, layoutParams);
            } else if (!notFocusable && (this.layoutParams.flags & FLAG_NOT_FOCUSABLE) == FLAG_NOT_FOCUSABLE) {
                this.layoutParams.flags &= (~FLAG_NOT_FOCUSABLE);
                windowManager.updateViewLayout(rootView, layoutParams);
                // Focus is requested once the window can take it again.
                rootView.requestFocus();
            }
        } finally {
            stateListener.onNotFocusableChanged(notFocusable);
        }
    }

    @Override
    public void setTouchModalEnabled(final boolean touchModalEnabled) {
        if (!destroyed.get()) {
            // The argument is inverted: enabling touch modal calls setTouchModal(false), which
            // clears FLAG_LAYOUT_NO_LIMITS and restores FLAG_LAYOUT_INSET_DECOR.
            setTouchModal(!touchModalEnabled);
        }
    }

    public int getPosX() {
        return Math.round(posX);
    }

    public int getPosY() {
        return Math.round(posY);
    }

    @Override
    public void destroy() {
        // The destroyed flag is set in finally, so later animations and touch handling stop even
        // if removing the view throws.
        try {
            ViewUtils.removeView(rootView);
            viewSize = null;
            rootView = null;
            stateListener = EMPTY_STATE_LISTENER;
            contentView = null;
        } catch (final Exception e) {
            log.error("destroy", e);
        } finally {
            destroyed.set(true);
        }
    }

    @Override
    public void animateShow(final Animator anotherAnimator) {
        // In activity mode, showing means bringing the task to front when the checker asks for it.
        // The extra animator then runs on its own.
        if (isActivityMode()) {
            final Activity activity = activityHolder.getActivity();
            final TaskStateChecker taskChecker = ServiceLocator.get(TaskStateChecker.class);
            if (activity != null && taskChecker.shouldBringToFront()) {
                activityManager.moveTaskToFront(activity.getTaskId(), 0);
            }
            if (anotherAnimator != null) {
                anotherAnimator.start();
            }
            return;
        }
        if (isDestroyed()) {
            return;
        }
        // Drops the callback of any earlier animateHide, so hide() no longer calls it when its
        // animation ends.
        hideCallback = null;
        try {
            final ValueAnimator animator;
            if (isLeftGravity() || isRightGravity()) {
                float endX;
                // when shown, set to the saved position.
                final float startX = savedX;

                if (isLeftGravity()) {
                    // when in the left gravity, move just out of the screen to the left.
                    endX = -viewSize.x;
                } else {
                    // when in the right gravity, move just out of the screen to the right.
                    endX = screenSize.x + viewSize.x;
                }

                // The window starts just past the edge, one view width beyond it, and animates
                // back to the saved position.
                posX = endX;

                animator = ValueAnimator.ofFloat(endX, startX);
                final float finalEndX = endX;
                animator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                                final float val = (float) valueAnimator.getAnimatedValue();
                                posX = val;
                                // Alpha rises with the distance travelled. Take a right-gravity
                                // view 300 wide (widthPercent 3) on a 1080 screen with savedX 780,
                                // so endX is 1380. Halfway, at 1080, diff is 150 and alpha is 0.5.
                                // At 780, diff is 300 and alpha is 1.
                                final float diff = Math.abs(val - finalEndX) / 2;
                                alpha = diff / widthPercent / 100;
                                updateViewPosition();
                            }
                        });
            } else {
                float endY;

                // when shown, set to the saved position.
                final float startY = savedY;

                if (isTopGravity()) {
                    // when in the top gravity, move just out of the screen to the top.
                    endY = -viewSize.y;
                } else {
                    // when in the bottom gravity, move just out of the screen to the bottom.
                    endY = screenSize.y + viewSize.y;
                }

                posY = endY;

                animator = ValueAnimator.ofFloat(endY, startY);
                final float finalEndY = endY;
                animator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                                final float val = (float) valueAnimator.getAnimatedValue();
                                posY = val;

                                // Same rule vertically. With bottom gravity, a 300 px high view,
                                // screen height 1920 and savedY 1620, the slide runs from 2220 to
                                // 1620, and alpha reaches 1 at the end.
                                final float diffY = Math.abs(val - finalEndY) / 2;
                                alpha = diffY / heightPercent / 100;
                                updateViewPosition();
                            }
                        });
            }
            final AnimatorSet showAnimator = new AnimatorSet();
            showAnimator.addListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            // The window goes transparent at its off-screen start before the
                            // content is made visible, so nothing flashes at the old position.
                            alpha = 0;
                            updateViewPosition();
                            contentView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // onShown settles the state: shown is set, alpha becomes 1, touch
                            // modal is turned off and the position snaps to the saved one.
                            FloatingPresenterImpl.this.onShown();
                        }

                        @Override
                        public void onAnimationCancel(final Animator animation) {
                            // do nothing
                        }

                        @Override
                        public void onAnimationRepeat(final Animator animation) {
                            // do nothing
                        }
                    });
            if (anotherAnimator == null) {
                showAnimator.play(animator);
            } else {
                // The extra animator starts only after the slide has finished.
                showAnimator.play(animator).before(anotherAnimator);
            }

            showAnimator.setInterpolator(new LinearInterpolator());
            showAnimator.setDuration(ScreenUtils.getShortDuration());
            showAnimator.start();
        } finally {
            // In finally, so the window becomes focusable even if building or starting the
            // animation throws.
            setNotFocusable(false);
        }
    }

    @Override
    public void animateHide(final FloatingPresenter.HideCallback callback) {
        // In activity mode the callback must be non-null. The task moves back only if the callback
        // asks, and onHide runs at once, without animation.
        if (isActivityMode()) {
            if (callback.shouldMoveTaskToBack()) {
                final Activity activity = activityHolder.getActivity();
                if (activity != null) {
                    activity.moveTaskToBack(true);
                }
            }
            shown = false;
            callback.onHide();
            return;
        }
        if (!isShown()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        // The callback does not run when this slide ends. It is kept for hide(), which the end of
        // this animation reaches through setDragging(false).
        hideCallback = callback;
        setNotFocusable(false);
        // Adds FLAG_LAYOUT_NO_LIMITS so the window may travel past the screen edge.
        setTouchModal(true);
        // Marks a press in progress. At the end, setDragging(false) then sees alpha 0 with shown
        // false and calls hide(), which plays the peek and fires the stored callback.
        setDragging(true);
        // Switches to an allowed swipe direction first, so the view leaves through an edge the
        // config permits.
        chooseGravity();
        final ValueAnimator animator;
        if (!isLeftGravity() && !isRightGravity()) {
            final float from = savedY;
            float to;

            if (isTopGravity()) {
                to = -viewSize.y;
            } else {
                to = (screenSize.y + viewSize.y);
            }

            posY = savedY;

            animator = ValueAnimator.ofFloat(from, to);
            // Shadows the field to capture the start value that the listener measures distance
            // from.
            final float savedY = from;
            animator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                            final float val = (float) valueAnimator.getAnimatedValue();
                            posY = val;

                            final float diff = Math.abs(val - savedY) / 2;
                            // The inverse of the show rule. With a 300 px high view going from
                            // 1620 to 2220, alpha is 0.5 at 1920 and 0 at the end.
                            alpha = 1 - diff / heightPercent / 100;
                            updateViewPosition();
                        }
                    });
        } else {
            final float from = savedX;
            float to;

            if (isLeftGravity()) {
                to = -viewSize.x;
            } else {
                to = (screenSize.x + viewSize.x);
            }

            posX = savedX;

            animator = ValueAnimator.ofFloat(from, to);
            final float savedX = from;
            animator.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                            final float val = (float) valueAnimator.getAnimatedValue();
                            posX = val;

                            final float diff = Math.abs(val - savedX) / 2;
                            alpha = 1 - diff / widthPercent / 100;
                            updateViewPosition();
                        }
                    });
        }
        final AnimatorSet hideAnimator = new AnimatorSet();
        hideAnimator.addListener(
                new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(final Animator animation) {
                        alpha = 1;
                        // For the length of the animation the view counts as shown and visible,
                        // and the end listener then marks it hidden.
                        shown = true;
                        contentView.setVisibility(View.VISIBLE);
                        updateViewPosition();
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        alpha = 0;
                        shown = false;
                        contentView.setVisibility(View.INVISIBLE);
                        updateViewPosition();
                        setDragging(false);
                    }

                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        // do nothing
                    }

                    @Override
                    public void onAnimationRepeat(final Animator animation) {
                        // do nothing
                    }
                });

        hideAnimator.play(animator);
        hideAnimator.setInterpolator(new LinearInterpolator());
        // Hiding through this path uses the long duration, while showing and hide() use the short
        // one.
        hideAnimator.setDuration(ScreenUtils.getLongDuration());
        hideAnimator.start();
    }

    @Override
    public void setShown(final boolean isShown) {
        // Only sets the flag without animating. setViewSize reads it to choose between show and
        // hide.
        shown = isShown;
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    @Override
    public void attachTouchListeners(final View root) {
        if (isActivityMode()) {
            return;
        }
        // Touch and long-click handling exist only when a config is registered. The touch listener
        // relies on that when it reads settings.
        if (settings != null) {
            root.setOnTouchListener(touchListener);
            root.setOnLongClickListener(longClickListener);
        }
    }

    private void show() {
        animateShow(null);
    }

    private void hide() {
        // Puts the view at its hidden edge position and then plays a short peek. The view slides
        // from fully off-screen to hideAreaWidth pixels in and back out, then snaps to the hidden
        // position. With a left-gravity view 300 wide and a hide area of 40, the hidden posX is
        // -260 and the peek runs -300 to -260 to -300.
        if (isDestroyed()) {
            return;
        }
        // Without a config the hide area is 0, so the peek animators start and end at the same
        // position.
        final int hideAreaWidth = settings != null ? settings.getHideAreaWidth() : 0;
        try {
            alpha = 0;
            shown = false;
            contentView.setVisibility(View.INVISIBLE);
            // computeHiddenPosition uses the shown flag just set to false, so it returns the edge
            // position rather than the saved one.
            computeHiddenPosition();
            updateViewPosition();

            // Kept so the end listener can restore the hidden position after the peek.
            final float startPosX = posX;
            final float startPosY = posY;

            ValueAnimator toHiddenAnimator;
            ValueAnimator fromHiddenAnimator;

            if (isLeftGravity() || isRightGravity()) {
                float middleX;
                float endX;
                if (isRightGravity()) {
                    posX = screenSize.x;
                    middleX = posX - hideAreaWidth;
                    endX = posX;
                } else {
                    posX = (-viewSize.x);
                    middleX = posX + hideAreaWidth;
                    endX = posX;
                }
                toHiddenAnimator = ValueAnimator.ofFloat(endX, middleX);
                fromHiddenAnimator = ValueAnimator.ofFloat(middleX, endX);
                toHiddenAnimator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                posX = (float) animation.getAnimatedValue();
                                updateViewPosition();
                            }
                        });
                fromHiddenAnimator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                posX = (float) animation.getAnimatedValue();
                                updateViewPosition();
                            }
                        });
            } else {
                float endY;
                float middleY;
                if (isBottomGravity()) {
                    posY = screenSize.y;
                    middleY = posY - hideAreaWidth;
                    endY = posY;
                } else {
                    // Top gravity is offset by minY, so the view hides under the status bar line
                    // instead of the screen top.
                    posY = (-viewSize.y + minY);
                    middleY = posY + hideAreaWidth;
                    endY = posY;
                }
                toHiddenAnimator = ValueAnimator.ofFloat(endY, middleY);
                fromHiddenAnimator = ValueAnimator.ofFloat(middleY, endY);
                toHiddenAnimator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                posY = (float) animation.getAnimatedValue();
                                updateViewPosition();
                            }
                        });
                fromHiddenAnimator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(final ValueAnimator animation) {
                                posY = (float) animation.getAnimatedValue();
                                updateViewPosition();
                            }
                        });
            }
            final AnimatorSet hideAnimator = new AnimatorSet();
            hideAnimator.addListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            alpha = 1;
                            contentView.setVisibility(View.VISIBLE);
                            updateViewPosition();
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // After the peek the window returns to the computed hidden position
                            // with alpha 0, and any pending animateHide callback is called once
                            // and cleared.
                            posX = startPosX;
                            posY = startPosY;
                            alpha = 0;
                            shown = false;
                            contentView.setVisibility(View.INVISIBLE);
                            updateViewPosition();
                            if (hideCallback != null) {
                                hideCallback.onHide();
                                hideCallback = null;
                            }
                        }

                        @Override
                        public void onAnimationCancel(final Animator animation) {
                            // do nothing
                        }

                        @Override
                        public void onAnimationRepeat(final Animator animation) {
                            // do nothing
                        }
                    });

            // AnimatorSet.setDuration applies to each child, so the out and back moves each take
            // the short duration.
            hideAnimator.play(toHiddenAnimator).before(fromHiddenAnimator);
            hideAnimator.setDuration(ScreenUtils.getShortDuration());
            hideAnimator.start();
        } finally {
            // Runs when the animation starts, not when it ends, and also runs if setting up the
            // animation throws.
            setNotFocusable(true);
            stateListener.onHide();
        }
    }

    /**
     * A long press enters free-drag mode and consumes the event with haptic feedback. It is
     * refused when a press or swipe has already begun in this gesture, and it clears the ignore
     * flag as it refuses.
     */
    private final View.OnLongClickListener longClickListener =
            new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    if (pressed || ignoreNextTouch) {
                        ignoreNextTouch = false;
                        return false;
                    }

                    dragging = true;
                    v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    return true;
                }
            };

    /**
     * The per-gesture fields live inside the listener. They are reset on each ACTION_DOWN, and
     * only the first move that shows displacement sets the direction.
     */
    private final View.OnTouchListener touchListener =
            new View.OnTouchListener() {
                private float startX;
                private float startY;
                private float downRawX;
                private float downRawY;
                private boolean locked;
                private boolean horizontalMove;
                private boolean verticalMove;

                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // While the keyguard is active the whole gesture is ignored. ACTION_UP
                            // clears the lock flag.
                            locked = keyguardManager.inKeyguardRestrictedInputMode();
                            if (locked) {
                                log.info("device is locked and can't communicate with app");
                                return false;
                            }

                            ignoreNextTouch = false;
                            // Raw screen coordinates are used because the window itself moves
                            // under the finger during the gesture.
                            startX = posX;
                            startY = posY;
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            horizontalMove = false;
                            verticalMove = false;

                            // Returning false lets the view's own touch handling run, which is
                            // what detects the long click.
                            return false;

                        case MotionEvent.ACTION_MOVE:
                            if (locked) {
                                return false;
                            }

                            // This becomes true from the move after the one that picked a
                            // direction. The press is then registered and the window may leave the
                            // screen bounds.
                            ignoreNextTouch = horizontalMove || verticalMove;

                            if (ignoreNextTouch) {
                                setTouchModal(true);
                                setDragging(true);
                            }

                            final float dX = event.getRawX() - downRawX;
                            final float dY = event.getRawY() - downRawY;

                            float tempX = startX + dX;
                            float tempY = startY + dY;

                            // When |dX| equals |dY| both flags become true, and the vertical
                            // branch below wins.
                            if (!dragging && !verticalMove && !horizontalMove) {
                                final float absDX = Math.abs(dX);
                                final float absDY = Math.abs(dY);

                                final float highValue = Math.max(absDX, absDY);

                                // Only decide the move when |dX| or |dY| is larger than 0
                                if (highValue > 0) {
                                    // Check if they are moving horizontally
                                    horizontalMove = (highValue == absDX);

                                    // Check if they are moving vertically
                                    verticalMove = (highValue == absDY);
                                }
                            }

                            // Drag all over the window

                            if (dragging) {
                                // A free drag keeps the whole view on screen and stores each step
                                // as the new resting position.
                                posX = tempX;
                                posY = tempY;

                                posX = Math.max(posX, minX);
                                posX = Math.min(posX, screenSize.x - viewSize.x);

                                posY = Math.max(posY, minY);
                                posY = Math.min(posY, screenSize.y - viewSize.y);

                                savedX = posX;
                                savedY = posY;

                                layoutParams.x = Math.round(savedX);
                                layoutParams.y = Math.round(savedY);
                                windowManager.updateViewLayout(rootView, layoutParams);
                            } else if (verticalMove || horizontalMove) {
                                // A swipe follows the finger on one axis and keeps the other at
                                // the saved position. When the view is shown, the direction must
                                // be allowed by the config.
                                boolean canSetShow = false;
                                // Slide it out vertically
                                if (verticalMove) {
                                    if (!shown || settings.isAllowedFor(SwipeDirection.BOTTOM)) {
                                        // Any vertical swipe sets bottom gravity, whatever the
                                        // direction of the move.
                                        gravity = Gravity.BOTTOM;
                                        posX = savedX;
                                        posY = tempY;
                                        canSetShow = true;
                                    }
                                } else if (horizontalMove) {
                                    // Check the direction to slide
                                    if (tempX >= startX) {
                                        if (!shown || settings.isAllowedFor(SwipeDirection.RIGHT)) {
                                            gravity = Gravity.RIGHT;
                                            posX = tempX;
                                            posY = savedY;
                                            canSetShow = true;
                                        }
                                    } else if (!shown || settings.isAllowedFor(SwipeDirection.LEFT)) {
                                        gravity = Gravity.LEFT;
                                        posX = tempX;
                                        posY = savedY;
                                        canSetShow = true;
                                    }
                                } else {
                                    throw new IllegalStateException("unspecified move type");
                                }

                                if (canSetShow) {
                                    final float absDx = Math.abs(dX);
                                    final float absDy = Math.abs(dY);

                                    if (verticalMove) {
                                        // A view 300 high has heightPercent 3. A drag of 120 px
                                        // gives alpha 0.4.
                                        alpha = absDy / heightPercent / 100;
                                    } else if (horizontalMove) {
                                        alpha = absDx / widthPercent / 100;
                                    } else {
                                        alpha = 1f;
                                    }

                                    // With that drag of 120 px, a hidden view gets 0.5, which is
                                    // at least 0.3, so release shows it. A shown view gets 0.6,
                                    // which is at most 0.7, so release hides it.
                                    if (shown) {
                                        alpha = 1 - alpha;
                                    } else {
                                        alpha += 0.1;
                                    }

                                    updateViewPosition();
                                }
                            }
                            // Moves are consumed so the view does not also treat them as a click
                            // or scroll.
                            return true;

                        case MotionEvent.ACTION_UP:
                            locked = false;
                            final boolean wasPressed = pressed;
                            // Gravity is refined from where the gesture started and ended. A
                            // vertical move that starts and ends at or beyond maxY, or starts and
                            // ends within one view height of the top, gives bottom. Otherwise a
                            // move that starts and ends at the right edge band gives right, and
                            // one that starts and ends within one view width of the left gives
                            // left.
                            if (verticalMove) {
                                if (startY >= (screenSize.y - viewSize.y)) {
                                    if (((screenSize.y - viewSize.y) <= posY)) {
                                        gravity = (Gravity.BOTTOM);
                                    }
                                } else if (startY <= viewSize.y && viewSize.y >= posY) {
                                    gravity = (Gravity.BOTTOM);
                                }
                            } else if (startX >= (screenSize.x - viewSize.x)) {
                                if (((screenSize.x - viewSize.x) <= posX)) {
                                    gravity = (Gravity.RIGHT);
                                }
                            } else if (startX <= viewSize.x && viewSize.x >= posX) {
                                gravity = (Gravity.LEFT);
                            }

                            // Settles the gesture: a free drag is clamped and saved, and a press
                            // or swipe is resolved to shown or hidden by the alpha threshold.
                            setDragging(false);
                            // Returns true only if a press was in progress, so a release that
                            // ended a swipe is consumed rather than treated as a click.
                            return wasPressed;

                        case MotionEvent.ACTION_OUTSIDE:
                            // A touch outside the overlay gives up focus, so input goes back to
                            // the window behind.
                            setNotFocusable(true);
                            return false;

                        default:
                            return false;
                    }
                }
            };

    private boolean isDestroyed() {
        return destroyed.get();
    }

    private boolean isLeftGravity() {
        return gravity == Gravity.LEFT;
    }

    private boolean isRightGravity() {
        return gravity == Gravity.RIGHT;
    }

    private boolean isTopGravity() {
        return gravity == Gravity.TOP;
    }

    private boolean isBottomGravity() {
        return gravity == Gravity.BOTTOM;
    }

    private int getViewWidth() {
        return viewSize.x;
    }

    private int getViewHeight() {
        return viewSize.y;
    }

    /**
     * Changes the {@link View} settings for adding to {@link WindowManager} and adds it. If it's
     * already added update its layout.
     */
    private void addViewToWindow() {
        // Hovering over the overlay makes it focusable, and a touch outside makes it unfocusable
        // again.
        rootView.setOnGenericMotionListener(
                new View.OnGenericMotionListener() {
                    @Override
                    public boolean onGenericMotion(final View v, final MotionEvent event) {
                        final int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_OUTSIDE:
                                setNotFocusable(true);
                                break;
                            case MotionEvent.ACTION_HOVER_ENTER:
                                setNotFocusable(false);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                });
        // update the position of floating window
        layoutParams.alpha = alpha;
        layoutParams.x = getPosX();
        layoutParams.y = getPosY();
        // From API 26, overlay windows must use TYPE_APPLICATION_OVERLAY, and older versions use
        // TYPE_PHONE.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.windowAnimations = 0;
        layoutParams.width = getViewWidth();
        layoutParams.height = getViewHeight();
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Gravity LEFT|TOP makes x and y offsets from the screen's top-left corner, which is how
        // posX and posY are measured.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Flags are reset on every call, dropping earlier toggles. NOT_TOUCH_MODAL lets touches
        // outside the window reach windows behind it, and the window starts unfocusable.
        layoutParams.flags = FLAG_LAYOUT_INSET_DECOR | FLAG_LAYOUT_NO_LIMITS | FLAG_LAYOUT_IN_SCREEN
                | FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE;
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The view is added on the first call and only updated on later calls, since setViewSize
        // can run more than once.
        if (rootView.getParent() == null) {
            windowManager.addView(rootView, layoutParams);
        } else {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    private void attachRootListeners() {
        attachTouchListeners(rootView);
    }

    private void matchContentSize() {
        // The content fills the window. applyGravity later anchors it inside when the window is
        // partly off screen.
        final ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        contentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        contentView.setLayoutParams(contentParams);
    }

    /**
     * Applies the current alpha, position and size to the window and the gravity of the content
     * inside it, on the main thread.
     */
    private void updateViewPosition() {
        clampAlpha();
        final int width = getViewWidth();
        final int height = getViewHeight();


        // Calculate the gravity of the content inside the window
        int newWidthGravity;
        // When posX is below minX, so the window hangs off the left edge, the content anchors to
        // the window's right side; otherwise it anchors to the left side.
        if ((width < viewSize.x && isLeftGravity()) || posX < minX) {
            newWidthGravity = Gravity.RIGHT;
        } else {
            newWidthGravity = Gravity.LEFT;
        }

        if (isLeftGravity() && posX >= minX) {
            newWidthGravity = Gravity.LEFT;
        }

        int newHeightGravity;
        // The same rule vertically, with minY at the status bar height. When posY is above it, the
        // content anchors to the bottom of the window.
        if ((height < viewSize.y && isTopGravity()) || posY < minY) {
            newHeightGravity = Gravity.BOTTOM;
        } else {
            newHeightGravity = Gravity.TOP;
        }

        if (isTopGravity() && posY >= minY) {
            newHeightGravity = Gravity.TOP;
        }

        final int gravityValue = newWidthGravity | newHeightGravity;

        // Window updates must run on the main thread, so other threads post the same work. Width
        // and height are captured now, while position and alpha are read when the runnable runs.
        if (!ThreadHelper.MainThreadHolder.isMainThread()) {
            runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  // Stops when the content is gone, since applyGravity has already
                                  // torn down the presenter.
                                  if (!applyGravity(gravityValue)) {
                                      return;
                                  }

                                  layoutParams.alpha = alpha;
                                  layoutParams.x = getPosX();
                                  layoutParams.y = getPosY();
                                  layoutParams.width = width;
                                  layoutParams.height = height;

                                  windowManager.updateViewLayout(rootView, layoutParams);
                              }
                          }
            );
        } else {
            if (!applyGravity(gravityValue)) {
                return;
            }

            layoutParams.alpha = alpha;
            layoutParams.x = getPosX();
            layoutParams.y = getPosY();
            layoutParams.width = width;
            layoutParams.height = height;

            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    private boolean applyGravity(final int gravityValue) {
        // A missing content view means the presenter was destroyed or never attached. destroy() is
        // called again and the caller skips the window update.
        if (contentView == null) {
            destroy();
            return false;
        }

        final ViewGroup.LayoutParams contentViewLayoutParams = contentView.getLayoutParams();

        // Only FrameLayout and CoordinatorLayout params carry a gravity. For other params the
        // gravity is left as it was, but setLayoutParams still requests a new layout.
        if (contentViewLayoutParams instanceof FrameLayout.LayoutParams) {
            final android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) contentViewLayoutParams;
            params.gravity = gravityValue;
        } else if (contentViewLayoutParams instanceof CoordinatorLayout.LayoutParams) {
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) contentViewLayoutParams;
            params.gravity = gravityValue;
        }

        contentView.setLayoutParams(contentViewLayoutParams);
        return true;
    }

    /**
     * Has two roles. During a free drag it only updates the flag, clamping and saving the position
     * when the drag ends. Otherwise true starts a press, and false resolves it to shown or hidden.
     * A repeated true while already pressed does nothing.
     */
    private void setDragging(final boolean dragging) {
        if (this.dragging) {
            this.dragging = dragging;
            if (!dragging) {
                // With a 1080 px screen and a 300 px view, maxX is 780, so a drag released at 900
                // rests at 780.
                posX = Math.max(minX, posX);
                posX = Math.min(maxX, posX);

                posY = Math.max(minY, posY);
                posY = Math.min(maxY, posY);

                savedX = posX;
                savedY = posY;
            }
            return;
        }
        if (isDestroyed()) {
            return;
        }
        // The field stays false in press mode. Only the long click sets it true.
        this.dragging = false;
        if (!pressed && dragging) {
            contentView.setVisibility(View.VISIBLE);
            pressed = true;
        } else {
            if (pressed && !dragging) {
                pressed = false;
                clampAlpha();
                // A hidden view shows once at least 30 percent visible, and a shown view hides
                // once it has faded to 70 percent or less. In between, the previous state is kept,
                // and it is still re-applied through onShown or hide().
                if (!shown && alpha >= 0.3f) {
                    shown = true;
                } else {
                    if (shown && (1 - 0.3f) >= alpha) {
                        shown = false;
                    }
                }
                if (shown) {
                    onShown();
                } else {
                    hide();
                }
            }
        }
    }

    /**
     * Because the whole view is slid out from the screen, we need to hide it by ensuring the exposed
     * area is the specified width.
     */
    private void computeHiddenPosition() {
        final int hideAreaWidth = settings != null ? settings.getHideAreaWidth() : 0;
        // The clamp upper bound is the screen size, not maxX, so the view may rest partly off
        // screen.
        posX = Math.max(posX, minX);
        posX = Math.min(posX, screenSize.x);
        posY = Math.max(posY, minY);
        posY = Math.min(posY, screenSize.y);
        // A shown view returns to its saved position. A hidden one leaves hideAreaWidth pixels on
        // screen. With a 300 px view and a hide area of 40, that is -260 for left and 1040 for
        // right on a 1080 screen.
        if (shown) {
            posX = savedX;
            posY = savedY;
        } else {
            if (isLeftGravity()) {
                posX = (hideAreaWidth - viewSize.x);
            } else {
                if (isRightGravity()) {
                    posX = (screenSize.x - hideAreaWidth);
                } else {
                    if (isTopGravity()) {
                        posY = (minY + hideAreaWidth - viewSize.y);
                    } else {
                        if (isBottomGravity()) {
                            posY = (screenSize.y - hideAreaWidth);
                        } else {
                            throw new IllegalStateException("wrong move mode");
                        }
                    }
                }
            }
        }
    }

    private void clampAlpha() {
        // WindowManager alpha must stay within 0 to 1, and the swipe thresholds in setDragging
        // assume that range.
        alpha = Math.max(0, alpha);
        alpha = Math.min(1, alpha);
    }

    private void onShown() {
        try {
            // shown must be set before computeHiddenPosition, which then returns the saved
            // position instead of an edge one. The listener in finally is told even if a step
            // throws.
            shown = true;
            alpha = 1;
            contentView.setVisibility(View.VISIBLE);
            setTouchModal(false);
            computeHiddenPosition();
            updateViewPosition();
        } finally {
            stateListener.onShown();
        }
    }

    private void setTouchModal(final boolean touchModal) {
        // True allows the window past the screen bounds, which animations and swipes need. False
        // restores the inset-decor layout and always asks for focus. The window is updated only
        // when the flag changes.
        if (touchModal && (this.layoutParams.flags & FLAG_LAYOUT_NO_LIMITS) != FLAG_LAYOUT_NO_LIMITS) {
            this.layoutParams.flags |= FLAG_LAYOUT_NO_LIMITS;
            this.layoutParams.flags &= (~FLAG_LAYOUT_INSET_DECOR);
            windowManager.updateViewLayout(rootView, layoutParams);
        } else {
            if (!touchModal) {
                if ((this.layoutParams.flags & FLAG_LAYOUT_NO_LIMITS) == FLAG_LAYOUT_NO_LIMITS) {
                    this.layoutParams.flags &= (~FLAG_LAYOUT_NO_LIMITS);
                    this.layoutParams.flags |= FLAG_LAYOUT_INSET_DECOR;
                    windowManager.updateViewLayout(rootView, layoutParams);
                }
                rootView.requestFocus();
            }
        }
    }

    private boolean isActivityMode() {
        // Without a config this is always false, so the overlay path is used.
        return settings != null && settings.isHideOnScroll();
    }

    private void chooseGravity() {
        // Keeps the current gravity if an enabled direction matches it. Otherwise it takes the
        // first enabled direction in enum order, and falls back to bottom if none is enabled.
        // Without a config the default filter is used.
        boolean currentGravityAllowed = false;
        final int filterFlags = settings != null ? settings.getFilterFlags() : SwipeDirection.defaultFilter();
        for (final SwipeDirection direction : SwipeDirection.values()) {
            if (direction.getGravity() == gravity && direction.isEnabled(filterFlags)) {
                currentGravityAllowed = true;
                break;
            }
        }

        if (!currentGravityAllowed) {
            log.debug("current swipe direction is disabled so try to define new one: current={}", gravity);
            for (final SwipeDirection direction : SwipeDirection.values()) {
                if (direction.isEnabled(filterFlags)) {
                    gravity = direction.getGravity();
                    return;
                }
            }
            log.info("use default gravity prior to unknown direction");
            gravity = SwipeDirection.BOTTOM.getGravity();
        }
    }


}
