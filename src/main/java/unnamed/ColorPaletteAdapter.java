/*
 * Adapter over ColorInfo items whose cells come from ColorInfoAdapterItem_.create. from builds the
 * concrete ColorPaletteAdapterImpl with the host view's context.
 */
package unnamed;

import android.content.Context;

import ru.wb.core.module.common.ui.gadget.colorpalette.ColorInfoAdapterItem_;

class ColorPaletteAdapter extends BaseItemAdapter<ColorInfo> {

    @Override
    public DataView<ColorInfo> createHolder(Context context) {
        return ColorInfoAdapterItem_.create(context);
    }

    public static ColorPaletteAdapter from(ViewHost mainView) {
        return ColorPaletteAdapterImpl.create(mainView.getContext2());
    }
}
