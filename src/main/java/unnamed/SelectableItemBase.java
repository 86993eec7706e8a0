/*
 * Package-private base adding nothing to BaseItem except the ActionItem type.
 */
package unnamed;

abstract class SelectableItemBase<O> extends BaseItem<O> implements ActionItem<O> {

}
