/*
 * Lazily created, process-wide presenter. getInstance builds one instance from the application
 * context on the first call and returns that same instance afterwards. init fills the
 * BasePresenter fields with the app's shared helpers before calling initialize, so the presenter
 * is fully set up before any caller gets it.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class ColorPalettePresenterInstance extends ColorPalettePresenter {
    /**
     * getInstance checks and assigns this field without locking.
     */
    private static ColorPalettePresenterInstance instance;
    private Context appContext;
    
    private ColorPalettePresenterInstance(Context context) {
        this.appContext = context;
    }
    
    public static ColorPalettePresenterInstance getInstance(Context context) {
        if (instance == null) {
            // Construction runs with no OnViewChangedNotifier in effect; the previous scope is restored
            // afterwards.
            OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
            // The application context is stored instead of the caller's, so the instance holds no
            // Activity; later calls ignore their context argument.
            instance = new ColorPalettePresenterInstance(context.getApplicationContext());
            instance.init();
            OnViewChangedNotifier.replaceNotifier(previousScope);
        }
        
        return instance;
    }
    
    private void init() {
        // Every helper is fetched with the application context; initialize runs last, after all
        // fields are set.
        super.uiHelper = AppUiHelper.getInstance(this.appContext);
        super.dispatcher = AppDispatcher.getInstance(this.appContext);
        super.preferences = AppPrefsStore.getInstance(this.appContext);
        super.themeDelegate = AppThemeDelegate.getDelegate(this.appContext);
        super.tracker = AppEventTracker.getInstance(this.appContext);
        super.taskManager = SingletonAppUiHelper.obtainInstance(this.appContext);
        super.appContext = this.appContext;
        this.initialize();
    }
}
