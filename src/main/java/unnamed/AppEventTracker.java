/*
 * Lazily creates one application-wide event tracker. The instance is built with the application
 * context while OnViewChangedNotifier is swapped to null, and the previous notifier is restored
 * afterwards. initServices fills the inherited service fields from the other app singletons and
 * then calls initialize.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class AppEventTracker extends AbstractEventTracker {
  private static AppEventTracker instance;
  private Context context;

  public static AppEventTracker getInstance(Context context) {
    if (instance == null) {
      // The notifier in use is saved here so it can be put back once the instance is built.
      OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(null);
      instance = new AppEventTracker(context.getApplicationContext());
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
     // instance is already assigned at this point, so this call returns the tracker itself and
     // does not recurse.
     tracker = AppEventTracker.getInstance(this.context);
     taskManager = SingletonAppUiHelper.obtainInstance(this.context);
     appContext = this.context;
    initialize();
  }

  private AppEventTracker(Context context) {
    this.context = context;
  }
}
