/*
 * Concrete view with the two standard constructors, one for code and one for XML inflation, adding
 * no behaviour to AbstractCoordinatorView.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import ru.wb.core.module.common.ui.AbstractCoordinatorView;

public class CoordinatorContainerView extends AbstractCoordinatorView {

    public CoordinatorContainerView(Context context) {
        super(context);
    }

    public CoordinatorContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
