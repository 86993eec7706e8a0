/*
 * Promotion row that, when bound, launches the rate-this-app intent and tracks a "rate via market"
 * event; its subtitle is formatted with the bundle id from ConfigSpec.
 */
package unnamed;

import android.content.Context;

public class RatePromotion extends ActionItemBase<Void> {

    @Override
    public CharSequence getTitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_rate_message_confirm);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        final ConfigSpec info = ServiceLocator.get(ConfigSpec.class);
        // The bundle id fills the format argument of the subtitle string resource.
        return host.getContext2().getString(R.string.core_module_promotion_rate_message, info.getBundleId());
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        rateApp(host);
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return MaterialColor.RED.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_thumb_up_24dp;
    }

    public final void rateApp(ViewHost host) {
        final Context context = host.getContext2();
        // If startActivity throws, the tracking call below is never reached.
        context.startActivity(IntentUtils.createRateAppIntent(context));
        AbstractEventTracker.getInstance(host.getContext2()).trackEvent("Promote app", "action", "rate via market");
    }
}
