/*
 * A view host that exposes a positive and a negative button.
 */
package unnamed;

import carbon.widget.Button;

public interface DualButtonView extends ViewHost {

    Button getPositiveButton();

    Button getNegativeButton();

}
