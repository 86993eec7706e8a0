/*
 * An adapter over tools whose only step of its own is creating a ChipHolder as each row's view.
 */
package unnamed;

import android.content.Context;

/**
 * The tools of the picker; its presenter binds and switches them.
 */
public class ChipsAdapter extends BaseItemAdapter<FloatingAction> {

    @Override
    public DataView<FloatingAction> createHolder(Context context) {
        return new ChipHolder(context);
    }
}
