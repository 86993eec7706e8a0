/*
 * Base activity that routes result, back, configuration and menu callbacks to three handler fields
 * set by subclasses, and turns onResume and onDestroy into final calls to the resume() and
 * destroy() hooks. The menu and result handlers are skipped when null, but navigationHandler is
 * called without a check, so it must be set before back or menu events arrive.
 */
package ru.wb.core.module.common.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.ActivityLifecycle;
import unnamed.BaseActivity;
import unnamed.FragmentResultHandler;
import unnamed.MenuHandler;
import unnamed.NavigationHandler;

public abstract class AbstractFragmentActivity extends BaseActivity implements ActivityLifecycle {
    protected NavigationHandler navigationHandler;

    protected MenuHandler menuHandler;

    protected FragmentResultHandler fragmentResultHandler;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragmentResultHandler != null) {
            fragmentResultHandler.handleActivityResult(this, requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        if (!navigationHandler.handleBackPress(this)) {
            super.onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (null != menuHandler) {
            menuHandler.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected final void onDestroy() {
        // super.onDestroy runs in finally, so the platform still gets its call even if destroy()
        // throws.
        try {
            destroy();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The menu handler gets the first chance, then the home-item check, and super runs only if
        // neither consumed the item.
        boolean handled =
                (null != menuHandler && menuHandler.handleOptionsItemSelected(this, menuItem));

        if (!handled) {
            handled = navigationHandler.handleHomeItem(this, menuItem);
        }

        return handled || super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return (null != menuHandler && menuHandler.handlePrepareOptionsMenu(this, menu))
                || super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected final void onResume() {
        // Same order as onDestroy: the subclass hook runs first, and finally guarantees
        // super.onResume.
        try {
            resume();
        } finally {
            super.onResume();
        }
    }
}
