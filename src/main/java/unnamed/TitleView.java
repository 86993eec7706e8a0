/*
 * A two-button view host that also exposes a label text view.
 */
package unnamed;

import android.widget.TextView;

public interface TitleView extends DualButtonView {

    TextView getLabel();

}
