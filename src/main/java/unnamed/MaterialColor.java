/*
 * Twenty-color palette as an enum; each constant carries a name and four hex strings for its
 * primary, dark, light and accent colors. Each color getter parses its hex string with
 * Color.parseColor on first use and caches the result. The constructor registers each constant in
 * a name map that fromName searches, and a static block builds the ordered list that getColors
 * returns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum MaterialColor implements ColorInfo {
    RED("RED", "#F44336", "#D32F2F", "#FFCDD2", "#FF5252"),
    PINK("PINK", "#E91E63", "#C2185B", "#F8BBD0", "#FF4081"),
    PURPLE("PURPLE", "#9C27B0", "#7B1FA2", "#E1BEE7", "#E040FB"),
    DEEP_PURPLE("DEEP_PURPLE", "#673AB7", "#512DA8", "#D1C4E9", "#7C4DFF"),
    INDIGO("INDIGO", "#3F51B5", "#303F9F", "#C5CAE9", "#536DFE"),
    BLUE("BLUE", "#2196F3", "#1976D2", "#BBDEFB", "#448AFF"),
    LIGHT_BLUE("LIGHT_BLUE", "#03A9F4", "#0288D1", "#B3E5FC", "#03A9F4"),
    CYAN("CYAN", "#00BCD4", "#0097A7", "#B2EBF2", "#00BCD4"),
    TEAL("TEAL", "#009688", "#00796B", "#B2DFDB", "#009688"),
    GREEN("GREEN", "#4CAF50", "#388E3C", "#C8E6C9", "#4CAF50"),
    LIGHT_GREEN("LIGHT_GREEN", "#8BC34A", "#689F38", "#DCEDC8", "#8BC34A"),
    LIME("LIME", "#CDDC39", "#AFB42B", "#F0F4C3", "#CDDC39"),
    YELLOW("YELLOW", "#FFEB3B", "#FBC02D", "#FFF9C4", "#FFEB3B"),
    AMBER("AMBER", "#FFC107", "#FFA000", "#FFECB3", "#FFC107"),
    ORANGE("ORANGE", "#FF9800", "#F57C00", "#FFE0B2", "#FF9800"),
    DEEP_ORANGE("DEEP_ORANGE", "#FF5722", "#E64A19", "#FFCCBC", "#FF5722"),
    BROWN("BROWN", "#795548", "#5D4037", "#D7CCC8", "#795548"),
    GREY("GREY", "#9E9E9E", "#616161", "#F5F5F5", "#9E9E9E"),
    BLUE_GREY("BLUE_GREY", "#607D8B", "#455A64", "#CFD8DC", "#607D8B"),
    BLACK("BLACK", "#212121", "#000000", "#757575", "#424242"),
    ;

    /**
     * Left without an initializer because enum constants are built before the other static
     * initializers run; register creates the map lazily, and a field initializer would replace the
     * filled map.
     */
    private static Map<String, ColorInfo> colorsByName;

    /**
     * This initializer runs after all constants exist, so the static block below can add them.
     */
    private static final List<ColorInfo> colors = new ArrayList<>();

    static {
        colors.add(RED);
        colors.add(PINK);
        colors.add(PURPLE);
        colors.add(DEEP_PURPLE);
        colors.add(INDIGO);
        colors.add(BLUE);
        colors.add(LIGHT_BLUE);
        colors.add(CYAN);
        colors.add(TEAL);
        colors.add(GREEN);
        colors.add(LIGHT_GREEN);
        colors.add(LIME);
        colors.add(YELLOW);
        colors.add(AMBER);
        colors.add(ORANGE);
        colors.add(DEEP_ORANGE);
        colors.add(BROWN);
        colors.add(GREY);
        colors.add(BLUE_GREY);
        colors.add(BLACK);
    }

    /**
     * The palette in declaration order.
     */
    public static List<ColorInfo> getColors() {
        // Returns the shared mutable list itself, so a change made by one caller is seen by every
        // later caller.
        return colors;
    }

    public static ColorInfo fromName(String id, Context context) {
        // Lookup uses the exact constructor name, so "DEEP_PURPLE" matches while "deep_purple" or
        // null returns null.
        ColorInfo color = colorsByName.get(id);
        if (color != null) {
            return color;
        } else if (context != null) {
            AbstractEventTracker.getInstance(context).trackEvent(
                    "Color not found", "color_id", id);
        }
        return null;
    }

    private final String name;

    private final String primaryHex, darkHex, lightHex, accentHex;

    /**
     * -1 marks a color not yet parsed. It is also opaque white, 0xFFFFFFFF, which no constant
     * uses, so a parsed color is never mistaken for the marker.
     */
    private int color = -1;

    private int darkColor = -1;

    private int lightColor = -1;

    private int colorAccent = -1;

    /**
     * Nothing in this enum assigns hidden or count, so isHidden returns false and getCount returns
     * 0 for every constant.
     */
    private boolean hidden;

    private int count;

    MaterialColor(String name, String primary, String dark, String light, String accent) {
        this.name = name;
        this.primaryHex = primary;

        this.darkHex = dark;
        this.lightHex = light;
        this.accentHex = accent;
        // Runs during the enum's static initialization, once per constant, in declaration order.
        register();
    }

    @Override
    public int getColor() {
        // For example, RED parses "#F44336" to 0xFFF44336 on the first call, and later calls
        // return the cached field.
        return color == -1 ? (color = Color.parseColor(primaryHex)) : color;
    }

    @Override
    public int getAccentColor() {
        return colorAccent == -1 ? (colorAccent = Color.parseColor(accentHex)) : colorAccent;
    }

    @Override
    public int getDarkColor() {
        return darkColor == -1 ? (darkColor = Color.parseColor(darkHex)) : darkColor;
    }

    @Override
    public int getLightColor() {
        return lightColor == -1 ? (lightColor = Color.parseColor(lightHex))
                : lightColor;
    }

    private void register() {
        if (colorsByName == null)
            colorsByName = new HashMap<>();
        colorsByName.put(name, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int getCount() {
        return count;
    }
}
