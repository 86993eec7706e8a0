/*
 * Action row with fixed title and subtitle strings and a purple icon color. bindTo passes a fixed
 * share text to IntentUtils.shareText along with the host's context.
 */
package unnamed;

import android.content.Context;

/**
 * Settings row that shares a recommendation of the app, signed with its store link.
 */
public class ShareItem extends ActionItemBase<Void> {

    @Override
    public CharSequence getTitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_share_message_confirm);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_share_message);
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return MaterialColor.PURPLE.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_share_24dp;
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        final Context context = host.getContext2();
        // The text is read from resources when bindTo runs, so it follows the current locale.
        IntentUtils.shareText(context, context.getString(R.string.core_module_promotion_share_text));
    }
}
