/*
 * List adapter of SortMode items whose rows are SortModeAdapterItem_ views; create builds the
 * concrete SortModeAdapterImpl from the host's context.
 */
package unnamed;

import android.content.Context;

import ru.wb.core.module.sort.ui.SortModeAdapterItem_;

public class SortModeAdapter extends BaseItemAdapter<SortMode>  {

    public static SortModeAdapter create(ViewHost host) {
        return SortModeAdapterImpl.create(host.getContext2());
    }

    @Override
    public DataView<SortMode> createHolder(Context context) {
        return SortModeAdapterItem_.build(context);
    }
}
