/*
 * Declares one callback for each kind of recycler item widget, in three groups. The first group
 * takes only the view. The second pairs a RestrictionFilter.Restriction with one of five widget
 * types. The third pairs a descriptor such as ActionItem or SwitchItem with the widget it
 * configures. All methods are overloads of visit, so Java picks the one to call at compile time
 * from the static types of the arguments. An argument typed only as RecyclerViewBaseItem therefore
 * reaches the RecyclerViewBaseItem overload, even when the object at run time is a subtype.
 */
package unnamed;

import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewActionItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewBaseItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewDividerItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewHeaderItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewIconTitleItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSeekbarSettingsItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSimpleItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSwitchSettingsItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewTextSettingsItem;

public interface ItemVisitor
{
	void visit(RecyclerViewHeaderItem view);
	void visit(RecyclerViewIconTitleItem view);
	void visit(RecyclerViewDividerItem view);
	void visit(RecyclerViewSimpleItem view);
	void visit(RecyclerViewBaseItem view);
	void visit(RecyclerViewActionItem view);
	void visit(RecyclerViewSwitchSettingsItem view);
	void visit(RecyclerViewTextSettingsItem view);
	void visit(RecyclerViewSeekbarSettingsItem view);

	/**
	 * Only the divider, icon-title, simple, seekbar and text widgets have a restriction overload.
	 */
	void visit(RestrictionFilter.Restriction filter, RecyclerViewDividerItem view);
	void visit(RestrictionFilter.Restriction filter, RecyclerViewIconTitleItem view);
	void visit(RestrictionFilter.Restriction filter, RecyclerViewSimpleItem view);
	void visit(RestrictionFilter.Restriction filter, RecyclerViewSeekbarSettingsItem view);
	void visit(RestrictionFilter.Restriction filter, RecyclerViewTextSettingsItem view);

	void visit(ActionItem descriptor, RecyclerViewActionItem view);
	void visit(ItemDescriptor descriptor, RecyclerViewBaseItem view);
	void visit(HeaderItemDescriptor descriptor, RecyclerViewHeaderItem view);
	void visit(SwitchItem descriptor, RecyclerViewSwitchSettingsItem view);
}
