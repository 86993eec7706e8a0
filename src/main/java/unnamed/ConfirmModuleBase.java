package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a floating tool module. The panel builds the tool's view once through createView; each
 * attachTo puts that view into the panel's container, sets it up and marks the module active until
 * its view pauses.
 */
public abstract class ConfirmModuleBase<V extends FabView, I> extends BasePresenter implements FloatingAction {

    protected FloatingActionManager dialogController;
    protected ColorPaletteCallbacks themeTinter;
    protected FloatingPresenter overlayView;
    private V host;
    private boolean active;

    @Override
    public abstract V createView(FloatingView container);

    public abstract void setupToolbar(V host);

    public abstract boolean canShow(V item);

    public abstract int getLimit();

    @SuppressWarnings("unchecked")
    @Override
    public void attachTo(FabView view, FloatingView container) {
        active = true;
        onAttach((V) view, container);
    }

    /**
     * Shows the view as the container's only content. A view attached for the first time gets its
     * toolbars set up; one attached again resumes.
     */
    protected void onAttach(V host, FloatingView container) {
        final View view = host.getView();
        final ViewGroup content = container.getContainer();
        if (view.getParent() != content || content.getChildCount() > 1) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.removeAllViews();
            content.addView(view);
        }
        if (this.host != host) {
            this.host = host;
            setupToolbar(host);
        } else {
            host.resume();
        }
    }

    public boolean isActive() {
        return active;
    }

    protected void deactivate() {
        active = false;
    }

    public void onDestroy(V view) {
        deactivate();
    }

    /**
     * The panel is shown again: the attached view resumes, which reloads its content.
     */
    @Override
    public void notifyChanged() {
        if (host != null) {
            host.resume();
        }
    }

    protected ActionSettings getModuleSettings() {
        return ServiceLocator.get(getSettingsClass());
    }

    @Override
    public ColorInfo getColorInfo() {
        return getModuleSettings().getPrimaryColor();
    }

    @Override
    public void setColor(ColorInfo color) {
        getModuleSettings().setPrimaryColor(color);
    }

    @Override
    public void setIconColor(ColorInfo color) {
        getModuleSettings().setAccentColor(color);
    }

    @Override
    public boolean isAvailable() {
        return getModuleSettings().isAvailable();
    }
}
