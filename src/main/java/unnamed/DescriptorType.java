/*
 * Marker component type with no members of its own.
 */
package unnamed;

public interface DescriptorType extends Component {
}
