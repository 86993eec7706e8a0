/*
 * Pin filter for the clip list. Each mode carries an icon and a title resource, and nextMode
 * cycles ALL to PINNED to NOT_PINNED and back to ALL.
 */
package unnamed;

enum ClipMode {
	ALL(R.drawable.ic_star_half_24dp, R.string.floatingtools_type_clip_mode_all) {
		@Override
		public ClipMode nextMode() {
			return PINNED;
		}

		@Override
		public boolean matches(ClipItem clipItem) {
			return true;
		}
	},
	PINNED(R.drawable.ic_star_24dp, R.string.floatingtools_type_clip_mode_pinned) {
		@Override
		public boolean matches(ClipItem clipItem) {
			return clipItem.isPinned();
		}

		@Override
		public ClipMode nextMode() {
			return NOT_PINNED;
		}
	},
	NOT_PINNED(R.drawable.ic_star_border_24dp, R.string.floatingtools_type_clip_mode_not_pinned) {
		@Override
		public boolean matches(ClipItem clipItem) {
			return !clipItem.isPinned();
		}

		@Override
		public ClipMode nextMode() {
			return ALL;
		}
	};
	private final int iconRes;
	private final int titleRes;

	ClipMode(int iconRes, int titleRes) {
		this.iconRes = iconRes;
		this.titleRes = titleRes;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getTitleRes() {
		return titleRes;
	}

	/**
	 * ALL accepts every item, PINNED accepts only pinned ones and NOT_PINNED only unpinned ones;
	 * ClipListAdapter applies this check per item.
	 */
	public abstract boolean matches(ClipItem clipItem);

	public abstract ClipMode nextMode();
}
