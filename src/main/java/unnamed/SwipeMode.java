/*
 * Swipe modes with lowercase constant names; no behavior is attached to them here.
 */
package unnamed;

public enum SwipeMode {
    all,
    left,
    right,
    none,
    auto_stop
}
