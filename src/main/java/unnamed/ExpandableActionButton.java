package unnamed;

/**
 * An action button that can be folded back to its plain state.
 */
public interface ExpandableActionButton {

    void collapse();
}
