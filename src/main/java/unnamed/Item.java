/*
 * Base row contract: view type, subtitle and how to bind itself.
 */
package unnamed;

public interface Item {
    ViewType getType();

    CharSequence getSubtitle(ViewHost viewHost);

    void bindTo(ItemAdapter adapter, PagedDataSource dataSource);
}
