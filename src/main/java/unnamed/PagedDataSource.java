package unnamed;

public interface PagedDataSource<P extends Item> extends DataView<P> {
	/**
	 * Passed to themeDelegate.applyRipple each time the list is bound.
	 */
	RippleView getLoader();

	P getItem();
}
