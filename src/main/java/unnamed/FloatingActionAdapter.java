package unnamed;

import android.content.Context;

/**
 * Lists the floating tools in the filter dialog, one FloatingActionView per tool.
 */
public class FloatingActionAdapter extends BaseItemAdapter<FloatingAction> {

    @Override
    public DataView<FloatingAction> createHolder(Context context) {
        return FloatingActionView.build(context);
    }
}
