package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;

import java.util.Collections;

/**
 * Registers the app's components before any screen or service reads them: the config first (the
 * preference store finds serializers through it), the database config, the serializers, the
 * settings the tools load, and the list of tools, whose building registers the clip commands.
 */
public class FloatingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UiHelper.setApplicationContext(this);

        final AppConfig config = new AppConfig();
        config.setBundleId(getString(R.string.app_name));
        config.setPackageName(getPackageName());
        config.setToken(getVersionName());
        config.setAppVersion(getVersionName());
        config.setHost(getString(R.string.floatingtools_developer_id));
        ServiceLocator.register(config);
        ServiceLocator.register(new DatabaseModule());

        ThreadHelper.SerializerRegistry.register(FloatingActionSettingsSerializer.INSTANCE);
        ThreadHelper.SerializerRegistry.register(ClipboardSettingsSerializer.INSTANCE);
        ThreadHelper.SerializerRegistry.register(SortModeDataSerializer.INSTANCE);
        ThreadHelper.SerializerRegistry.register(ClipSerializer.INSTANCE);
        ServiceLocator.register(new DefaultProcessorRegistry());

        // Before the floating settings, whose loading may switch dry run on.
        ServiceLocator.register(new StatisticsSettingsImpl());
        ServiceLocator.register(new FloatingActionConfigImpl(this));
        ServiceLocator.register(new AppTaskStateChecker());

        final HelpModule help = new HelpModule();
        help.setSupportEmail(getString(R.string.floatingtools_support_email));
        help.setSiteUrl(getString(R.string.floatingtools_site_url));
        help.setTranslateUrl(getString(R.string.floatingtools_translate_url));
        ServiceLocator.register(help);
        final SocialLinkSettingsImpl socialLinks = new SocialLinkSettingsImpl();
        socialLinks.setFacebookId(getString(R.string.floatingtools_facebook_url));
        socialLinks.setTwitterId(getString(R.string.floatingtools_twitter_url));
        ServiceLocator.register(socialLinks);

        // After the database config, to which it adds the clip tables.
        ServiceLocator.register(new ClipboardSettingsImpl(this));

        final FloatingAction clipboard = ClipMainPresenterSingleton.getInstance(this);
        final FloatingActionConfig floatingConfig = ServiceLocator.get(FloatingActionConfig.class);
        floatingConfig.setItems(Collections.singletonList(clipboard));
        // A single tool is shown directly, and its own rows stand in the settings.
        floatingConfig.setVisible(true);
        final ActionSettings settings = ServiceLocator.get(clipboard.getSettingsClass());
        AppThemeDelegate.getDelegate(this).changeTheme(settings.getPrimaryColor(), settings.getAccentColor());
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
