/*
 * Presenter calls for the settings screen: the view's pause, resume and destroy events, plus
 * binders for the filter row, one row per floating action, the swipe row and one row per swipe
 * direction.
 */
package unnamed;

/**
 * What the settings view and its dialog rows call on the presenter.
 */
public interface SettingsPresenterContract {

    void onViewPause(ViewHost viewHost);

    void onViewResume(ViewHost viewHost);

    void onViewDestroy(ViewHost viewHost);

    void bindFilterRow(FloatingActionView view);

    void bindAppRow(FloatingAction action, FloatingActionView view);

    void bindSwipeRow(SwipeDirectionItemView view);

    void bindSwipeDirectionRow(SwipeDirection item, SwipeDirectionItemView view);
}
