/*
 * Promotion row that, when bound, opens the Twitter page whose id comes from the
 * SocialLinkSettings component and tracks an "open twitter page" event; its icon and tint come
 * from SocialNetworkItem.TWITTER.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class TwitterPromotion extends ActionItemBase<Void> {

    @Override
    public CharSequence getTitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_twitter_message_confirm);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_twitter_message);
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        openTwitterPage(host);
    }

    public void openTwitterPage(ViewHost host) {
        // The id from SocialLinkSettings goes to createViewUrlIntent exactly as it is stored.
        final Intent intent = IntentUtils.createViewUrlIntent(ServiceLocator.get(SocialLinkSettings.class).getTwitterId());
        final Context context = host.getContext2();
        // If startActivity throws, the event below is not tracked.
        context.startActivity(intent);
        AbstractEventTracker.getInstance(host.getContext2()).trackEvent("Promote app", "action", "open twitter page");
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        // colorRes is a resource id, so it is resolved to a color value through the host's
        // resources.
        return host.getContext2().getResources().getColor(SocialNetworkItem.TWITTER.getColorRes());
    }

    @Override
    public int getIconRes(ViewHost host) {
        return SocialNetworkItem.TWITTER.getIconRes();
    }
}
