/*
 * Runs a request for a view host off the main thread and reports the outcome through its callback.
 * dispatch may show progress, then queues executeRequest in the background. That method hands a
 * CommandRequest to the command dispatcher, then chooses which onResult overload to call and on
 * which thread. It decides from whether the response has results and from the callback's own
 * flags. Only a weak reference to the source view travels with the work, so the callback may
 * receive null. Exceptions from onResult are logged, and progress is hidden afterwards in each of
 * the four branches.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;

import java.lang.ref.WeakReference;

public class RequestDispatcher implements Dispatcher {

    private static final Logger logger = LoggerFactory.getLogger(RequestDispatcher.class);

    UiHelper uiHelper;
    CommandDispatcher commandDispatcher;
    Context context;
    UiHelper2 taskManager;

    @Override
    public <I, O> void dispatch(final ViewHost source, final I input, final TaskCallback<I, O> callback) {
        // The weak reference is taken on the caller's thread, and the background Runnable captures
        // only it, never the source itself.
        final WeakReference<ViewHost> viewRef = new WeakReference<>(source);

        // Progress is shown on the calling thread before the work is queued, using the source's
        // context.
        showProgress(source, callback);

        ThreadHelper.MainThreadHolder.runInBackground(new Runnable() {
            @Override
            public void run() {
                executeRequest(viewRef, input, callback);
            }
        });
    }

    private <I, O> boolean hasResults(CommandResponse<O> response) {
        // The results list, not the value, picks the branch: a non-null value with an empty
        // results list still goes to the three-argument onResult.
        return !response.getResults().isEmpty();
    }

    private <I, O> void executeRequest(final WeakReference<ViewHost> viewRef, final I input,
                                       final TaskCallback<I, O> callback) {
        logger.debug("execute dispatcher request: {}", input);

        CommandRequest request = new CommandRequest<>(input, callback);
        final CommandResponse<O> response = commandDispatcher.dispatch(request);

        final O result = response.getValue();

        if (hasResults(response)) {
            // The callback decides for each result whether the four-argument onResult runs on the
            // main thread or right here on the background thread.
            if (callback.isUiDispatch(result)) {
                ThreadHelper.MainThreadHolder.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // viewRef is read on the main thread at delivery time, so a view
                            // collected in the meantime arrives as null.
                            callback.onResult(viewRef.get(), input, result, response.getResults());
                        } catch (Exception e) {
                            logger.warn("something wrong: {}", e.getMessage());
                        }
                        hideProgress(callback);
                    }
                });
            } else {
                try {
                    callback.onResult(viewRef.get(), input, result, response.getResults());
                } catch (Exception e) {
                    logger.warn("something wrong: {}", e.getMessage());
                }
                hideProgress(callback);
            }
        } else if (callback.isUiNoResults(result)) {
            ThreadHelper.MainThreadHolder.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        callback.onResult(viewRef.get(), input, result);
                    } catch (Exception e) {
                        logger.warn("something wrong: {}", e.getMessage());
                    }
                    hideProgress(callback);
                }
            });
        } else {
            try {
                callback.onResult(viewRef.get(), input, result);
            } catch (Exception e) {
                logger.warn("something wrong: {}", e.getMessage());
            }
            hideProgress(callback);
        }
    }

    private void showProgress(ViewHost source, TaskCallback callback) {
        // Progress needs a non-null source, a non-null callback and the callback's needsProgress
        // flag all together.
        if (!(source == null || callback == null) && callback.needsProgress()) {
            taskManager.showProgress(source.getContext2());
        }
    }

    private void hideProgress(TaskCallback callback) {
        if (callback != null && callback.needsProgress()) {
            // The main-thread branches hide progress at once; the background branches post the
            // hide to the main thread.
            if (ThreadHelper.MainThreadHolder.isMainThread()) {
                taskManager.hideProgress();
            } else {
                ThreadHelper.MainThreadHolder.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        taskManager.hideProgress();
                    }
                });
            }
        }
    }
}
