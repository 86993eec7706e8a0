/*
 * Toggles the dry-run flag of the statistics settings, then checks the captured log for the lines
 * that tracked events and errors produce.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Tracked events reach the analytics stand-in, unless statistics are in dry run.
 */
@RunWith(RobolectricTestRunner.class)
public class AbstractEventTrackerTest {

    @Test
    public void eventsReachTheAnalyticsServiceExceptInDryRun() {
        final EventTracker tracker = AppEventTracker.getInstance(RuntimeEnvironment.getApplication());
        final StatisticsSettings statistics = ServiceLocator.get(StatisticsSettings.class);

        statistics.setDryRun(true);
        tracker.trackEvent("Change auto start", "auto_start", true);
        assertFalse(analyticsLogged("analytics event: Change auto start {auto_start=true}"));

        statistics.setDryRun(false);
        // This event carries false, so the check below cannot be met by the earlier true event
        // sent in dry run.
        tracker.trackEvent("Change auto start", "auto_start", false);
        tracker.trackError("Creation of bitmap was failed", new IllegalStateException("no file"));
        assertTrue(analyticsLogged("analytics event: Change auto start {auto_start=false}"));
        // An error logs its name, the exception's toString and an empty map.
        assertTrue(analyticsLogged("analytics error: Creation of bitmap was failed java.lang.IllegalStateException: no file {}"));
    }

    /**
     * Looks for an exact message match among all log lines Robolectric captured.
     */
    private static boolean analyticsLogged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }
}
