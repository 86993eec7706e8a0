/*
 * Promotion row that, when bound, launches the translation intent from IntentUtils and tracks a
 * "help to translate" event; it shows the translate drawable tinted orange.
 */
package unnamed;

import android.content.Intent;

public class TranslatePromotion extends ActionItemBase<Void> {

    @Override
    public CharSequence getTitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_translate_message_confirm);
    }

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_promotion_translate_message);
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        // Binding launches the activity at once.
        translateApp(host);
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return MaterialColor.ORANGE.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_translate_24dp;
    }

    public final void translateApp(ViewHost host) {
        final Intent intent = IntentUtils.createTranslateIntent(host.getContext2());
        // If startActivity throws, the event below is not tracked.
        host.getContext2().startActivity(intent);
        AbstractEventTracker.getInstance(host.getContext2()).trackEvent("Promote app", "action", "help to translate");
    }
}
