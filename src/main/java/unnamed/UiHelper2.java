/*
 * Contract for the shared UI helper: snackbars, error display, small view animations, keyboard
 * toggling and a progress dialog, plus nested callback types with do-nothing defaults.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.util.List;

public interface UiHelper2 {

    void showSnackbarResource(View parent, int messageRes);
    void showSnackbarMessage(View parent, CharSequence message);
    void showSnackbarResourceWithAction(View parent, int messageRes, int actionResult, SnackbarAction action);
    void showErrors(final ViewHost viewHost, List<ValidationError> validationErrors);


    void animateTranslationY(View anchor, float start, float end, Animator.AnimatorListener listener);
    Animator animateShow(View anchor);
    Animator animateHide(View anchor);
    void toggleKeyboard(View view, boolean show);

    void showProgress(Context context);
    void hideProgress();

    /**
     * Action for a snackbar button. onClick handles a press, onDetached handles the snackbar
     * leaving its window without a press, and getDuration gives the Snackbar duration constant.
     */
    public interface SnackbarAction extends View.OnClickListener {
        void onDetached(View view);
        int getDuration();
    }

    /**
     * No-op action that keeps the snackbar up for LENGTH_LONG.
     */
    public static class EmptySnackbarAction implements SnackbarAction {
        @Override
        public void onDetached(final View view) {
        }
        @Override
        public int getDuration() {
            return Snackbar.LENGTH_LONG;
        }
        @Override
        public void onClick(final View v) {
        }

    }

    public interface ResultCallback {
        void onCleared(final ViewHost viewHost);
        void onChanged(final ViewHost viewHost);
    }

    /**
     * Do-nothing ResultCallback to extend when only one callback matters.
     */
    class EmptyResultCallbacks implements ResultCallback {
        @Override
        public void onCleared(final ViewHost viewHost) {
        }
        @Override
        public void onChanged(final ViewHost viewHost) {
        }
    }
}
