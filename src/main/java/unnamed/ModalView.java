/*
 * A view host with a container for modal content and a backdrop view behind it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ModalView extends ViewHost {

    ViewGroup getContainer();

    View getBackdrop();
}
