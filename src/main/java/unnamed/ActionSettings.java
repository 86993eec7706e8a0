/*
 * A contract for one tool's settings: two colors and an availability flag, read with loadSettings
 * and written back with saveSettings.
 */
package unnamed;

/**
 * Settings of one floating tool: its colors and availability, loaded from and saved to the
 * preference store as a D message.
 */
public interface ActionSettings<D> extends Component {

    void init();

    void loadSettings();

    void saveSettings();

    ColorInfo getPrimaryColor();

    void setPrimaryColor(ColorInfo primaryColor);

    ColorInfo getAccentColor();

    void setAccentColor(ColorInfo accentColor);

    boolean isAvailable();

    void setAvailable(boolean available);
}
