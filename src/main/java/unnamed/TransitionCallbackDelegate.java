/*
 * Decorator for a TransitionCallback. wrapTarget lets the inner callback build its view and then
 * wraps it, and every other lifecycle call unwraps the view before passing it on, so the inner
 * callback works with the view it built. getId passes through unchanged.
 */
package unnamed;

import android.animation.AnimatorSet;

abstract class TransitionCallbackDelegate implements TransitionCallback {

    private final TransitionCallback delegate;

    public TransitionCallbackDelegate(TransitionCallback callback) {
        this.delegate = callback;
    }

    @Override
    public String getId() {
        return delegate.getId();
    }

    @Override
    public void onEnd(ViewHost view) {
        view = unwrap(view);
        delegate.onEnd(view);
    }

    @Override
    public void onStart(ViewHost view) {
        view = unwrap(view);
        delegate.onStart(view);
    }

    @Override
    public void onHide(ViewHost view) {
        view = unwrap(view);
        delegate.onHide(view);
    }

    @Override
    public ViewHost wrapTarget(ViewHost target) {
        // Order matters: the inner view is created first and then wrapped; with ModalTransition,
        // for example, the palette view ends up inside a modal frame.
        return wrap(delegate.wrapTarget(target));
    }

    @Override
    public void onShow(ViewHost view) {
        view = unwrap(view);
        delegate.onShow(view);
    }

    @Override
    public AnimatorSet createAnimator(ViewHost view) {
        view = unwrap(view);
        return delegate.createAnimator(view);
    }

    protected abstract ViewHost unwrap(ViewHost view);

    protected abstract ViewHost wrap(ViewHost target);

}
