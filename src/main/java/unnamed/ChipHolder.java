/*
 * A picker row that inflates its own layout in the constructor, finds the icon and title views,
 * and sizes itself to fill the list's width. setData stores the tool and hands the row to the
 * floating action manager to fill.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractLinearLayout;

/**
 * One row of the tool picker: the tool's icon and title.
 */
public class ChipHolder extends AbstractLinearLayout implements DataView<FloatingAction> {

    public View root;
    public ImageView icon;
    public TextView title;
    public FloatingAction action;

    public ChipHolder(Context context) {
        super(context);
        layoutHelper = AppUiHelper.getInstance(context);
        // Set before inflation so the row spans the list width instead of wrapping its content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inflate(context, R.layout.floatingtools_chip_item, this);
        root = this;
        icon = (ImageView) findViewById(R.id.chip_icon);
        title = (TextView) findViewById(R.id.chip_title);
    }

    @Override
    public void setData(FloatingAction action) {
        this.action = action;
        SingletonFloatingActionManager.getInstance(getContext()).bindActionView(action, this);
    }
}
