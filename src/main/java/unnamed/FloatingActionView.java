package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import carbon.widget.CheckBox;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

/**
 * Row of the tool filter dialog: the tool's icon and title and a check box for its availability.
 */
public class FloatingActionView extends AbstractRelativeLayout implements DataView {

    protected SettingsPresenterContract presenter;

    protected ImageView icon;

    protected TextView titleView;

    protected CheckBox checkBox;

    FloatingAction floatingAction;

    public FloatingActionView(Context context) {
        super(context);
    }

    public static FloatingActionView build(Context context) {
        final FloatingActionView view = new FloatingActionView(context);
        inflate(context, R.layout.floatingtools_settings_floating_action_item, view);
        view.layoutHelper = AppUiHelper.getInstance(context);
        view.presenter = SingletonSettingsPresenter.getInstance(context);
        view.icon = (ImageView) view.findViewById(R.id.icon);
        view.titleView = (TextView) view.findViewById(R.id.title_view);
        view.checkBox = (CheckBox) view.findViewById(R.id.check_box);
        view.refreshLayout();
        return view;
    }

    @Override
    public void pause() {
        presenter.bindFilterRow(this);
    }

    @Override
    public void setData(Object data) {
        floatingAction = (FloatingAction) data;
        presenter.bindAppRow(floatingAction, this);
    }
}
