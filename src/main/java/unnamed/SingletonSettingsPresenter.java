/*
 * Keeps one process-wide SettingsPresenter built on the application context and wires its
 * collaborators from their own shared instances before initialising it.
 */
package unnamed;

import org.androidannotations.api.view.OnViewChangedNotifier;
import android.content.Context;

public final class SingletonSettingsPresenter extends SettingsPresenter {

	private static SingletonSettingsPresenter instance;

	private Context context;

	private SingletonSettingsPresenter(Context appContext) {
		this.context = appContext;
	}

	/**
	 * Creates the instance on the first call. Later calls return it and ignore the passed context.
	 * The view-change notifier is replaced with null while the instance is built, and the previous
	 * notifier is restored afterwards.
	 */
	public static SingletonSettingsPresenter getInstance(Context context) {
		if (instance == null) {
			OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
			instance = new SingletonSettingsPresenter(context.getApplicationContext());
			instance.initDependencies();
			OnViewChangedNotifier.replaceNotifier(scope);
		}

		return instance;
	}

	/**
	 * Every collaborator is assigned before initialize runs, so initialize sees them all set. The
	 * backup component is also given to the clip main presenter as its migrate click listener.
	 */
	private void initDependencies() {
		uiHelper = AppUiHelper.getInstance(this.context);
		dispatcher = AppDispatcher.getInstance(this.context);
		preferences = AppPrefsStore.getInstance(this.context);
		themeDelegate = AppThemeDelegate.getDelegate(this.context);
		tracker = AppEventTracker.getInstance(this.context);
		taskManager = SingletonAppUiHelper.obtainInstance(this.context);
		adapterFactory = AppItemBinder.getInstance(this.context);
		backupComponent = BackupComponentInstance.getInstance(this.context);
		ClipMainPresenterSingleton.getInstance(this.context).setMigrateClickListener(backupComponent);
		iconTinter = ColorPalettePresenterInstance.getInstance(this.context);
		floatingActionManager = SingletonFloatingActionManager.getInstance(this.context);
		toolbarHelper = FloatingPresenterFactory.createPresenter(this.context);
		appContext = this.context;
		initialize();
	}
}
