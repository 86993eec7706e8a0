/*
 * A frame layout with a list and a toolbar. The fields are never assigned here, so whatever
 * creates the view must set them before setUp runs.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

import ru.wb.core.module.common.ui.layout.material.AbstractFrameLayout;

/**
 * Tag list view: a toolbar over a vertical list.
 */
public class TagListEditViewBase extends AbstractFrameLayout {
    protected RecyclerView recyclerView;
    protected Toolbar toolbar;
    /**
     * Also needed by setUp, which tints the toolbar through it.
     */
    protected ThemeTintListener themeDelegate;

    public TagListEditViewBase(Context context) {
        super(context);
    }

    public TagListEditViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs recyclerView and toolbar already set.
     */
    protected void setUp() {
        // A LinearLayoutManager built from a context alone lays rows out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        themeDelegate.tintToolbar(toolbar);
    }
}
