/*
 * Runs a floating overlay whose content comes from a background service. When a host activity
 * resumes, the manager starts the service class that activity names, unless one is already
 * running. The service then hands itself over through attachFloatingService, which picks the
 * current action, attaches its view and the overlay, and posts a notification. currentAction,
 * floatingService and activity are shared by most methods and by the nested callbacks, and most
 * calls need floatingService to be set first; getFloatingService throws when it is not. The chips,
 * settings and rate panels all open and close through showOverflowDialog, which finds or creates a
 * view by its callback id, tags the view with that callback and flies it in or out while calling
 * the callback's hooks. A single-thread scheduled executor keeps a clock current while the chips
 * panel is open.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.wb.core.module.common.ui.gadget.dialog.ConfirmModalDialogView;
import ru.wb.floatingtools.common.ui.notification.NotificationService;

public class FloatingActionManager extends BasePresenter implements ActivityHolder {

    /**
     * Fetched from ServiceLocator once, at construction. Holds the last action's name, the
     * visible, enabled and hide-on-scroll flags, and is persisted by saveSettings.
     */
    private final FloatingActionConfig appState = ServiceLocator.get(FloatingActionConfig.class);
    private static final Logger logger = LoggerFactory.getLogger(FloatingActionManager.class);

    /**
     * One worker thread. It runs only the clock task scheduled in showChipsView, and that task
     * hands its toolbar changes to the UI thread through runOnUiThread.
     */
    private final ScheduledThreadPoolExecutor timerExecutor = new ScheduledThreadPoolExecutor(1);
    /**
     * Tracks whether NotificationService is running. The compareAndSet calls make each start and
     * each stop happen once per transition, even when show and hide calls repeat.
     */
    private AtomicBoolean notificationShown = new AtomicBoolean(false);
    RestrictionFilter.UpdateListener updateListener;
    SupportRequestAction supportRequest;
    SettingsActions settingsHelper;
    FloatingPresenter overlayView;
    ColorPaletteCallbacks colorHelper;
    FloatingActionClickHandler actionClickHandler;
    /**
     * Set by attachFloatingService and by bindAction. Read by notifications, overlay callbacks,
     * menus and panel transitions.
     */
    FloatingAction currentAction;
    ChipsAdapter chipsAdapter;
    ItemPresenter chipsPresenter;
    FloatingService floatingService;
    PreferenceStore preferences;
    /**
     * Null after destroy, and also right after resume when hide-on-scroll is off, because the
     * activity is detached and finished once the service has been launched.
     */
    private Activity activity;
    MenuItemFactory menuHelper;

    /**
     * Returns the process-wide singleton. The fragment's context is used only when the instance is
     * created on the first call.
     */
    public static ActivityHolder from(ViewHost fragment) {
        return SingletonFloatingActionManager.getInstance(fragment.getContext2());
    }

    /**
     * The casts throw ClassCastException if the host is not a FloatingActivity.
     */
    @Override
    public void onHostDestroy(ViewHost fragment) {
        destroyActivity((FloatingActivity) fragment);
    }

    @Override
    public void onHostResume(ViewHost activity) {
        resumeActivity((FloatingActivity) activity);
    }

    /**
     * Start and resume go through the same resumeActivity logic, so it can run once for each
     * callback. A running service is not started again.
     */
    @Override
    public void onHostStart(ViewHost activity) {
        resumeFromActivity((FloatingActivity) activity);
    }

    /**
     * Starts from ViewUtils.getSortedScreenSize, narrows the width by screen class, then fixes the
     * height. Example: 1200x1920 on a large screen gives x = 1200/1.2 = 1000; y stays 1920 because
     * it is not below 1000; with a 50 px status bar the result is 1000x1870. Callers such as the
     * rate dialog change the returned Point further.
     */
    @Override
    public final Point getFloatingActionSize() {
        Point size = ViewUtils.getSortedScreenSize(appContext);
        logger.debug("getFloatingActionSize before: size = {} - {}", size.x, size.y);

        if (ScreenUtils.isXLargeScreen(appContext)) {
            size.x = (int) ((double) size.x / 1.4);
            logger.info("very large screen");
        } else if (ScreenUtils.isLargeScreen(appContext)) {
            size.x = (int) ((double) size.x / 1.2);
            logger.info("large screen");
        } else if (ScreenUtils.isNormalScreen(appContext)) {
            logger.info("normal screen");
        } else if (ScreenUtils.isSmallScreen(appContext)) {
            logger.info("small screen");
        } else {
            size.x = (int) ((double) size.x / 1.2);
            logger.info("undefined screen");
        }
        // The height is raised to at least the width before the status bar height is subtracted.
        // Example: 1920x1200 on an xlarge screen gives x = 1371, so y becomes 1371 and then 1371
        // minus the status bar.
        if (size.y < size.x) {
            size.y = size.x;
        }
        size.y -= ScreenUtils.getStatusBarHeight(appContext);

        logger.debug("getFloatingActionSize after: size = {} - {}", size.x, size.y);
        return size;
    }

    /**
     * Throws IllegalStateException, after tracking an event, until attachFloatingService has
     * stored a service.
     */
    @Override
    public FloatingView getFloatingService() {
        if (floatingService == null) {
            tracker.trackEvent("Floating service is null");
            throw new IllegalStateException("wrong state");
        }
        return floatingService.getFloatingView();
    }

    @Override
    public FloatingAction getFloatingAction() {
        return currentAction;
    }

    /**
     * getFloatingService throws instead of returning null, so this needs an attached service.
     * colorHelper receives activity even when it is null.
     */
    @Override
    public void changeFloatingColor(final ColorInfo info) {
        logger.debug("change floating color: {}", info.getName());
        if (getFloatingService() != null) {
            colorHelper.applyStatusBar(info, activity);
        }
    }

    public void resumeFromActivity(FloatingActivity floatingActivity) {
        resumeActivity(floatingActivity);
    }

    /**
     * Always records the host activity first, because the service start and the window setup below
     * both use the activity field.
     */
    public void resumeActivity(FloatingActivity floatingActivity) {
        logger.debug("resume: {} -> {} -> {}", floatingActivity, floatingActivity.getServiceClass(), floatingActivity.getActivity().getIntent());
        setActivity(floatingActivity.getActivity());

        if (floatingService == null || !floatingService.isRunning()) {
            Class floatingServiceClass = floatingActivity.getServiceClass();
            logger.debug("run new instance: {}", floatingServiceClass);

            // An explicit intent for the class the activity names. The started service reaches
            // this manager again through attachFloatingService.
            Intent intent = new Intent(activity, floatingServiceClass);
            activity.startService(intent);
        }

        FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);
        // Without hide-on-scroll the activity only serves to launch the service. It is detached
        // before finishing so later calls do not use a finishing activity, and the current
        // action's overlay is shown.
        if (!config.isHideOnScroll()) {
            setActivity(null);
            floatingActivity.finish();

            if (currentAction != null) {
                showFloatingView(currentAction);
            }
        } else {
            // Lay the activity out under the status bar and resize it for the keyboard
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ScreenUtils.addWindowFlag(window,
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Only in hide-on-scroll mode does the activity's end stop the service. In the other mode the
     * activity was finished on resume while the overlay kept running.
     */
    public void destroyActivity(FloatingActivity floatingActivity) {
        logger.debug("destroy: {} -> {}", floatingActivity, floatingActivity.getServiceClass());
        final FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);
        if (config.isHideOnScroll()) {
            destroyFloatingView(currentAction);
        }
    }

    /**
     * Fills a chip with the action's icon, title and color background. Nothing here reads
     * currentAction.
     */
    @Override
    public void bindActionView(final FloatingAction action,
                               final ChipHolder item) {

        final ColorInfo colorInfo = action.getColorInfo();
        item.icon.setImageResource(action.getIcon());
        colorHelper.applyBackground(colorInfo.getColor(), item.icon);
        item.title.setText(action.getTitle());
    }

    /**
     * Resets the adapter, installs a presenter keyed by FloatingAction, loads the service's
     * actions and wires the toolbar. A floatingService must already be attached, because refresh
     * and the click handlers use it.
     */
    @Override
    public void setupChipsView(final ChipsView chipsView) {
        // This size is only logged.
        final Point size = getFloatingActionSize();
        logger.debug("set top position of chips overflow view to: {}", size.y);
        chipsAdapter.destroy();

        // The presenter is also kept in chipsPresenter, and the adapter uses the action stored on
        // each ChipHolder as its key.
        chipsAdapter.setItemPresenter(chipsPresenter = new DefaultItemPresenter() {
            @Override
            public Object getItemKey(DataView item) {
                ChipHolder chip = (ChipHolder) item;
                return getAction(chip);
            }

            @Override
            public void bind(Object key, DataView view) {
                FloatingAction action = (FloatingAction) key;
                ChipHolder item = (ChipHolder) view;
                bindAction(action, item);
            }

            @Override
            public void bindList(FilterableItems items, DataView view) {
                ChipHolder item = (ChipHolder) view;
                bindChip(items, item);
            }

            // Every chip tap goes to actionClickHandler with the action stored on the holder, not
            // with currentAction.
            public void bindChip(FilterableItems<FloatingAction> items, final ChipHolder holder) {
                FloatingActionManager.this.themeDelegate.applyRipple(holder);
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionClickHandler.handleClick(chipsView, holder.action);
                    }
                });
            }

            // prevAction is captured before currentAction is overwritten, and the two are compared
            // by identity. A different action is attached to its own FabView inside the main
            // floating view. The same action instead closes the top overflow panel and resumes its
            // view.
            public void bindAction(FloatingAction action, final ChipHolder holder) {
                FloatingAction prevAction = currentAction;
                currentAction = action;
                FloatingView main = floatingService.getFloatingView();
                FabView view = floatingService.getActionView(action);

                logger.debug("go to floatingView: {} -> {}", view, currentAction);

                if (prevAction != action) {
                    currentAction.attachTo(view, main);
                } else {
                    showDefaultOverflow(action);
                    view.resume();
                }
            }

            public FloatingAction getAction(ChipHolder item) {
                return item.action;
            }
        });
        // Needs floatingService to be set; refresh reads its action list.
        refresh();

        Toolbar toolbar = chipsView.getToolbar();
        overlayView.attachTouchListeners(toolbar);

        toolbar.setNavigationIcon(themeDelegate.getArrowBackIcon());
        // The back arrow closes the top overflow panel and resumes the current action's view, the
        // same as tapping the current action again.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FabView actionView = floatingService.getActionView(currentAction);
                showDefaultOverflow(currentAction);
                actionView.resume();
            }
        });
        addSettingsMenu(chipsView.getToolbar());

        chipsView.getRecyclerView().setAdapter(chipsAdapter);
    }

    /**
     * Restores the last action by name. Example: with actions [A, B, C] and a saved title of B,
     * the loop passes A, stops on B and sets index 1. With an unknown title the index runs to 3
     * and is reset to 0. An empty action list makes actions.get(0) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void attachFloatingService(FloatingService service) {
        floatingService = service;

        // The name saved by saveLastAction.
        String prevAction = appState.getTitle();
        int actionIndex = 0;
        boolean needShowChips = false;
        List<FloatingAction> actions = service.getActions();
        if (!FormatUtils.isEmpty(prevAction)) {

            boolean found = false;
            for (FloatingAction action : actions) {
                found = action.getName().equals(prevAction);
                if (found) {
                    break;
                }
                actionIndex++;
            }

            if (!found) {
                actionIndex = 0;
            }

            logger.debug("found prev action: {}", actionIndex);
        } else {
            // The chips panel opens automatically only when no action was saved and the visible
            // flag is off, which is treated as the first run.
            needShowChips = !appState.isVisible();
        }

        currentAction = actions.get(actionIndex);
        final FloatingView container = service.getFloatingView();
        final FabView actionsView = floatingService.getActionView(currentAction);
        View view = container.getView();
        final ViewGroup main = container.getContainer();
        // The chosen action is attached to its view before the notification, so showNotification
        // sees it as currentAction.
        currentAction.attachTo(actionsView, container);

        // The config's bundle id stands in for the app name in the ticker text, and the same
        // string is used as the title and the ticker.
        String appName = ServiceLocator.get(ConfigSpec.class).getBundleId();
        String ticker = getString(R.string.floatingtools_floatingaction_ready_ticker, appName);
        showNotification(currentAction, ticker, ticker);

        final Point sizeView = getFloatingActionSize();
        // When the overlay is shown, the current action is told to refresh. Any change of
        // focusability turns touch-modal mode off, and hiding does nothing here.
        overlayView.setStateListener(new FloatingPresenter.StateListener() {
            @Override
            public void onShown() {
                if (currentAction != null) {
                    currentAction.notifyChanged();
                }
            }

            @Override
            public void onNotFocusableChanged(boolean notFocusable) {
                overlayView.setTouchModalEnabled(false);
            }

            @Override
            public void onHide() {
            }
        });

        // The overlay takes the container's view and group together with the size computed above.
        overlayView.attach(view, main, sizeView);
        if (needShowChips) {
            logger.info("first run");
            showChipsView(container);
        }
    }

    /**
     * The action is ignored. The service leaves the foreground, removing its notification, and
     * stops itself.
     */
    @Override
    public void destroyFloatingView(FloatingAction action) {
        logger.debug("destroy floating view: {}", floatingService);
        Service service = floatingService.getService();
        service.stopForeground(true);
        service.stopSelf();
    }

    /**
     * The action is ignored. Pass 1 with a callback shows the panel described by that callback.
     */
    @Override
    public ViewHost showOverflowView(FloatingAction action, TransitionCallback callback) {
        return showOverflowDialog(callback, 1);
    }

    /**
     * A null callback with pass 1 hides the primary overflow view, if there is one.
     */
    @Override
    public ViewHost showDefaultOverflow(FloatingAction action) {
        return showOverflowDialog(null, 1);
    }

    /**
     * Returns early when appState.isEnabled() is true, when no service is attached, or when the
     * given action is not the current one by identity. NotificationService is started only on the
     * first call after a hide, but the notification with the action's title is posted on every
     * call that gets past the checks.
     */
    @Override
    public void showNotification(FloatingAction action,
                                 String contentTitle,
                                 String ticker) {

        if (appState.isEnabled()) {
            logger.info("notifications is disabled...");
            return;
        }
        if (floatingService == null) {
            logger.debug("can't display notification prior to null service: ticker = {}, contentText = {}", ticker, contentTitle);
            return;
        }
        if (action != currentAction) {
            logger.debug("can't display notification prior to different actions: expected = {}, actual = {}", action, currentAction);
            return;
        }
        if (notificationShown.compareAndSet(false, true)) {
            NotificationService.start(appContext);
        }

        String name = currentAction.getTitle();
        NotificationHelper.getInstance(appContext).postNotification(name, contentTitle);
    }

    /**
     * The action is ignored. The service is stopped only if a matching start happened.
     */
    @Override
    public void hideNotification(FloatingAction action) {
        if (notificationShown.compareAndSet(true, false)) {
            NotificationService.stop(appContext);
        }
    }

    @Override
    public void refresh() {
        chipsAdapter.setItems(floatingService.getActions());
    }

    /**
     * Drops the activity reference and clears the adapter. The service and the overlay are left as
     * they are.
     */
    @Override
    public void destroy() {
        setActivity(null);
        chipsAdapter.destroy();
    }

    /**
     * The finally block makes sure the service's onDestroy runs even if unbinding or tearing down
     * the view throws. The overlay is destroyed only while its view is still attached to a parent.
     */
    @Override
    public void destroyFloatingService(FloatingService floatingService) {
        try {
            floatingService.unbind();
            FloatingView view = floatingService.getFloatingView();
            if (view != null && view.getView().getParent() != null) {
                overlayView.destroy();
            }
        } finally {
            floatingService.getService().onDestroy();
        }
    }


    @Override
    public void showFloatingView(FloatingAction action) {
        // The overlay slides in again, then this action's fab scales up.
        final FloatingActionButton fab = floatingService.getActionView(action).getFab();
        // taskManager builds the fab's animator, and the overlay plays it as part of its own show.
        Animator animator = taskManager.animateShow(fab);
        overlayView.animateShow(animator);
    }

    @Override
    public void hideOverlay(FloatingAction current, FloatingPresenter.HideCallback transition) {
        overlayView.animateHide(transition);
    }

    /**
     * A null action does nothing. Otherwise the overlay's shown flag is flipped and its size
     * recomputed.
     */
    @Override
    public void updateFloatingView(FloatingAction action) {
        if (action != null) {
            final Point sizeView = getFloatingActionSize();
            logger.info("update float");
            overlayView.setShown(!overlayView.isShown());
            overlayView.setViewSize(sizeView);
        }
    }

    /**
     * The overlay is hidden first; the permission check and the mode change happen in
     * PermissionCallback.onHide once the hide is done.
     */
    @Override
    public void checkOverlayPermission(final boolean overlayAlways) {
        hideOverlay(currentAction, new PermissionCallback(overlayAlways));
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without an activity to show the panel in, the service is stopped.
     */
    @Override
    public void finish(String reason) {
        logger.error("finish: {}", reason);
        destroyFloatingView(currentAction);
    }

    @Override
    public String getFinishReason() {
        return "no activity for the floating view";
    }

    /**
     * When the visible flag is set, the settings panel opens instead. The clock is stopped when a
     * hide starts (onStart), started when the fly-in starts (onEnd), and updateListener is told
     * once the fly-in ends (onShow).
     */
    @Override
    public void showChipsView(ViewHost container) {
        if (appState.isVisible()) {
            showSettingsView();
            return;
        }

        showOverflowView(currentAction, new TransitionCallback.TransitionCallbackAdapter() {

            // Each call creates a new callback, and the view's tag points at the latest one, which
            // is the one whose timer a later hide cancels.
            private ScheduledFuture timerFuture;

            @Override
            public String getId() {
                return "chips_view";
            }

            @Override
            public ChipsView wrapTarget(ViewHost target) {
                return ChipsHelper.from(target);
            }

            @Override
            public void onStart(ViewHost target) {
                cancelTimeUpdate((ChipsView) target);
            }

            @Override
            public void onEnd(ViewHost target) {
                startTimeUpdate((ChipsView) target);
            }

            @Override
            public void onShow(ViewHost target) {
                notifyUpdate((ChipsView) target);
            }

            // cancel(false) lets a tick that is already running finish; it only stops later ticks.
            public void cancelTimeUpdate(ChipsView target) {
                logger.debug("destroy timer for time update: {}", timerFuture);
                if (timerFuture != null && !timerFuture.isCancelled()) {
                    timerFuture.cancel(false);
                }
            }

            public void notifyUpdate(ChipsView chips) {
                if (updateListener != null) {
                    updateListener.onUpdate(chips);
                }
            }

            // Tints the panel, then writes the date into the subtitle and the time into the title
            // right away. The task repeats every 5 seconds starting at once, and posts a title
            // change only when the formatted time differs from the current title.
            public void startTimeUpdate(ChipsView view) {
                FloatingActionManager.this.themeDelegate.tintRecyclerView(view.getRecyclerView());
                FloatingActionManager.this.themeDelegate.tintToolbar(view.getToolbar());

                final Toolbar toolbar = view.getToolbar();
                Date date = new Date();
                toolbar.setSubtitle(FormatUtils.formatDate(date));
                toolbar.setTitle(FormatUtils.formatTime(date));

                // Refresh the clock in the title while the overlay is visible
                timerFuture = timerExecutor.scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        // While the overlay is hidden, ticks do nothing but keep being scheduled
                        // until the future is cancelled.
                        if (overlayView.isShown()) {
                            final String time = FormatUtils.formatTime(new Date());
                            if (!time.equals(String.valueOf(toolbar.getTitle()))) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        toolbar.setTitle(time);
                                    }
                                });
                            }
                        }
                    }
                }, 0, 5, TimeUnit.SECONDS);
            }
        });
    }

    /**
     * The stored name is what attachFloatingService matches on the next attach. A null action
     * saves nothing.
     */
    @Override
    public void saveLastAction(FloatingAction action) {
        if (action != null) {
            appState.setTitle(action.getName());
            appState.saveSettings();
        }
    }

    /**
     * The exit item asks for confirmation through the current action. Once that is cleared, the
     * overlay hides with the same object as its HideCallback; after the hide, an attached activity
     * is finished, or, with no activity, the service is stopped.
     */
    private void addExitMenu(final Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        int actionId = R.id.core_module_main_action_exit;
        final int exitTitle = R.string.core_module_main_action_exit;
        int icon = themeDelegate.getExitIcon();

        menuHelper.addMenuItem(menu, actionId, icon, exitTitle, new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                class ExitConfirmCallback extends UiHelper2.EmptyResultCallbacks implements FloatingPresenter.HideCallback {

                    @Override
                    public void onCleared(ViewHost viewHost) {
                        FloatingActionManager.this.tracker.trackEvent("Exit from application");
                        FloatingActionManager.this.hideOverlay(FloatingActionManager.this.currentAction, this);
                    }

                    @Override
                    public void onHide() {
                        if (FloatingActionManager.this.activity != null) {
                            FloatingActionManager.this.activity.finish();
                            return;
                        }
                        FloatingActionManager.this.destroyFloatingView(FloatingActionManager.this.currentAction);
                    }

                    @Override
                    public boolean shouldMoveTaskToBack() {
                        return false;
                    }
                }
                currentAction.show(themeDelegate.getExitIcon(),
                        getString(exitTitle),
                        getString(R.string.core_module_common_confirm_exit_modal),
                        false,
                        new ExitConfirmCallback());
                return true;
            }
        });
    }

    /**
     * wrapTarget runs only when no view with this id exists yet, so the rate and exit items are
     * added once per created settings view, while bindSettings runs on every show.
     */
    public void showSettingsView() {
        showOverflowView(currentAction, new TransitionCallback.TransitionCallbackAdapter() {

            @Override
            public String getId() {
                return "chips_settings_view";
            }

            @Override
            public SettingsView wrapTarget(ViewHost target) {
                return createSettings(target);
            }

            @Override
            public void onEnd(ViewHost target) {
                bindSettings((SettingsView) target);
            }

            public SettingsView createSettings(ViewHost chips) {
                FloatingView main = FloatingActionManager.this.getFloatingService();
                SettingsView settings = settingsHelper.createView(main);

                addRateMenu(settings.getToolbar());
                addExitMenu(settings.getToolbar());
                return settings;
            }

            public void bindSettings(SettingsView settings) {
                settingsHelper.bindView(settings);
            }
        });
    }

    /**
     * Skipped when the visible flag is set, in which case showChipsView opens the settings panel
     * directly.
     */
    private void addSettingsMenu(final Toolbar toolbar) {
        if (appState.isVisible()) {
            return;
        }

        Menu menu = toolbar.getMenu();
        int actionId = R.id.core_module_main_action_settings;
        int settings = R.string.core_module_main_action_settings;
        int icon = themeDelegate.getMoreIcon();

        menuHelper.addMenuItem(menu, actionId, icon, settings, new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSettingsView();
                return true;
            }
        });
    }

    /**
     * Opens a modal rate dialog as an overflow panel. Later and a tap on the backdrop close it;
     * confirm hides the overlay, then opens the rate-app intent from the application context and
     * closes the panel.
     */
    private void addRateMenu(final Toolbar toolbar) {
        Menu menu = toolbar.getMenu();
        int actionId = R.id.core_module_main_action_rate;
        int rate = R.string.core_module_main_action_rate;
        int icon = themeDelegate.getThumbUpIcon();

        menuHelper.addMenuItem(menu, actionId, icon, rate, new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                TransitionCallback.TransitionCallbackAdapter dialogFactory = new TransitionCallback.TransitionCallbackAdapter() {
                    @Override
                    public ViewHost wrapTarget(ViewHost target) {
                        return createDialog(target);
                    }

                    public TitleView createDialog(ViewHost floatingView) {
                        TitleView confirmDialog = ConfirmModalDialogView.create(floatingView.getContext2());
                        final ConfigSpec config = ServiceLocator.get(ConfigSpec.class);

                        confirmDialog.getLabel().setText(getString(R.string.core_module_promotion_rate_description, config.getBundleId()));
                        themeDelegate.tintButton(confirmDialog.getNegativeButton());
                        confirmDialog.getNegativeButton().setText(R.string.core_module_promotion_rate_button_later);
                        confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDefaultOverflow(currentAction);
                            }
                        });

                        themeDelegate.tintButton(confirmDialog.getPositiveButton());
                        confirmDialog.getPositiveButton().setText(R.string.core_module_promotion_rate_button_confirm);
                        confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The store is opened only after the overlay hide has finished,
                                // through the HideCallback.
                                hideOverlay(currentAction, new FloatingPresenter.HideCallback() {
                                    @Override
                                    public void onHide() {
                                        Intent rateAppIntent = IntentUtils.createRateAppIntent(appContext);
                                        appContext.startActivity(rateAppIntent);
                                        showDefaultOverflow(currentAction);
                                    }

                                    @Override
                                    public boolean shouldMoveTaskToBack() {
                                        return false;
                                    }
                                });
                            }
                        });
                        return confirmDialog;
                    }

                    @Override
                    public String getId() {
                        return "rate_dialog";
                    }
                };

                ModalTransition callbacks = new ModalTransition(dialogFactory) {
                    @Override
                    public void onBackdropClicked(ModalView modalDialog) {
                        showDefaultOverflow(currentAction);
                    }

                    // The dialog is a fraction of the floating size. Example: a 1000x1870 size
                    // gives 666x935.
                    @Override
                    public Point getContentSize() {
                        Point size = getFloatingActionSize();
                        size.x = (int) ((double) size.x / 1.5);
                        size.y = (int) ((double) size.y / 2);
                        return size;
                    }
                };

                showOverflowView(currentAction, callbacks);
                ThreadHelper.MainThreadHolder.setEnabled(true);
                return true;
            }
        });
    }

    /**
     * With a callback, the view registered under the callback's id is reused, or created, hidden,
     * added and then flown in. With a null callback, the primary view (pass 1) or the secondary
     * view (pass above 1) is flown out. When the animation ends and pass is above 1, the method
     * calls itself with pass - 1. Example: null and pass 2 hide the secondary view, then the
     * primary one. Returns the view host, or null when nothing was found.
     */
    public ViewHost showOverflowDialog(final TransitionCallback twCallback, final int pass) {
        final boolean needShow = twCallback != null;
        ViewHost viewHost = null;
        final View overflowView;
        final FloatingView view = getFloatingService();

        if (needShow) {
            String id = twCallback.getId();
            viewHost = view.findOverflowView(id);
            boolean resumed = viewHost != null;
            if (!resumed) {
                viewHost = twCallback.wrapTarget(view);
                // Panels with a toolbar get the overlay's touch listeners on that toolbar when
                // they are created.
                if (viewHost instanceof LabeledView) {
                    overlayView.attachTouchListeners(((LabeledView) viewHost).getToolbar());
                }
                overflowView = viewHost.getView();
                // Kept GONE until the animation listener shows it, so a new view does not flash
                // before the fly-in.
                overflowView.setVisibility(View.GONE);
                view.addOverflowView(overflowView, id);
            } else {
                overflowView = viewHost.getView();
            }
            // This tag is how a later hide finds the callback that showed the view and calls its
            // onStart and onHide.
            ViewUtils.setTag(overflowView, R.id.wb_overflow_provider, twCallback);

            logger.debug("showDialog: {}, resumed = {}, {}", id, resumed, view.getContainer().getChildCount());
        } else {
            // With several passes the secondary view is hidden first, then the primary one
            if (pass > 1) {
                viewHost = view.getSecondaryView();
            } else {
                viewHost = view.getPrimaryView();
            }
            overflowView = viewHost != null ? viewHost.getView() : null;
        }

        if (overflowView != null) {

            final View targetView = overflowView;
            final boolean isShow = needShow;
            final ViewHost target = viewHost;
            // On start, the view is brought to the front and made visible in both modes. On end,
            // its final visibility is set; a hide also clears the tag so the callback's onHide
            // fires once.
            final AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(android.animation.Animator animation) {
                    ViewUtils.bringToFront(targetView);
                    ViewUtils.show(targetView);
                    if (isShow) {
                        twCallback.onEnd(target);
                    } else {
                        TransitionCallback tw = (TransitionCallback) ViewUtils.getTag(targetView, R.id.wb_overflow_provider);
                        logger.debug("onHide: {}", tw);
                        if (tw != null) {
                            tw.onStart(target);
                        }
                    }
                }

                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    if (isShow) {
                        targetView.setVisibility(View.VISIBLE);
                        twCallback.onShow(target);
                    } else {
                        targetView.setVisibility(View.GONE);
                        TransitionCallback tw = (TransitionCallback) ViewUtils.getTag(targetView, R.id.wb_overflow_provider);
                        logger.debug("onHidden: {}", tw);
                        if (tw != null) {
                            ViewUtils.setTag(targetView, R.id.wb_overflow_provider, null);
                            tw.onHide(target);
                        }
                    }
                    // Touch-modal mode is turned off after every transition, shown or hidden.
                    overlayView.setTouchModalEnabled(false);
                    if (pass > 1) {
                        showOverflowDialog(twCallback, pass - 1);
                    }
                }

                // A cancelled animation is treated as finished, so visibility, the tag cleanup and
                // the chained pass still happen.
                @Override
                public void onAnimationCancel(android.animation.Animator animation) {
                    onAnimationEnd(animation);
                }
            };
            // Modal panels fly along the bottom edge; all others fly along the right edge.
            final FlyAnimator.Direction hideTo = viewHost instanceof ModalView ?
                    FlyAnimator.Direction.FlyBottom : FlyAnimator.Direction.FlyRight;
            if (needShow) {
                logger.debug("show dialog: {}", overflowView);
                FlyAnimator.show(overflowView, hideTo, listener, twCallback.createAnimator(viewHost));
            } else {
                // The keyboard is closed before the view flies out.
                taskManager.toggleKeyboard(overflowView, false);
                FlyAnimator.hide(overflowView, hideTo, listener, null);
            }
        } else {
            logger.debug("overflow view is NULL: needShow = {}", needShow);
        }

        return viewHost;
    }

    /**
     * One object serves three roles: the hide callback that starts the mode switch, the service
     * callback for restarts, and the result callback for the overlay-permission screen.
     */
    class PermissionCallback implements FloatingService.Callback, FloatingPresenter.HideCallback,
            ViewHost.ActivityResultCallback {

        private final boolean overlayAlways;

        public PermissionCallback(boolean overlayAlways) {
            this.overlayAlways = overlayAlways;
        }

        @Override
        public void onHide() {
            // Registered before anything else so a restart of the service reaches
            // onRestartRequested.
            floatingService.setCallback(this);
            final boolean alwaysOverlay = overlayAlways;
            // The permission screen opens only when overlay-always is off, an activity is
            // attached, the device is not below Marshmallow, and overlays are not yet allowed. In
            // every other case the mode is saved and the service stopped at once. The activity is
            // cast to ViewHost to get the result back here.
            if (!alwaysOverlay && activity != null && !ScreenUtils.isBelowMarshmallow()) {
                boolean canDraw = Settings.canDrawOverlays(appContext);
                if (!canDraw) {
                    Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + appContext.getPackageName()));
                    int requestCode = ViewUtils.randomThousand();
                    ((ViewHost) activity).startActivityForResult(permissionIntent, requestCode, this);
                    return;
                }
            }
            appState.setHideOnScroll(alwaysOverlay);
            appState.saveSettings();
            destroyFloatingView(currentAction);
        }

        /**
         * Unregisters itself, then either starts the service's class as an activity in a new task
         * when overlay-always is set, or starts the service class again.
         */
        @Override
        public void onRestartRequested() {
            logger.info("restarted by self");
            floatingService.setCallback(null);
            if (overlayAlways) {
                Intent intent = new Intent(appContext, floatingService.getServiceClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                appContext.startActivity(intent);
            } else {
                logger.debug("restart service: {}", floatingService.getClass());
                Intent intent = new Intent(appContext, floatingService.getClass());
                appContext.startService(intent);
            }
        }

        @Override
        public boolean shouldMoveTaskToBack() {
            return true;
        }

        /**
         * The request and result codes are only logged; the outcome is decided by asking again
         * whether overlays are allowed. If they are, the mode is saved and the service stopped, as
         * in onHide. If not, hide-on-scroll is set to true.
         */
        @Override
        public void onActivityResult(ViewHost fragment, int code, int result, Intent data) {
            logger.debug("onResult: {} - {}", code, result);
            if (Settings.canDrawOverlays(appContext)) {
                appState.setHideOnScroll(overlayAlways);
                appState.saveSettings();
                destroyFloatingView(currentAction);
            } else {
                appState.setHideOnScroll(true);
            }
        }
    }
}
