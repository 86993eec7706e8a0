/*
 * Shared UI helper that shows tinted snackbars, with or without an action button, shows validation
 * errors, runs translation and scale animations, toggles the soft keyboard and keeps one progress
 * dialog. Callers get it through obtain, which always hands back the single SingletonAppUiHelper.
 * That subclass assigns inputMethodManager and the inherited themeDelegate before any method here
 * runs. The progress dialog is held weakly, so showProgress and hideProgress share it only while
 * it is still reachable.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppUiHelper2 extends BasePresenter implements UiHelper2 {
    private static final Logger LOG = LoggerFactory.getLogger(AppUiHelper2.class);

    /**
     * Assigned in SingletonAppUiHelper.initDependencies; toggleKeyboard dereferences it, so any
     * other way of building this class must set it first.
     */
    InputMethodManager inputMethodManager;

    /**
     * Starts empty, so get() returns null and the first showProgress builds a dialog. The weak
     * reference lets the dialog, and the context it was built with, be garbage-collected once
     * nothing else refers to them.
     */
    private WeakReference<ProgressDialog> progressDialog = new WeakReference<>(null);

    /**
     * Whatever context is passed, the result is the same process-wide instance built from the
     * application context.
     */
    public static UiHelper2 obtain(final Context context) {
        return SingletonAppUiHelper.obtainInstance(context);
    }


    @Override
    public void showSnackbarMessage(final View parent, final CharSequence message) {
        final Snackbar snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG);
        themeDelegate.tintSnackbar(snackbar);
        LOG.debug("show snackbar: {} -> {}", parent, message);
        snackbar.show();
    }

    @Override
    public void showSnackbarResource(final View parent, final int messageRes) {
        showSnackbarMessage(parent, getString(messageRes));
    }

    @Override
    public void showErrors(final ViewHost viewHost, List<ValidationError> validationErrors) {
        final String message;
        // Exactly one error shows its own message. A null list gives "null", and an empty list or
        // several errors give the list's own string form.
        if (validationErrors != null && validationErrors.size() == 1) {
            message = validationErrors.get(0).getMessage();
        } else {
            message = String.valueOf(validationErrors);
        }

        // Without a host there is no view to anchor a snackbar to, so the inherited showMessage is
        // used instead.
        if (viewHost != null) {
            showSnackbarMessage(viewHost.getView(), message);
        } else {
            showMessage(message);
        }
    }

    public void showSnackbarWithAction(final View parent, final CharSequence message,
            final CharSequence actionMessage, final SnackbarAction action) {

        LOG.debug("showSnackbar: {} -> {} -> {} -> {}", parent, message, actionMessage, action);

        final Snackbar snackbar = Snackbar.make(parent, message, action.getDuration());
        themeDelegate.tintSnackbar(snackbar);

        final View snackbarView = snackbar.getView();
        // Marks the snackbar as live. The click handler clears the mark, which lets the detach
        // listener tell a dismissal by the action button apart from any other.
        ViewUtils.setTag(snackbarView, R.id.state_active, Boolean.TRUE);

        snackbarView.addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(final View v) {
                        LOG.debug("onViewAttachedToWindow: {}", v);
                    }

                    @Override
                    public void onViewDetachedFromWindow(final View v) {
                        LOG.debug("onViewDetachedFromWindow: {}", v);
                        // onDetached runs only if the button was not pressed first, so a clicked
                        // snackbar reports onClick alone.
                        if ((Boolean) ViewUtils.getTag(snackbarView,
                                R.id.state_active)) {
                            action.onDetached(v);
                        }
                    }
        });

        snackbar.setAction(actionMessage, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The tag is cleared before onClick so the detach that follows the click does not
                // also fire onDetached; finally runs the action even if clearing the tag throws.
                try {
                    ViewUtils.setTag(snackbarView, R.id.state_active, Boolean.FALSE);
                } finally {
                    action.onClick(v);
                }
            }
        });

        LOG.debug("show snackbar: {} -> {}", parent, snackbar);
        snackbar.show();
    }

    @Override
    public void showSnackbarResourceWithAction(final View parent, final int messageRes,
            final int actionResult, final SnackbarAction action) {

        final String text = getString(actionResult);
        showSnackbarWithAction(parent, getString(messageRes), text, action);
    }

    @Override
    public void animateTranslationY(final View anchor, final float start, final float end, final Animator.AnimatorListener listener) {

        LOG.debug("translateY: {} -> {}", start, end);

        // The animator is started here and not returned, so only the listener, when given, gets a
        // handle to it.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float ty = (Float) animation.getAnimatedValue();
                anchor.setTranslationY(ty);
            }
        });
        valueAnimator.setInterpolator(
                new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(
                ScreenUtils.getShortDuration());

        if (listener != null) {
            valueAnimator.addListener(listener);
        }

        valueAnimator.start();

    }

    @Override
    public void toggleKeyboard(final View view, final boolean show) {
        if (show) {
            // Focus comes first so the keyboard has a focused view to type into.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
            LOG.debug("showKeyboard for: {}", view);

            // Moves the cursor to the end of the existing text, e.g. to position 5 for "hello". A
            // ValidatedField is handled through its inner EditText, and other views keep their
            // selection.
            if (view instanceof EditText) {
                final EditText editText = (EditText) view;
                final int length = editText.getText().length();
                editText.setSelection(length);

            } else if (view instanceof ValidatedField) {
                final ValidatedField editText = (ValidatedField) view;
                final int length = editText.getText().length();
                editText.getEditText().setSelection(length);
            }
        } else {
            // Hides only while the input method is active. The application window token lets any
            // view of the window close it.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }

    }


    @Override
    public void showProgress(final Context context) {
        // Reuses the last dialog if it is still reachable; if showing it throws, the error is
        // logged and a new dialog is built below.
        final ProgressDialog dialog = progressDialog.get();

        if (dialog != null) {
            try {
                dialog.show();
                return;
            } catch (Exception e) {
                LOG.error("show dialog error", e);
            }
        }

        // Indeterminate and cancelable with an empty cancel listener, so back press just dismisses
        // it; the message comes from a string resource.
        final ProgressDialog pd = ProgressDialog.show(context, null, getString(R.string.core_module_main_action_processing), true, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
            }
        });

        progressDialog = new WeakReference<>(pd);
    }

    @Override
    public void hideProgress() {

        // Cancels without clearing the reference, so a later showProgress shows the same dialog
        // again while it is still reachable. Does nothing when no dialog is held.
        final ProgressDialog dialog = progressDialog.get();

        if (dialog != null) {
            try {
                dialog.cancel();
            } catch (Exception e) {
                LOG.error("cancel dialog error", e);
            }
        }
    }

    @Override
    public Animator animateShow(final View anchor) {
        // Returns an unstarted animator that the caller must start. The start callback sets scale
        // 0 and shows the view, so it grows from nothing instead of appearing at full size.
        return createScaleAnimator(anchor, 0, 1, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                anchor.setScaleX(0);
                anchor.setScaleY(0);
                ViewUtils.show(anchor);
            }
        });
    }

    @Override
    public Animator animateHide(final View anchor) {
        if (anchor == null) {
            return null;
        }
        return createScaleAnimator(anchor, 1, 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                anchor.setScaleX(1);
                anchor.setScaleY(1);
                ViewUtils.show(anchor);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                ViewUtils.hide(anchor);
            }
        });
    }

    /**
     * Animates scale X and Y together from start to end with a decelerating curve and the short
     * duration. A null anchor gives null, which animateShow hands back to its caller as is.
     */
    private Animator createScaleAnimator(final View anchor, final float start, final float end, final Animator.AnimatorListener listener) {
        if (anchor == null) {
            return null;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float scaleXY = (Float) animation.getAnimatedValue();
                anchor.setScaleX(scaleXY);
                anchor.setScaleY(scaleXY);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(ScreenUtils.getShortDuration());
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }
}
