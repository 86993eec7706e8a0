/*
 * Static builders for Android intents that share text, write email, open web pages and open Play
 * Store listings. Every intent built here carries FLAG_ACTIVITY_NEW_TASK, so it can be started
 * from a context that is not an Activity. Store links and the share signature use the package data
 * from ConfigSpec, and the translation link comes from HelpConfig.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class IntentUtils {

    private static final Logger logger = LoggerFactory.getLogger(IntentUtils.class);


    private IntentUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new AbstractMethodError("wrong usage");
    }

    public static void shareText(Context context, String text) { // with signature
        sendText(context, text, true);
    }

    /**
     * Any failure, such as no app handling ACTION_SEND, is shown as a long toast with the
     * exception's message and logged, never thrown.
     */
    public static void sendText(Context context, String text, boolean signature) {
        try {
            text = signature ? appendSignature(context, text) : text;

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            logger.error("share", e);
        }
    }

    public static Intent createEmailIntent(String emailAddress, String subject, String text) {
        final Intent emailIntent;

        // With an address, the intent carries a mailto URI and EXTRA_EMAIL; without one, it has
        // neither. A null subject or text is left out.
        if (emailAddress != null) {
            emailIntent = new Intent(Intent.ACTION_SEND,
                    Uri.fromParts("mailto", emailAddress, null));
        } else {
            emailIntent = new Intent(Intent.ACTION_SEND);
        }

        if (subject != null) emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null) emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        if (emailAddress != null) emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});

        // setDataAndType, because setType alone would drop the mailto data.
        emailIntent.setDataAndType(emailIntent.getData(), "plain/text");

        // The chooser is what gets the NEW_TASK flag, and its title is the subject, which may be
        // null.
        final Intent resultIntent = Intent.createChooser(emailIntent, subject);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return resultIntent;
    }

    public static Intent createViewUrlIntent(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));

        return intent;
    }

    public static Intent createRateAppIntent(Context context) {
        final String packageName = context.getPackageName();

        logger.debug("rate app: {}", packageName);

        return createStoreIntent(context, packageName);
    }

    public static Intent createTranslateIntent(Context context) {
        final HelpConfig helpConfig = ServiceLocator.get(HelpConfig.class);

        final Uri uri = Uri.parse(helpConfig.getTranslateUrl());
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return browserIntent;
    }


    public static Intent createStoreIntent(Context context, String packageName) {
        final String targetUrl = getStoreUrl(packageName);

        // The tracking parameter is appended after the id, so for package a.b the id parameter
        // stays a.b and utm_source follows it.
        final Uri uri = Uri.parse(targetUrl + "&utm_source=myclipboard");
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return browserIntent;
    }


    public static Intent createDeveloperIntent(Context context, String developerId) {
        final Uri uri = Uri.parse(getDeveloperUrl(developerId));
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return browserIntent;
    }


    public static String getStoreUrl(String id) {
        return FormatUtils.concat("https://play.google.com/store/apps/details?id=", id);
    }

    public static String getDeveloperUrl(String developerId) {
        return FormatUtils.concat("https://play.google.com/store/apps/developer?id=", developerId);
    }

    public static String appendSignature(Context context, String text) {
        String signature;

        final ConfigSpec configSpec = ServiceLocator.get(ConfigSpec.class);
        // The signature formats the core_module_common_sign string with the bundle id and the
        // store link for the configured package, and follows the text after a blank line. Null
        // text gives the word null before it.
        final String link = getStoreUrl(configSpec.getPackageName());

        signature = context.getString(R.string.core_module_common_sign,
                configSpec.getBundleId(), link);
        return text + "\n\n" + signature;
    }
}
