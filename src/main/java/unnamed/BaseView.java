package unnamed;

/**
 * Marker of a screen's view in the app's view-presenter pairs.
 */
public interface BaseView {
}
