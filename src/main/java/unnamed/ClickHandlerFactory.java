/*
 * Makes a click handler that captures the context and fetches the shared floating action manager
 * on each tap.
 */
package unnamed;

import android.content.Context;

/**
 * The picker's click handler: the tapped tool is saved as the last one and switched to through
 * the picker's presenter.
 */
public final class ClickHandlerFactory {

    private ClickHandlerFactory() {
    }

    public static FloatingActionClickHandler create(final Context context) {
        return new FloatingActionClickHandler() {
            @Override
            public void handleClick(ChipsView chipsView, FloatingAction action) {
                final FloatingActionManager manager = SingletonFloatingActionManager.getInstance(context);
                // The tool is saved before binding, so it is recorded as the last one even if
                // binding throws.
                manager.saveLastAction(action);
                manager.chipsPresenter.bind(action, null);
            }
        };
    }
}
