/*
 * Lazily creates one application-wide SortModeController. It is built with the application context
 * while OnViewChangedNotifier is set to null, and the old notifier is restored afterwards.
 * initServices fills the inherited service fields from the other app singletons and then calls
 * initialize.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppSortModeController extends SortModeController {
  private static AppSortModeController instance;
  private Context context;

  public static AppSortModeController getInstance(Context context) {
    if (instance == null) {
      OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
      // The singleton keeps the application context, not the caller's context.
      instance = new AppSortModeController(context.getApplicationContext());
      instance.initServices();
      OnViewChangedNotifier.replaceNotifier(scope);
    }
    return instance;
  }

  private void initServices() {
     uiHelper = AppUiHelper.getInstance(this.context);
     dispatcher = AppDispatcher.getInstance(this.context);
     preferences = AppPrefsStore.getInstance(this.context);
     themeDelegate = AppThemeDelegate.getInstance(this.context);
     // This creates the event tracker singleton if it does not exist yet.
     tracker = AppEventTracker.getInstance(this.context);
     taskManager = SingletonAppUiHelper.obtainInstance(this.context);
     appContext = this.context;
    initialize();
  }

  private AppSortModeController(Context context) {
    this.context = context;
  }
}
