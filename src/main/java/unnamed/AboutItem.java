/*
 * An action row whose text comes from string resources. The title is formatted with the bundle id
 * and token from the ConfigSpec held by ServiceLocator. The subtitle is a fixed resource, and the
 * icon is a fixed drawable with an indigo color value.
 */
package unnamed;

/**
 * Settings row naming the app and its build; a click does nothing.
 */
public class AboutItem extends ActionItemBase<Void> {

    @Override
    public CharSequence getSubtitle(ViewHost host) {
        return host.getContext2().getString(R.string.core_module_about_title);
    }

    @Override
    public CharSequence getTitle(ViewHost host) {
        final ConfigSpec info = ServiceLocator.get(ConfigSpec.class);
        return host.getContext2().getString(R.string.core_module_about_message, info.getBundleId(), info.getToken());
    }

    @Override
    public int getIconUrlId(ViewHost host) {
        return MaterialColor.INDIGO.getColor();
    }

    @Override
    public int getIconRes(ViewHost host) {
        return R.drawable.ic_info_outline_24dp;
    }

    @Override
    public void bindTo(ItemAdapter adapter, PagedDataSource host) {
    }
}
