/*
 * Keeps the clipboard module's settings in memory and mirrors them to a stored protobuf Settings
 * message. loadSettings copies stored values in. saveSettings merges the current values over the
 * stored message and saves it. getSettings first saves the in-memory values when nothing is stored
 * yet. The setters change memory only, so saveSettings must follow for a change to persist.
 * initialize registers the clip and tag features and their DAO adapters before the inherited
 * initialization runs.
 */
package unnamed;

import android.content.Context;

public final class ClipboardSettingsImpl extends AbstractColoredModule<ClipboardProtos.Settings> implements ClipboardSettings {

    /**
     * Default limit on stored clips; AddClipTask stores nothing when this is zero or less.
     */
    private int maxCount = 500;
    private boolean enabled = true;
    private boolean autoCleanup = false;
    private boolean rawMode = false;

    public ClipboardSettingsImpl(final Context context) {
        super(context);
    }

    @Override
    public Class<? extends Component> getType() {
        return ClipboardSettings.class;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public void setMaxCount(final int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public boolean isAutoCleanup() {
        return autoCleanup;
    }

    @Override
    public void setAutoCleanup(final boolean autoCleanup) {
        this.autoCleanup = autoCleanup;
    }

    @Override
    public boolean isRawMode() {
        return rawMode;
    }

    @Override
    public void setRawMode(final boolean rawMode) {
        this.rawMode = rawMode;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void reset() {
        // Colors and availability are not reset; saveSettings writes their current values back.
        maxCount = 500;
        autoCleanup = false;
        rawMode = false;
        saveSettings();
    }

    @Override
    public void initialize() {
        registerFeature(ClipFeature.INSTANCE);
        registerFeature(TagFeature.INSTANCE);
        DatabaseConfig dbConfig = ServiceLocator.get(DatabaseConfig.class);
        dbConfig.registerDaoAdapter(new ClipDaoAdapter());
        dbConfig.registerDaoAdapter(new TagDaoAdapter());
        super.initialize();
    }

    @Override
    public void loadSettings() {
        ClipboardProtos.Settings cs = getSettings();
        this.maxCount = cs.getMaxCount();
        // Colors are applied only when present in the message, so absent fields keep the current
        // colors.
        if (cs.hasPrimaryColor()) {
            this.setPrimaryColor(MaterialColor.fromName(cs.getPrimaryColor(), context));
        }
        if (cs.hasAccentColor()) {
            this.setAccentColor(MaterialColor.fromName(cs.getAccentColor(), context));
        }
        this.autoCleanup = cs.getAutoCleanup();
        this.rawMode = cs.getRawMode();
        setAvailable(cs.getAvailable());
    }

    @Override
    public void saveSettings() {
        // Starting from the stored message keeps any fields this method does not set.
        ClipboardProtos.Settings.Builder builder = ClipboardProtos.Settings.newBuilder(getSettings());
        builder.setPrimaryColor(getPrimaryColor().getName());
        builder.setAccentColor(getAccentColor().getName());
        builder.setAvailable(isAvailable());
        builder.setMaxCount(getMaxCount());
        builder.setRawMode(isRawMode());
        builder.setAutoCleanup(isAutoCleanup());
        ClipboardProtos.Settings cs = builder.build();
        settings.save(cs, ClipboardProtos.Settings.class);
    }

    public ClipboardProtos.Settings getSettings() {
        ClipboardProtos.Settings cs = settings.getByType(ClipboardProtos.Settings.class);
        // On first use the message is built from the current in-memory values and saved, so later
        // reads and saveSettings have a base to start from.
        if (cs == null) {
            ClipboardProtos.Settings.Builder builder = ClipboardProtos.Settings.newBuilder();
            builder.setPrimaryColor(getPrimaryColor().getName());
            builder.setAccentColor(getAccentColor().getName());
            builder.setAvailable(isAvailable());
            builder.setMaxCount(getMaxCount());
            builder.setRawMode(isRawMode());
            builder.setAutoCleanup(isAutoCleanup());
            cs = builder.build();
            settings.save(cs, ClipboardProtos.Settings.class);
        }
        return cs;
    }

}
