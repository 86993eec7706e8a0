/*
 * Relative layout base for list items that holds protected references to its icon, title, status,
 * detail, subtitle, badge, footer, action and progress views for subclasses to fill.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

public class ItemLayout extends AbstractRelativeLayout implements ColorPaletteView {

    protected ThemeTintListener presenter;

    protected ImageView iconView;
    protected TextView titleView;
    protected TextView statusView;
    protected TextView detailView;    
    protected TextView subtitleView;
    protected ImageView badgeView;

    protected TextView footerView;
    protected ViewGroup actionContainer;
    protected ProgressBar progressBar;

    protected ImageView icon;


    public ItemLayout(Context context) {
        super(context);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Registers this view with the theme tint presenter. This class never assigns presenter, so a
     * subclass must set it before pause is called.
     */
    @Override
    public void pause() {
        presenter.register(this);
    }

}
