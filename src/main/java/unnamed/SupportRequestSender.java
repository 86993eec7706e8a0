/*
 * Builds a support email and launches it from the application context, logging and tracking the
 * request. sendSupportRequest uses the support address from HelpConfig and a generated body;
 * composeSupportRequest also takes a caller-supplied body and recipient.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.graphics.Point;
import android.os.Build;

public class SupportRequestSender extends BasePresenter implements SupportRequestAction {

    private static final Logger logger = LoggerFactory.getLogger(SupportRequestSender.class);

    public static SupportRequestAction forContext(ViewHost host) {
        return SupportRequestHolder.getInstance(host.getContext2());
    }

    @Override
    public void sendSupportRequest(ViewHost host) {
        // A null body makes composeSupportRequest generate the device report.
        composeSupportRequest(host, null, ServiceLocator.get(HelpConfig.class).getSupportEmail());
    }

    public void composeSupportRequest(ViewHost host, String body, String to) {
        String subject;
        ConfigSpec deviceInfo = ServiceLocator.get(ConfigSpec.class);

        // The subject is the support string resource with the bundle id as its format argument.
        subject = getString(R.string.core_module_help_support, deviceInfo.getBundleId());
        // A caller-supplied body is sent unchanged, with no device report and no debug log.
        if (body == null) {
            // The screen size feeds the last two report lines, with y as the height and x as the
            // width.
            Point screenSize = ViewUtils.getScreenSizeFor(host);
            body = joinLines("") +
                    joinLines("WRITE YOUR MESSAGE HERE") +
                    joinLines("") +
                    joinLines("***** Info:") +
                    joinLines("Locale: ", getResources().getConfiguration().locale.toString()) +
                    joinLines("Time: ", FormatUtils.formatMillis(System.currentTimeMillis())) +
                    joinLines("Build: ", deviceInfo.getToken()) +
                    joinLines("***** Device:") +
                    joinLines("Board: ", Build.BOARD) +
                    joinLines("Brand: ", Build.BRAND) +
                    joinLines("Device: ", Build.DEVICE) +
                    joinLines("Model: ", Build.MODEL) +
                    joinLines("Product: ", Build.PRODUCT) +
                    joinLines("TAGS: ", Build.TAGS) +
                    joinLines("***** Screen:") +
                    joinLines("heightPixels: ", String.valueOf(screenSize.y)) +
                    joinLines("widthPixels: ", String.valueOf(screenSize.x));
            logger.debug("support info: {}", body);
        }
        // Tracked before launching, so the event is recorded even if startActivity then throws.
        tracker.trackEvent("Write support request", "locale", getResources().getConfiguration().locale.toString());
        appContext.startActivity(IntentUtils.createEmailIntent(to, subject, body));
    }

    /**
     * Passes the pieces through FormatUtils.concat, then concatenates that result with a newline,
     * giving one report line per call.
     */
    private String joinLines(String... lines) {
        return FormatUtils.concat(FormatUtils.concat(lines), "\n");
    }
}
