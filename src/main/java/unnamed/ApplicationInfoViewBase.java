/*
 * A base for the installed-apps screen. Subclasses bind the list, toolbar, theme delegate and
 * presenter fields; setUp then gives the list a vertical linear layout and tints both views
 * through the theme delegate.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

/**
 * A read-only list of installed apps under a toolbar.
 */
public abstract class ApplicationInfoViewBase extends AbstractRelativeLayout {

    protected RecyclerView recyclerView;
    protected Toolbar toolbar;
    protected ThemeTintListener themeDelegate;
    protected ApplicationInfoPresenter presenter;

    public ApplicationInfoViewBase(Context context) {
        super(context);
    }

    /**
     * Runs once the views are bound, before setUp.
     */
    protected void afterBindViews() {
    }

    /**
     * recyclerView, toolbar and themeDelegate must already be set, since they are used without
     * null checks.
     */
    protected void setUp() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        themeDelegate.tintToolbar(toolbar);
        themeDelegate.tintRecyclerView(recyclerView);
    }
}
