/*
 * List adapter for clips that filters by an optional drawer tag filter, a pin mode and a search
 * pattern. It also keeps the bound drawer item, whose title becomes the default tags for new
 * clips.
 */
package unnamed;

import android.content.Context;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import ru.wb.floatingtools.clip.list.ui.ClipListAdapterItem_;

public class ClipListAdapter extends BaseItemAdapter<ClipItem> {
	private String title;
	private IDrawerItem drawerItem;
	private TagFilter tagFilter;
	private ClipMode filterMode = ClipMode.ALL;

	public ClipMode getFilterMode() {
		return filterMode;
	}

	public void setFilterMode(ClipMode filterMode) {
		this.filterMode = filterMode;
	}

	public String getTitle() {
		return title;
	}

	public void bindDrawerItem(IDrawerItem drawerItem) {
		this.drawerItem = drawerItem;
		this.tagFilter = (TagFilter) drawerItem.getTag();
		// Title is null when the filter carries no value. The drawer item's tag must be a
		// TagFilter, or this cast throws.
		title = tagFilter.getValue() == null ? null : tagFilter.getTitle();
	}

	public IDrawerItem getDrawerItem() {
		return drawerItem;
	}

	@Override
	public DataView<ClipItem> createHolder(Context context) {
		return ClipListAdapterItem_.create(context);
	}

	@Override
	public boolean matches(ClipItem data, CharSequence pattern) {
		if (data == null) {
			return true;
		}
		if (tagFilter != null && !tagFilter.matches(data)) {
			return false;
		}
		// contains is case sensitive, so the pattern must already be lowercase to match the
		// lowercased data or tags.
		return filterMode.matches(data)
				&& (FormatUtils.toLowerCase(data.getData()).contains(pattern)
						|| FormatUtils.toLowerCase(data.getTags()).contains(pattern));
	}

	@Override
	public boolean hasEmptyState() {
		return false;
	}

}
