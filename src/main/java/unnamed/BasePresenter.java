/*
 * Base for helpers that hand UI and request work to injected collaborators. Subclasses assign the
 * fields, normally inside a singleton's init, and then call initialize to run the setUp hook.
 * dispatch, view lookup, messages, strings and resources go to the dispatcher and uiHelper fields.
 * Thread switching goes through ThreadHelper.MainThreadHolder, which the static block initializes
 * when the class loads.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public abstract class BasePresenter implements Dispatcher {

    static {
        // Runs once when the class loads, so the main-thread holder is ready before any subclass
        // instance posts work.
        ThreadHelper.MainThreadHolder.init();
    }

    protected UiHelper uiHelper;
    protected Dispatcher dispatcher;
    public PreferenceStore preferences;
    public ThemeTintListener themeDelegate;
    public EventTracker tracker;
    public Context appContext;
    public UiHelper2 taskManager;

    protected final void initialize() {
        setUp();
    }

    @Override
    public <I, O> void dispatch(ViewHost source, I data, TaskCallback<I, O> callback) {
        // The dispatcher field is dereferenced directly, so it must be assigned before the first
        // dispatch.
        dispatcher.dispatch(source, data, callback);
    }

    public <T> T findView(Class<T> clazz, View host) {
        return uiHelper.findView(clazz, host);
    }

    // region Base methods
    public final <O> O getTag(ViewHost host, int key) {
        if (host == null) {
            return null;
        }
        // The cast is unchecked: a stored tag of another type fails only where the caller uses it
        // as O.
        return (O) host.getView().getTag(key);
    }

    protected final <O> void setTag(ViewHost host, int key, O value) {
        // Unlike getTag, a null host is not tolerated here.
        host.getView().setTag(key, value);
    }

    protected void showMessage(String message, Object... params) {
        uiHelper.showMessage(message, params);
    }

    public void showMessageRes(int messageId, Object... params) {
        uiHelper.showMessageRes(messageId, params);
    }

    public String getString(int resId, Object... args) {
        return uiHelper.getString(resId, args);
    }

    public Resources getResources() {
        return uiHelper.getResources();
    }

    public final void runOnUiThread(Runnable r) {
        ThreadHelper.MainThreadHolder.runOnUiThread(r);
    }

    protected void runInBackground(Runnable r) {
        ThreadHelper.MainThreadHolder.runInBackground(r);
    }

    protected void setUp() {
        // do nothing by default
    }
    // endregion
}
