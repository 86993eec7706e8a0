package unnamed;

/**
 * Handles a tap on a tool in the picker.
 */
public interface FloatingActionClickHandler {

    void handleClick(ChipsView chipsView, FloatingAction action);
}
