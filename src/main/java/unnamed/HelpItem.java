/*
 * Action row with a fixed help label as subtitle, the help site URL as title and a light blue icon
 * color. bindTo opens that URL through a view intent started from the host's context.
 */
package unnamed;

import android.content.Context;

/**
 * Settings row that opens the help site registered in HelpConfig.
 */
public class HelpItem extends ActionItemBase<Void> {

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_help_title);
    }

    @Override
    public CharSequence getTitle(ViewHost host) {
        return ServiceLocator.get(HelpConfig.class).getSiteUrl();
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return MaterialColor.LIGHT_BLUE.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_help_24dp;
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
        final Context context = host.getContext2();
        // HelpConfig is read again at this point, so the URL opened is the current one, even if it
        // changed after the row was drawn.
        context.startActivity(IntentUtils.createViewUrlIntent(ServiceLocator.get(HelpConfig.class).getSiteUrl()));
    }
}
