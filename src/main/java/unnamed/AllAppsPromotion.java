package unnamed;

import android.content.Context;

/**
 * Promotion item whose click opens the developer page built from the developer id (AppConfig host).
 */
public class AllAppsPromotion extends ActionItemBase<Void> {

    @Override
    public CharSequence getTitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_allapps_message_confirm);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_allapps_message);
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        // bindTo runs when the row is clicked, and launches the activity right away.
        showAllApps(host);
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        // Returns a color value, not a resource id.
        return MaterialColor.LIGHT_GREEN.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_apps_24dp;
    }

    public final void showAllApps(ViewHost host) {
        final ConfigSpec info = ServiceLocator.get(ConfigSpec.class);
        final Context context = host.getContext2();
        context.startActivity(IntentUtils.createDeveloperIntent(context, info.getHost()));
        // Logged after startActivity, so a launch that throws is never counted.
        AbstractEventTracker.getInstance(context).trackEvent("Promote app", "action", "show all apps");
    }
}
