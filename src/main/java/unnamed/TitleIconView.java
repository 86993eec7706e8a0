/*
 * A labeled toolbar host that exposes a title text view and an icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public interface TitleIconView extends LabeledView {

    TextView getTitleText();

    ImageView getIcon();

}
