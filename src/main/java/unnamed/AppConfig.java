/*
 * Holds application settings in mutable fields that setters fill and the ConfigSpec getters read
 * back. Serializers are not stored here: both lookup methods forward to
 * ThreadHelper.SerializerRegistry, one by name and one by class. The date and time patterns start
 * with fixed defaults and have no setters. debugMode has no setter in this class either, so it
 * keeps its default of false.
 */
package unnamed;

public final class AppConfig extends BaseRegistry implements ConfigSpec {

    private String host;
    private String bundleId;
    private String packageName;
    private String token;
    private boolean debugMode;
    private String appVersion;
    /**
     * Day-first pattern with a two-digit year and a 24-hour clock; dateFormat and timeFormat below
     * are its two halves.
     */
    private String dateTimeFormat = "dd.MM.yy HH:mm";
    private String dateFormat = "dd.MM.yy";
    private String timeFormat = "HH:mm";

    public void setHost(String host) {
        this.host = host;
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    @Override
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public <V> Serializer<V> serializerByName(String key) {
        // The lookup goes to the shared static registry, so every AppConfig instance sees the same
        // serializers.
        return ThreadHelper.SerializerRegistry.getByName(key);
    }

    @Override
    public <V> Serializer<V> serializerFor(Class<V> clazz) {
        return ThreadHelper.SerializerRegistry.getByType(clazz);
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public Class<? extends Component> getType() {
        // Reports the ConfigSpec interface as its component type rather than AppConfig itself.
        return ConfigSpec.class;
    }

    @Override
    public String getDateFormat() {
        return dateFormat;
    }

    @Override
    public String getTimeFormat() {
        return timeFormat;
    }

    @Override
    public String getDateTimeFormat() {
        return dateTimeFormat;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }
}
