package unnamed;

import android.content.Context;

import ru.wb.floatingtools.clip.list.ui.ClipListAdapterItem_;

/**
 * List adapter that filters clips by the bound tag, the pin mode and a text pattern.
 */
public class ClipListAdapter extends BaseItemAdapter<ClipItem> {
	private String title;
	private ItemView view;
	private TagInfo tagInfo;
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

	public void bindView(ItemView view) {
		this.view = view;
		this.tagInfo = (TagInfo) view.getTag();
		// The title stays null when the bound tag has no value.
		title = tagInfo.getValue() == null ? null : tagInfo.getTitle();
	}

	public ItemView getView() {
		return view;
	}

	@Override
	public DataView<ClipItem> createHolder(Context context) {
		return ClipListAdapterItem_.create(context);
	}

	@Override
	public boolean matches(ClipItem data, CharSequence pattern) {
		// Null entries always match.
		if (data == null) {
			return true;
		}
		if (tagInfo != null && !tagInfo.accepts(data)) {
			return false;
		}
		// Only the clip text is lowercased, so the pattern must already be lowercase to match.
		return filterMode.matches(data)
				&& (StringUtils.toLowerCase(data.getData()).contains(pattern)
						|| StringUtils.toLowerCase(data.getTags()).contains(pattern));
	}

	@Override
	public boolean hasEmptyState() {
		return false;
	}

}
