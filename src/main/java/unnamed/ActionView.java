/*
 * Declares a labeled toolbar host that also exposes a ValidatedField through getActions.
 */
package unnamed;

public interface ActionView extends LabeledView {

    ValidatedField getActions();

}
