/*
 * Read-only description of one palette color: its color values, name, hidden flag and count.
 */
package unnamed;

public interface ColorInfo {

    int getColor();

    String getName();

    boolean isHidden();

    int getCount();

    int getAccentColor();

    int getDarkColor();

    int getLightColor();
}
