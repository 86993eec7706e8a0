package unnamed;

/**
 * Clipboard module settings. maxCount caps both stored clips and query results.
 */
public interface ClipboardSettings extends ActionSettings<ClipboardProtos.Settings> {

    void setAutoCleanup(boolean autoCleanup);

    void setRawMode(boolean rawMode);

    void setMaxCount(int maxCount);

    int getMaxCount();

    boolean isAutoCleanup();

    boolean isRawMode();

    boolean isEnabled();

    /**
     * Puts back the default count and switches and saves them.
     */
    void reset();

}
