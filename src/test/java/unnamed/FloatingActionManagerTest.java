/*
 * Runs the floating panel's manager through the service and activity in Robolectric: the first-run
 * tool picker, the ready and foreground notifications, exit and rate from the settings view, and
 * the move between overlay and activity mode, including on boot. Tests change the shared
 * FloatingActionConfig, start the service through startOverlay or directly, and then read what
 * Robolectric's shadows recorded: started services and activities, notifications, and stop calls.
 * Idle runs two seconds of main-looper time after each step so that panel animations and delayed
 * actions finish. The manager and the presenter are fetched from their singleton and factory calls
 * each time they are needed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import ru.wb.floatingtools.common.ui.floatingaction.HideNotificationService_;
import ru.wb.floatingtools.common.ui.notification.NotificationService;

/**
 * The panel's manager as the floating service drives it: tool picker, notifications, exit, rate
 * and the switch between overlay and activity mode.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingActionManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The config comes from the service locator and is changed in place, so each test sets the
     * values it depends on.
     */
    private final FloatingActionConfig config = ServiceLocator.get(FloatingActionConfig.class);
    /**
     * The first configured tool is the one the picker, notifications and saved-title checks refer
     * to.
     */
    private final FloatingAction tool = config.getItems().get(0);
    private FloatingService service;

    @Test
    public void firstRunOpensTheToolPickerWithTheClockAndAPickedToolIsKept() {
        // The picker belongs to the several-tools configuration.
        config.setVisible(false);
        startOverlay();
        final ChipsView chips = (ChipsView) service.getFloatingView().findOverflowView("chips_view");
        assertEquals(View.VISIBLE, chips.getView().getVisibility());
        // The picker's toolbar shows the time as two digits colon two digits, and its subtitle
        // shows the date as three dot-separated pairs.
        assertTrue(chips.getToolbar().getTitle().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(chips.getToolbar().getSubtitle().toString().matches("\\d\\d\\.\\d\\d\\.\\d\\d"));
        final View chip = chips.getRecyclerView().getChildAt(0);
        assertEquals(tool.getTitle(), ((ChipHolder) chip).title.getText().toString());

        // Picking a chip stores the tool's name as the config title and hides the picker.
        chip.performClick();
        idle();

        assertEquals(tool.getName(), config.getTitle());
        assertEquals(View.GONE, chips.getView().getVisibility());
    }

    @Test
    public void aSavedToolOpensWithoutThePicker() {
        // With a saved title no picker is added, and the tool's view is placed straight into the
        // panel container.
        config.setTitle(tool.getName());
        startOverlay();
        assertNull(service.getFloatingView().findOverflowView("chips_view"));
        assertEquals(service.getFloatingView().getContainer(), service.getActionView(tool).getView().getParent());
    }

    @Test
    public void launchingAgainInOverlayModeSlidesTheHiddenPanelBackIn() {
        startOverlay();
        // The no-op callback lets the presenter finish hiding without moving the task to the back.
        presenter().animateHide(new HideCallback());
        idle();
        assertFalse(presenter().isShown());

        // Launching the activity again while the panel is hidden finishes the activity and slides
        // the panel back in.
        final Activity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        idle();

        assertTrue(activity.isFinishing());
        assertTrue(presenter().isShown());
    }

    @Test
    public void readyNotificationIsPostedOnItsChannelAndOpensTheLauncher() {
        // With enabled off, the service posts the ready notification, titled with the tool's name,
        // on the floating_tools channel, and starts NotificationService.
        config.setEnabled(false);
        startOverlay();
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification ready = shadowOf(notifications).getNotification(NotificationHelper.READY_NOTIFICATION_ID);
        assertEquals(tool.getTitle(), shadowOf(ready).getContentTitle().toString());
        assertEquals("floating_tools", ready.getChannelId());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Tapping the notification opens the launcher activity.
        assertEquals(FloatingActivity.class.getName(),
                shadowOf(ready.contentIntent).getSavedIntent().getComponent().getClassName());

        // Hiding the tool's notification stops NotificationService again.
        manager().hideNotification(tool);
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withNotificationsOffTheServiceNotificationIsTakenAway() {
        startOverlay();
        // The service runs in the foreground on the floating_tools channel and starts
        // HideNotificationService_ with the intent checked below.
        assertEquals("floating_tools", shadowOf(service).getLastForegroundNotification().getChannelId());
        final Intent hide = shadowOf(app).getNextStartedService();
        assertEquals(HideNotificationService_.class.getName(), hide.getComponent().getClassName());

        // Creating the hider with that intent stops foreground, stops the hider itself, and leaves
        // no notification under the service's id.
        final HideNotificationService_ hider = Robolectric.buildService(HideNotificationService_.class, hide).create().get();

        assertTrue(shadowOf(hider).isForegroundStopped());
        assertTrue(shadowOf(hider).isStoppedBySelf());
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(FloatingService.NOTIFICATION_ID));
    }

    @Test
    public void exitAsksForConfirmationAndStopsTheServiceOnceThePanelHid() {
        startOverlay();
        manager().showSettingsView();
        idle();
        final SettingsView settings = (SettingsView) service.getFloatingView().findOverflowView("chips_settings_view");
        // The exit action only opens the confirm dialog; the service keeps running until the
        // dialog's icon is tapped.
        settings.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_exit, 0);
        idle();
        assertFalse(shadowOf(service).isStoppedBySelf());

        final TitleIconView confirm = (TitleIconView) service.getFloatingView().findOverflowView("confirm_dialog");
        // After confirmation and two seconds of idling, in which the panel hides, the service
        // stops itself.
        confirm.getIcon().performClick();
        idle();

        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void rateOpensTheStorePageAfterThePanelHid() {
        startOverlay();
        manager().showSettingsView();
        idle();
        final SettingsView settings = (SettingsView) service.getFloatingView().findOverflowView("chips_settings_view");
        settings.getToolbar().getMenu().performIdentifierAction(R.id.core_module_main_action_rate, 0);
        idle();
        final ModalView modal = (ModalView) service.getFloatingView().findOverflowView("rate_dialog");

        ((TitleView) modal.getContainer().getChildAt(0)).getPositiveButton().performClick();
        idle();

        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName() + "&utm_source=myclipboard",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void switchingToOverlayAsksForThePermissionThenRestartsTheService() {
        final FloatingActivity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        final ServiceController<FloatingService> controller = Robolectric.buildService(FloatingService.class).create();
        // Overlays are not allowed at first, so the check starts the system overlay permission
        // screen for a result.
        ShadowSettings.setCanDrawOverlays(false);

        manager().checkOverlayPermission(false);
        final Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        // Granting and returning RESULT_OK stores overlay mode (hideOnScroll false) and stops the
        // running service.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);

        // A new store reads the saved settings, so the check covers what was persisted and not
        // only the in-memory config.
        final SharedPrefsStore store = new SharedPrefsStore();
        store.appContext = app;
        assertFalse(store.getByType(FloatingActionProtos.FloatingActionSettings.class).isHideOnScroll());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        Intent restarted = null;
        // Draining every started service keeps the last one, which after the destroy must be
        // FloatingService starting again.
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            restarted = next;
        }
        assertEquals(FloatingService.class.getName(), restarted.getComponent().getClassName());
    }

    @Test
    public void aRefusedOverlayPermissionKeepsActivityMode() {
        final FloatingActivity activity = Robolectric.buildActivity(FloatingActivity.class).setup().get();
        service = Robolectric.buildService(FloatingService.class).create().get();
        ShadowSettings.setCanDrawOverlays(false);

        manager().checkOverlayPermission(false);
        // hideOnScroll is set to false beforehand, so reading true afterwards shows that the
        // refusal itself put activity mode back.
        config.setHideOnScroll(false);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        assertTrue(config.isHideOnScroll());
        assertFalse(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bootStartsTheToolsOnlyWithAutoStartOn() {
        // With auto start off, the boot broadcast starts nothing.
        config.setAutoStart(false);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        config.setAutoStart(true);
        // With auto start on, boot starts the activity while hideOnScroll is set, and starts the
        // service directly once hideOnScroll is false.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(FloatingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        config.setHideOnScroll(false);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private void startOverlay() {
        // Overlay permission granted plus hideOnScroll off select overlay mode before the service
        // is created.
        ShadowSettings.setCanDrawOverlays(true);
        config.setHideOnScroll(false);
        service = Robolectric.buildService(FloatingService.class).create().get();
        idle();
    }

    private ActivityHolder manager() {
        return SingletonFloatingActionManager.getInstance(app);
    }

    private FloatingPresenter presenter() {
        return FloatingPresenterFactory.createPresenter(app);
    }

    private static void idle() {
        // Two seconds of simulated main-looper time cover panel animations and delayed actions, so
        // each step completes before its assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * A hide callback with nothing to do, and it keeps the task in place while the panel hides.
     */
    private static final class HideCallback implements FloatingPresenter.HideCallback {
        @Override
        public void onHide() {
        }

        @Override
        public boolean shouldMoveTaskToBack() {
            return false;
        }
    }
}
