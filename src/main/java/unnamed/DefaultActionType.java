/*
 * Marker component interface with no members, returned by DefaultActionSetting.getType.
 */
package unnamed;

public interface DefaultActionType extends Component {
}
