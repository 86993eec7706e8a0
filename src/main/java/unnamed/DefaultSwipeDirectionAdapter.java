/*
 * A final SwipeDirectionAdapter that can only be built through the static create factory, which
 * stores the given context and runs an empty initialisation step.
 */
package unnamed;

import android.content.Context;

public final class DefaultSwipeDirectionAdapter extends SwipeDirectionAdapter {

    private Context appContext;

    private DefaultSwipeDirectionAdapter(Context appContext) {
        this.appContext = appContext;
        initComponents();
    }

    public static DefaultSwipeDirectionAdapter create(Context appContext) {
        return new DefaultSwipeDirectionAdapter(appContext);
    }

    private void initComponents() {
    }
}
