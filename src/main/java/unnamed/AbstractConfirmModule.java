/*
 * Shows a confirmation dialog as an overflow view through dialogController, using a transition
 * callback built fresh on each show. The callback's wrapTarget builds the dialog and wires its
 * back arrow, onEnd fills in the title, message and icon and applies the theme, and onHide reports
 * to the caller's callback. showRemoveDialog is a shortcut that uses the delete icon and the
 * remove title. Here canShow always answers false and getLimit is zero.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.wb.core.module.common.ui.gadget.dialog.ConfirmDialogView;
import unnamed.UiHelper2.ResultCallback;

public abstract class AbstractConfirmModule<V extends FabView, I extends Object> extends ConfirmModuleBase<V, I> {
  private static final Logger log = LoggerFactory.getLogger(AbstractConfirmModule.class);

  @Override
  public final void show(final int iconId, final String title, final String message,
                         final boolean closeOnClick, final ResultCallback callback
  ) {
    // onEnd and onHide cast the host to TitleIconView, so they expect the view that createDialog
    // returns.
    TransitionCallback observer = new TransitionCallback.TransitionCallbackAdapter() {
      @Override
      public String getId() {
        return "confirm_dialog";
      }

      @Override
      public void onEnd(ViewHost controller) {
        setup((TitleIconView) controller);
      }

      @Override
      public ViewHost wrapTarget(ViewHost controller) {
        return createDialog(controller);
      }

      @Override
      public void onHide(ViewHost controller) {
        hide((TitleIconView) controller);
      }

      public void hide(TitleIconView controller) {
        // The callback may be null; hiding then reports nothing.
        if (callback != null) {
          callback.onChanged(controller);
        }
      }

      public TitleIconView createDialog(ViewHost controller) {
        final TitleIconView dialog = ConfirmDialogView.create(controller);

        Toolbar toolbar = dialog.getToolbar();
        toolbar.setNavigationIcon(themeDelegate.getArrowBackIcon());
        // The back arrow returns to the default overflow view without calling the caller's
        // callback.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialogController.showDefaultOverflow(AbstractConfirmModule.this);
          }
        });

        return dialog;
      }

      public void setup(final TitleIconView view) {
        view.getTitleText().setText(message);
        view.getToolbar().setTitle(title);
        view.getIcon().setImageResource(iconId);
        view.getIcon().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The finally block closes the dialog when closeOnClick is set, even if onCleared
            // throws.
            try {
              // A null callback is allowed, as in hide.
              if (callback != null) {
                callback.onCleared(view);
              }
            } finally {
              if (closeOnClick) {
                dialogController.showDefaultOverflow(AbstractConfirmModule.this);
              }
            }
          }
        });

        // The icon background takes the current theme color, and the toolbar is tinted by the same
        // theme delegate.
        ColorInfo colorInfo = themeDelegate.getCurrentTheme();
        themeTinter.applyBackground(colorInfo.getColor(), view.getIcon());
        themeDelegate.tintToolbar(view.getToolbar());
      }
    };

    // createDialog and setup run only when the observer's wrapTarget and onEnd are called.
    dialogController.showOverflowView(this, observer);
  }

  protected final void showRemoveDialog(String message, boolean closeOnClick, ResultCallback callback) {
    // This passes the same message, close flag and callback to show, with the delete icon and the
    // remove title string.
    show(themeDelegate.getDeleteIcon(), getString(R.string.floatingtools_remove), message, closeOnClick, callback);
  }

  @Override
  public boolean canShow(V item) {
    return false;
  }

  @Override
  public int getLimit() {
    return 0;
  }
}
