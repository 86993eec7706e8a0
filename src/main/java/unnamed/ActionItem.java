/*
 * Marker type with no methods; ItemBinder binds ActionItem values to action rows.
 */
package unnamed;

public interface ActionItem<O> extends ItemDescriptor<O> {

}
