package unnamed;

/**
 * Clipboard module settings. maxCount caps both stored clips and query results.
 */
public interface ClipboardSettings extends ConfigurableModule<ClipboardProtos.Settings> {

    void setAutoCleanup(boolean autoCleanup);

    void setRawMode(boolean rawMode);

    void setMaxCount(int maxCount);

    int getMaxCount();

    boolean isAutoCleanup();

    boolean isRawMode();

    boolean isEnabled();

}
