package unnamed;

import java.util.List;

/**
 * A tool shown in the floating panel. The panel builds its view once, attaches it when the tool
 * becomes current and tells it when the panel is shown again.
 */
public interface FloatingAction {

    /**
     * Stable key of the tool; the last used tool is saved under it.
     */
    String getName();

    String getTitle();

    int getIcon();

    ColorInfo getColorInfo();

    void setColor(ColorInfo color);

    void setIconColor(ColorInfo color);

    boolean isAvailable();

    Class<? extends ActionSettings> getSettingsClass();

    List<Item> getSettingsItems(ViewHost host);

    FabView createView(FloatingView container);

    void attachTo(FabView view, FloatingView container);

    void notifyChanged();

    void show(int iconId, String title, String message, boolean closeOnClick, UiHelper2.ResultCallback callback);
}
