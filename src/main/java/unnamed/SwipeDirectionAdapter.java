/*
 * Item adapter for swipe directions whose rows are generated SwipeDirectionAdapterItem_ views
 * built from the given context.
 */
package unnamed;

import android.content.Context;

import ru.wb.floatingtools.settings.ui.SwipeDirectionAdapterItem_;

class SwipeDirectionAdapter extends BaseItemAdapter<SwipeDirection> {

    @Override
    public DataView<SwipeDirection> createHolder(Context context) {
        return SwipeDirectionAdapterItem_.build(context);
    }
}
