/*
 * createView builds a settings view for a host, and bindView fills in a given settings view.
 */
package unnamed;

/**
 * What the floating action manager calls to show the settings screen.
 */
public interface SettingsActions {

    SettingsView createView(ViewHost viewHost);

    void bindView(SettingsView view);
}
